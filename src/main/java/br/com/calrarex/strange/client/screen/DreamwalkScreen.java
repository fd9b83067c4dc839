/*
 * Lists the players from an OpenDreamwalkScreenMessage seven per page, each with the dimension it
 * is in, and sends a SelectDreamwalkTargetMessage for the clicked one before closing. Page buttons
 * only change page and call m_232761_; no other state is kept between layouts.
 */
package br.com.calrarex.strange.client.screen;

import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.OpenDreamwalkScreenMessage;
import br.com.calrarex.strange.network.message.SelectDreamwalkTargetMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class DreamwalkScreen extends Screen {
    private static final int ROWS = 7;
    private final OpenDreamwalkScreenMessage data;
    private int page;

    public DreamwalkScreen(OpenDreamwalkScreenMessage data) {
        super(Component.m_237115_("screen.calrarex.dreamwalk"));
        this.data = data;
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 150, y = f_96544_ / 2 - 116;
        // Page 2 covers indices 14 to 20, drawn from y+38 to y+182 at 24-pixel steps, so the last
        // row ends above the navigation row at y+207.
        for (int i = page * ROWS; i < Math.min(data.players().size(), (page + 1) * ROWS); i++) {
            OpenDreamwalkScreenMessage.Target target = data.players().get(i);
            // Only the minecraft: prefix is dropped, so minecraft:the_nether shows as the_nether
            // while other namespaces stay in full.
            String dimension = target.dimension().replace("minecraft:", "");
            m_142416_(MysticUi.button(Component.m_237113_("§4◆ §f" + target.name() + "  §8[" + dimension + "]"), button -> {
                // The target is sent by UUID alone; its name and dimension are only shown on the
                // button.
                StrangeNetwork.CHANNEL.sendToServer(new SelectDreamwalkTargetMessage(target.uuid()));
                m_7379_();
            }).bounds(x + 20, y + 38 + (i % ROWS) * 24, 260, 21).m_253136_());
        }
        Button prev = m_142416_(MysticUi.button(Component.m_237113_("‹"), button -> {
            page--;
            m_232761_();
        }).bounds(x + 20, y + 207, 38, 20).m_253136_());
        prev.f_93623_ = page > 0;
        Button next = m_142416_(MysticUi.button(Component.m_237113_("›"), button -> {
            page++;
            m_232761_();
        }).bounds(x + 242, y + 207, 38, 20).m_253136_());
        // With exactly 7 players, page 0 gives 7 < 7, which is false, so this button stays off.
        next.f_93623_ = (page + 1) * ROWS < data.players().size();
        m_142416_(MysticUi.button(Component.m_237115_("gui.cancel"), button -> m_7379_()).bounds(x + 87, y + 207, 126, 20).m_253136_());
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = f_96543_ / 2 - 150, y = f_96544_ / 2 - 116;
        MysticUi.panel(graphics, f_96547_, f_96539_, x, y, 300, 235);
        // Centered on width/2, which is also the middle of the panel, since x is width/2 - 150 and
        // the panel is 300 wide.
        graphics.m_280653_(f_96547_, Component.m_237115_("screen.calrarex.dreamwalk.subtitle"), f_96543_ / 2, y + 28, 0xff80666b);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
