// Stand-in for Minecraft's net.minecraft.network.chat.Component: literal and translated text.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.locale.Language;

public interface Component {
    String getString();
    static MutableComponent m_237113_(String text) { return new MutableComponent(() -> text); }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(() -> Language.m_128107_().m_6834_(key));
    }

    /** Each %s takes the next argument; a Component argument shows its own text. */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(() -> {
            String pattern = Language.m_128107_().m_6834_(key);
            Object[] texts = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
            try {
                return String.format(Locale.ROOT, pattern, texts);
            } catch (IllegalFormatException e) { return pattern; }
        });
    }

    static MutableComponent m_237119_() { return m_237113_(""); }
}
