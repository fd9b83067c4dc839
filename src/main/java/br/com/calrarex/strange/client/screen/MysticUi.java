/*
 * Shared drawing helpers for the portal screens: ARGB colour constants, a framed panel with a
 * title, text truncation and two button factories. Both factories produce ArtButton, a Button
 * subclass that paints its own frame. button returns a Builder whose build step makes an ArtButton
 * with no icon that is never selected. choice makes one with an icon, a selected predicate and a
 * lock state.
 */
package br.com.calrarex.strange.client.screen;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class MysticUi {
    /**
     * All colours are ARGB with full alpha.
     */
    public static final int INK = 0xFF171C22;
    public static final int PAPER = 0xFFE5DDC8;
    public static final int MUTED = 0xFFA5ADB2;
    public static final int GOLD = 0xFFD3AD64;

    private MysticUi() {
    }

    public static void panel(GuiGraphics g, Font font, Component title, int x, int y, int w, int h) {
        // The shadow is the panel's rectangle shifted 3 pixels right and down, with alpha 0x70.
        g.m_280509_(x + 3, y + 3, x + w + 3, y + h + 3, 0x70000000);
        g.m_280509_(x, y, x + w, y + h, INK);
        // Two outline rings, a dark outer one and a lighter one 1 pixel inside.
        g.m_280637_(x, y, w, h, 0xFF080B0E);
        g.m_280637_(x + 1, y + 1, w - 2, h - 2, 0xFF5A5B56);
        // The header strip ends at y + 26, with a 1-pixel divider line directly under it.
        g.m_280509_(x + 3, y + 3, x + w - 3, y + 26, 0xFF262C32);
        g.m_280509_(x + 9, y + 26, x + w - 9, y + 27, 0xFF6F6044);
        // Gold marks 6 pixels wide at the top and bottom corners; x + w - 9 puts the right mark 3
        // pixels inside the edge, like the left one at x + 3.
        for (int corner : new int[]{x + 3, x + w - 9}) {
            g.m_280509_(corner, y + 3, corner + 6, y + 5, GOLD);
            g.m_280509_(corner, y + h - 5, corner + 6, y + h - 3, GOLD);
        }
        // The title is centred and cut to w - 30 so it clears the corner marks.
        g.m_280137_(font, fit(font, title.getString(), w - 30), x + w / 2, y + 10, PAPER);
    }

    /**
     * If the text fits it is returned unchanged. Otherwise it is cut to width minus the width of
     * "..." and the ellipsis is appended. For example, width 100 with a 9-pixel ellipsis keeps 91
     * pixels of text.
     */
    public static String fit(Font font, String text, int width) {
        return font.m_92895_(text) <= width
                ? text
                : font.m_92834_(text, Math.max(0, width - font.m_92895_("..."))) + "...";
    }

    public static Builder button(Component text, Button.OnPress press) {
        return new Builder(text, press);
    }

    public static Button choice(Component text, ResourceLocation icon, BooleanSupplier selected,
                                boolean unlocked, Button.OnPress press, int x, int y, int w, int h) {
        ArtButton button = new ArtButton(x, y, w, h, text, press, icon, selected);
        // A locked choice has its active flag cleared, so ArtButton draws it grey with no hover
        // frame, and its tooltip wraps the text in the locked key.
        button.f_93623_ = unlocked;
        button.m_257544_(Tooltip.m_257550_(unlocked
                ? text
                : Component.m_237110_("screen.calrarex.ui.locked", text)));
        return button;
    }

    /**
     * The label and action are kept here because the build override constructs ArtButton directly.
     * Unset bounds default to 150×20 at 0,0.
     */
    public static final class Builder extends Button.Builder {
        private final Component label;
        private final Button.OnPress press;
        private int x;
        private int y;
        private int w = 150;
        private int h = 20;

        private Builder(Component label, Button.OnPress press) {
            super(label, press);
            this.label = label;
            this.press = press;
        }

        public Builder bounds(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        @Override
        public Button m_253136_() {
            ArtButton result = new ArtButton(x, y, w, h, label, press, null, () -> false);
            result.m_257544_(Tooltip.m_257550_(label));
            return result;
        }

        @Override
        public Button.Builder m_252987_(int x, int y, int w, int h) {
            return bounds(x, y, w, h);
        }
    }

    private static final class ArtButton extends Button {
        private final ResourceLocation icon;
        private final BooleanSupplier selected;

        private ArtButton(int x, int y, int w, int h, Component text, OnPress press,
                          ResourceLocation icon, BooleanSupplier selected) {
            super(x, y, w, h, text, press, f_252438_);
            this.icon = icon;
            this.selected = selected;
        }

        @Override
        protected void m_87963_(GuiGraphics g, int mx, int my, float partialTick) {
            Font font = Minecraft.m_91087_().f_91062_;
            int x = m_252754_();
            int y = m_252907_();
            int w = m_5711_();
            int h = m_93694_();
            boolean chosen = selected.getAsBoolean();
            // Focus styling needs both the active flag and m_198029_, so inactive buttons never
            // highlight.
            boolean focus = f_93623_ && m_198029_();
            g.m_280509_(x, y, x + w, y + h, 0xFF0B0E12);
            // Fill precedence is focus, then chosen, then active, then inactive.
            g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1,
                    focus ? 0xFF394049 : chosen ? 0xFF34332B : f_93623_ ? 0xFF272E36 : 0xFF1E2329);
            g.m_280509_(x + 1, y + 1, x + w - 1, y + 2,
                    focus ? GOLD : 0xFF56616B);
            g.m_280509_(x + 1, y + 1, x + 2, y + h - 1, 0xFF46515B);
            g.m_280509_(x + 1, y + h - 2, x + w - 1, y + h - 1, 0xFF12171D);
            int color = f_93623_ ? PAPER : 0xFF8C959B;
            if (icon != null) {
                // The icon is at most 28 pixels and leaves 3-pixel margins; h = 24 gives 18, h =
                // 40 gives 28.
                int s = Math.min(28, h - 6);
                g.m_280509_(x + 4, y + 3, x + s + 6, y + h - 3, 0xFF131820);
                // The full 32×32 texture is scaled to s×s and centred vertically.
                g.m_280411_(icon, x + 5, y + (h - s) / 2, s, s, 0, 0, 32, 32, 32, 32);
                // The text starts right of the icon box and is cut to w - s - 33, leaving room for
                // the right-hand marker.
                g.m_280056_(font, fit(font, m_6035_().getString(), w - s - 33),
                        x + s + 12, y + (h - 8) / 2, color, false);
                // A chosen button gets a gold bar on its right edge; an inactive one that is not
                // chosen gets a small muted outline-and-block mark instead.
                if (chosen) {
                    g.m_280509_(x + w - 10, y + 6, x + w - 7, y + h - 6, GOLD);
                } else if (!f_93623_) {
                    g.m_280637_(x + w - 13, y + h / 2 - 5, 6, 6, MUTED);
                    g.m_280509_(x + w - 14, y + h / 2 - 1, x + w - 6, y + h / 2 + 5, MUTED);
                }
            } else {
                // Without an icon, the text is centred and cut to w - 10.
                g.m_280137_(font, fit(font, m_6035_().getString(), w - 10),
                        x + w / 2, y + (h - 8) / 2, color);
            }
            // The gold outline is drawn last so it sits over the bevel lines.
            if (focus) g.m_280637_(x, y, w, h, GOLD);
        }
    }
}
