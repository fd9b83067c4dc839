/*
 * Asks for a barrier size in a two-digit box prefilled with 7. When the number is between 2 and 15
 * it sends a CreateBarrierMessage and closes; otherwise the box text color is set to 0xffff5555
 * and the screen stays open.
 */
package br.com.calrarex.strange.client.screen;

import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.CreateBarrierMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class MysticBarrierScreen extends Screen {
    private EditBox size;

    public MysticBarrierScreen() {
        super(Component.m_237115_("screen.calrarex.barrier"));
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 92, y = f_96544_ / 2 - 54;
        size = new EditBox(f_96547_, x + 20, y + 42, 144, 22, Component.m_237119_());
        // The default of 7 lies inside the 2 to 15 range that create accepts.
        size.m_94144_("7");
        size.m_94199_(2);
        // Allows empty text or up to two digits, so parsing can fail only on an empty box.
        size.m_94153_(value -> value.matches("\\d{0,2}"));
        m_142416_(size);
        m_142416_(MysticUi.button(Component.m_237115_("screen.calrarex.barrier.create"),
                button -> create()).bounds(x + 20, y + 72, 70, 22).m_253136_());
        m_142416_(MysticUi.button(Component.m_237115_("gui.cancel"),
                button -> m_7379_()).bounds(x + 94, y + 72, 70, 22).m_253136_());
        m_264313_(size);
    }

    /**
     * For example, 1 and 16 fail the range check, 07 parses to 7 and is sent, and an empty box
     * throws NumberFormatException and gets the same color change.
     */
    private void create() {
        try {
            int value = Integer.parseInt(size.m_94155_());
            if (value < 2 || value > 15) {
                size.m_94202_(0xffff5555);
                return;
            }
            StrangeNetwork.CHANNEL.sendToServer(new CreateBarrierMessage(value));
            m_7379_();
        } catch (NumberFormatException ignored) {
            size.m_94202_(0xffff5555);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = f_96543_ / 2 - 92, y = f_96544_ / 2 - 54;
        MysticUi.panel(graphics, f_96547_, f_96539_, x, y, 184, 110);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.calrarex.barrier.size"), x + 20, y + 31, 0xffccb79d, false);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
