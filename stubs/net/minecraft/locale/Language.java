// Stand-in for Minecraft's net.minecraft.locale.Language: en_us translations read with Gson from every
// assets/<namespace>/lang/en_us.json in the class path's folders, beside the game's own keys this project uses.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public abstract class Language {
    private static Language instance;

    public static Language m_128107_() {
        if (instance != null) return instance;
        Map<String, String> table = new HashMap<>(Map.of("gui.done", "Done", "gui.cancel", "Cancel"));
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                if (!"file".equals(url.getProtocol())) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path file : namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                        try (Reader reader = Files.newBufferedReader(file)) {
                            new Gson().fromJson(reader, Map.class).forEach((key, value) -> table.put((String) key, (String) value));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
        return instance = new Language() {
            @Override public String m_6834_(String key) { return table.getOrDefault(key, key); }
        };
    }

    /** The translation, or the key itself when there is none, as in the game. */
    public abstract String m_6834_(String key);
}
