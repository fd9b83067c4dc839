// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: paints into a BufferedImage of the
// window's size, so a frame can be saved and looked at. Text uses a small AWT font, 6 pixels a character,
// and applies the game's "§x" colour codes; blit draws the PNG that the class path holds.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private static final String CODES = "0123456789abcdef";
    private static final int[] CODE_COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00,
            0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    private final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
    }

    /** Stand-in only: the painted frame. */
    public BufferedImage image() { return image; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280637_(int x, int y, int width, int height, int argb) {
        m_280509_(x, y, x + width, y + 1, argb);
        m_280509_(x, y + height - 1, x + width, y + height, argb);
        m_280509_(x, y + 1, x + 1, y + height - 1, argb);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    public void m_280137_(Font font, String text, int centerX, int y, int argb) {
        m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, argb, true);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int argb) { m_280137_(font, text.getString(), centerX, y, argb); }
    public int m_280430_(Font font, Component text, int x, int y, int argb) { return m_280056_(font, text.getString(), x, y, argb, true); }

    public int m_280614_(Font font, Component text, int x, int y, int argb, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, argb, shadow);
    }

    /** A colour with no alpha bits counts as opaque, as in the game; the shadow is a quarter as bright. */
    public int m_280056_(Font font, String text, int x, int y, int argb, boolean shadow) {
        if ((argb & 0xFC000000) == 0) argb |= 0xFF000000;
        if (shadow) paint(text, x + 1, y + 1, argb, true);
        paint(text, x, y, argb, false);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    private void paint(String text, int x, int y, int argb, boolean shadow) {
        int rgb = argb;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§' && i + 1 < text.length()) {
                int code = CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
                rgb = code < 0 ? argb : CODE_COLORS[code];
                continue;
            }
            graphics.setColor(new Color(argb & 0xFF000000 | (shadow ? (rgb & 0xFCFCFC) >> 2 : rgb) & 0xFFFFFF, true));
            graphics.drawString(String.valueOf(text.charAt(i)), x, y + 8);
            x += 6;
        }
    }

    /** Draws the region (u, v, uWidth, vHeight) of the texture, if the class path has it, into (x, y, width, height). */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        BufferedImage source = TEXTURES.computeIfAbsent(texture, GuiGraphics::load);
        if (source == null) return;
        float sx = source.getWidth() / (float) textureWidth, sy = source.getHeight() / (float) textureHeight;
        graphics.drawImage(source, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                (int) ((u + uWidth) * sx), (int) ((v + vHeight) * sy), null);
    }

    /** Each texture is read once, as the game's texture manager keeps it; a missing one reads as null. */
    private static BufferedImage load(ResourceLocation texture) {
        try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream("assets/" + texture.m_135827_() + "/" + texture.m_135815_())) {
            return in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
