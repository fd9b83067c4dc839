// Stand-in for Minecraft's net.minecraft.client.gui.Font: every visible character is 6 pixels wide and
// a "§x" formatting code takes no room, as in the game.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return visible(text, text.length()) * 6; }

    public String m_92834_(String text, int width) {
        int end = 0;
        while (end < text.length() && m_92895_(text.substring(0, end + 1)) <= width) end++;
        return text.substring(0, end);
    }

    private static int visible(String text, int end) {
        int count = 0;
        for (int i = 0; i < end; i++) {
            if (text.charAt(i) == '§') i++;
            else count++;
        }
        return count;
    }
}
