/*
 * Offers one choice per MysticCombatService.ArsenalPower, each with its icon texture, a check for
 * whether it is currently selected and whether its progression node is unlocked for the local
 * player. Clicking one sends a SelectArsenalPowerMessage and closes the screen. The selected state
 * comes from the icon property of the player's mystic_arsenal ability entry.
 */
package br.com.calrarex.strange.client.screen;

import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.SelectArsenalPowerMessage;
import br.com.calrarex.strange.service.MysticCombatService;
import br.com.calrarex.strange.service.ProgressionService;
import br.com.calrarex.strange.service.SelectedSpellIcons;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityReference;

public final class MysticArsenalScreen extends Screen {
    public MysticArsenalScreen() {
        super(Component.m_237115_("screen.calrarex.arsenal"));
    }

    private int panelWidth() {
        // Keeps 8 pixels on each side of narrow windows: a width of 250 gives 234, and the panel
        // then starts at x = 8.
        return Math.min(300, f_96543_ - 16);
    }

    @Override
    protected void m_7856_() {
        int x = (f_96543_ - panelWidth()) / 2, y = (f_96544_ - 166) / 2, row = 0;
        for (MysticCombatService.ArsenalPower power : MysticCombatService.ArsenalPower.values()) {
            // A switch expression over an enum must cover every constant, so these three cases are
            // all the powers; a new constant needs a key here.
            String key = switch (power) {
                case ELDRITCH_WHIP -> "screen.calrarex.arsenal.whip";
                case IMAGES_OF_IKONN -> "screen.calrarex.arsenal.ikonn";
                case MIRROR_DIMENSION -> "screen.calrarex.arsenal.mirror";
            };
            m_142416_(MysticUi.choice(Component.m_237115_(key),
                    SelectedSpellIcons.texture(power), () -> selected(power),
                    ProgressionService.unlocked(f_96541_.f_91074_, ProgressionService.arsenalNode(power)), button -> {
                        StrangeNetwork.CHANNEL.sendToServer(new SelectArsenalPowerMessage(power));
                        m_7379_();
                    }, x + 10, y + 34 + row++ * 36, panelWidth() - 20, 32));
        }
    }

    private boolean selected(MysticCombatService.ArsenalPower power) {
        AbilityInstance entry = new AbilityReference(ProgressionService.STRANGE, "mystic_arsenal").getEntry(f_96541_.f_91074_);
        // A missing ability entry counts as not selected; otherwise the power is selected when its
        // icon equals the entry's ICON property.
        return entry != null && SelectedSpellIcons.icon(power).equals(entry.getProperty(Ability.ICON));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = (f_96543_ - panelWidth()) / 2, y = (f_96544_ - 166) / 2;
        MysticUi.panel(graphics, f_96547_, f_96539_, x, y, panelWidth(), 166);
        graphics.m_280653_(f_96547_, Component.m_237115_("screen.calrarex.ui.select_hint"), f_96543_ / 2, y + 149, MysticUi.MUTED);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
