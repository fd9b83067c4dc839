/*
 * Offers one choice per MysticCombatService.BandsPower, each with its icon texture, a check for
 * whether it is currently selected and whether its progression node is unlocked for the local
 * player. Clicking one sends a SelectBandsPowerMessage and closes the screen. The selected state
 * comes from the icon property of the player's crimson_bands ability entry, and the panel height
 * is sized for four rows.
 */
package br.com.calrarex.strange.client.screen;

import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.SelectBandsPowerMessage;
import br.com.calrarex.strange.service.MysticCombatService;
import br.com.calrarex.strange.service.ProgressionService;
import br.com.calrarex.strange.service.SelectedSpellIcons;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityReference;

public final class MysticBandsScreen extends Screen {
    public MysticBandsScreen() {
        super(Component.m_237115_("screen.calrarex.bands"));
    }

    private int panelWidth() {
        // The panel is 300 wide unless the window is under 316 pixels, leaving 8 pixels on each
        // side.
        return Math.min(300, f_96543_ - 16);
    }

    @Override
    protected void m_7856_() {
        int x = (f_96543_ - panelWidth()) / 2, y = (f_96544_ - 202) / 2, row = 0;
        for (MysticCombatService.BandsPower power : MysticCombatService.BandsPower.values()) {
            // These four cases are every BandsPower constant, as the switch expression requires;
            // CAPTURE_PORTAL reuses the capture screen's title key.
            String key = switch (power) {
                case CRIMSON_BANDS -> "screen.calrarex.bands.restraint";
                case BOLTS_OF_BALTHAKK -> "screen.calrarex.bands.balthakk";
                case BALTHAKK_LASER -> "screen.calrarex.bands.laser";
                case CAPTURE_PORTAL -> "screen.calrarex.capture";
            };
            m_142416_(MysticUi.choice(Component.m_237115_(key),
                    SelectedSpellIcons.texture(power), () -> selected(power),
                    ProgressionService.unlocked(f_96541_.f_91074_, ProgressionService.bandsNode(power)), button -> {
                        StrangeNetwork.CHANNEL.sendToServer(new SelectBandsPowerMessage(power));
                        m_7379_();
                    }, x + 10, y + 34 + row++ * 36, panelWidth() - 20, 32));
        }
    }

    private boolean selected(MysticCombatService.BandsPower power) {
        // Reads the crimson_bands entry, not mystic_arsenal, so selection here follows that
        // ability's icon.
        AbilityInstance entry = new AbilityReference(ProgressionService.STRANGE, "crimson_bands").getEntry(f_96541_.f_91074_);
        return entry != null && SelectedSpellIcons.icon(power).equals(entry.getProperty(Ability.ICON));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = (f_96543_ - panelWidth()) / 2, y = (f_96544_ - 202) / 2;
        MysticUi.panel(graphics, f_96547_, f_96539_, x, y, panelWidth(), 202);
        graphics.m_280653_(f_96547_, Component.m_237115_("screen.calrarex.ui.select_hint"), f_96543_ / 2, y + 185, MysticUi.MUTED);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
