// Stand-in for Minecraft's net.minecraft.locale.Language: en_us translations read with Gson from every
// assets/<namespace>/lang/en_us.json on the class path, beside the game's own keys that this project uses.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class Language {
    private static Language instance;

    public static Language m_128107_() {
        if (instance == null) {
            Map<String, String> table = new HashMap<>(Map.of("gui.done", "Done", "gui.cancel", "Cancel"));
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    if (!"file".equals(url.getProtocol())) continue;
                    try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(url.toURI()))) {
                        for (Path namespace : namespaces) {
                            Path file = namespace.resolve("lang/en_us.json");
                            if (!Files.isRegularFile(file)) continue;
                            try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                                table.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (java.net.URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            instance = new Language() {
                @Override
                public String m_6834_(String key) {
                    return table.getOrDefault(key, key);
                }
            };
        }
        return instance;
    }

    /** The translation, or the key itself when there is none, as in the game. */
    public abstract String m_6834_(String key);
}
