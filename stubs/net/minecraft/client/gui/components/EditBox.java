// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox: a one-line text field whose cursor
// stays at the end. A new value passes the filter, is cut to the max length and reaches the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private static final int BACKSPACE = 259;
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = text -> true;
    private Consumer<String> responder;
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String m_94155_() { return value; }

    public void m_94144_(String text) {
        if (filter.test(text)) {
            value = text.length() > maxLength ? text.substring(0, maxLength) : text;
            if (responder != null) responder.accept(value);
        }
    }

    public void m_94199_(int length) {
        maxLength = length;
        // Here the shortened value goes through the filter, unlike the game, which cuts the value
        // directly and then notifies the responder.
        if (value.length() > length) m_94144_(value.substring(0, length));
    }

    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_94202_(int color) { textColor = color; }

    /** Stand-in only: the colour set last, which the game keeps private. */
    public int textColor() { return textColor; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        // The game also checks visibility, editability and allowed characters, and returns true
        // even when the box is full.
        if (!m_93696_() || value.length() >= maxLength) return false;
        m_94144_(value + character);
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!m_93696_() || key != BACKSPACE || value.isEmpty()) return false;
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        graphics.m_280509_(x - 1, y - 1, x + m_5711_() + 1, y + m_93694_() + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + m_5711_(), y + m_93694_(), 0xFF000000);
        graphics.m_280056_(font, font.m_92834_(value, m_5711_() - 8), x + 4, y + (m_93694_() - 8) / 2,
                f_93623_ ? textColor : 0x707070, true);
    }
}
