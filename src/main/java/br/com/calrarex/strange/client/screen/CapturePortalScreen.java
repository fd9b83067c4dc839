/*
 * Lets the player pick one target from a paged list carried by an OpenCapturePortalMessage, type a
 * size from 1 to 4, and send both to the server in a CreateCapturePortalMessage. m_7856_ lays out
 * six player rows per page, the size box and the buttons. Each click that changes the page or the
 * selection first stores the typed size, then updates page or selected, then calls m_232761_.
 * selected and selectedSize live on the screen object, so they carry across pages, while the
 * EditBox is built anew in every layout.
 */
package br.com.calrarex.strange.client.screen;

import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.CreateCapturePortalMessage;
import br.com.calrarex.strange.network.message.OpenCapturePortalMessage;
import br.com.calrarex.strange.service.PortalService;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class CapturePortalScreen extends Screen {
    private static final int ROWS = 6;
    private final OpenCapturePortalMessage data;
    private int page;
    /**
     * Only ever set from text the filter accepts, so it stays between 1 and 4, starting at 2.
     */
    private int selectedSize = 2;
    private UUID selected;
    private EditBox size;

    public CapturePortalScreen(OpenCapturePortalMessage data) {
        super(Component.m_237115_("screen.calrarex.capture"));
        this.data = data;
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 160, y = f_96544_ / 2 - 112;
        // Shows indices from page*ROWS up to the end of the list: with 8 players on page 1, i runs
        // 6 and 7, placed in rows 0 and 1 by i % ROWS.
        for (int i = page * ROWS; i < Math.min(data.players().size(), (page + 1) * ROWS); i++) {
            PortalService.PlayerTarget player = data.players().get(i);
            m_142416_(MysticUi.button(Component.m_237113_((player.uuid().equals(selected) ? "§6◆ " : "§b● ") + player.name()), button -> {
                selected = player.uuid();
                saveSize();
                m_232761_();
            }).bounds(x + 16, y + 38 + (i % ROWS) * 23, 150, 20).m_253136_());
        }
        size = new EditBox(f_96547_, x + 190, y + 64, 100, 20, Component.m_237115_("screen.calrarex.capture.size"));
        size.m_94199_(1);
        // Accepts empty text or one digit from 1 to 4, so the parse in saveSize cannot fail.
        size.m_94153_(text -> text.matches("[1-4]?"));
        size.m_94144_(Integer.toString(selectedSize));
        m_142416_(size);
        Button create = m_142416_(MysticUi.button(Component.m_237115_("screen.calrarex.portals.create"), button -> {
            // An emptied size box blocks sending instead of falling back to an older selectedSize.
            if (selected == null || size.m_94155_().isEmpty()) return;
            saveSize();
            StrangeNetwork.CHANNEL.sendToServer(new CreateCapturePortalMessage(selected, selectedSize));
            m_7379_();
        }).bounds(x + 178, y + 108, 126, 24).m_253136_());
        create.f_93623_ = selected != null;
        Button prev = m_142416_(MysticUi.button(Component.m_237113_("‹"), button -> {
            saveSize();
            page--;
            m_232761_();
        }).bounds(x + 16, y + 187, 35, 20).m_253136_());
        prev.f_93623_ = page > 0;
        Button next = m_142416_(MysticUi.button(Component.m_237113_("›"), button -> {
            saveSize();
            page++;
            m_232761_();
        }).bounds(x + 131, y + 187, 35, 20).m_253136_());
        // Enabled only while entries remain past this page: with 12 players, page 1 gives 12 < 12,
        // which is false.
        next.f_93623_ = (page + 1) * ROWS < data.players().size();
        m_142416_(MysticUi.button(Component.m_237115_("gui.cancel"), button -> m_7379_()).bounds(x + 178, y + 187, 126, 20).m_253136_());
    }

    /**
     * Each m_7856_ pass seeds a new EditBox from selectedSize, so the typed digit is copied here
     * first; the null check covers calls before any layout, and empty text keeps the last value.
     */
    private void saveSize() {
        if (size != null && !size.m_94155_().isEmpty()) selectedSize = Integer.parseInt(size.m_94155_());
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = f_96543_ / 2 - 160, y = f_96544_ / 2 - 112;
        MysticUi.panel(graphics, f_96547_, f_96539_, x, y, 320, 224);
        graphics.m_280430_(f_96547_, Component.m_237115_("screen.calrarex.capture.size"), x + 178, y + 48, 0xffffc56e);
        graphics.m_280430_(f_96547_, Component.m_237115_("screen.calrarex.ui.capture_offset"), x + 178, y + 148, 0xffb8a896);
        graphics.m_280137_(f_96547_, Integer.toString(page + 1), x + 92, y + 192, 0xffffc56e);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
