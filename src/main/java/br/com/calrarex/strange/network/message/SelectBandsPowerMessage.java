/*
 * Sends the chosen bands power to the server, which gives the crimson_bands ability of the STRANGE
 * power that power's icon.
 */
package br.com.calrarex.strange.network.message;

import br.com.calrarex.strange.service.MysticCombatService;
import br.com.calrarex.strange.service.ProgressionService;
import br.com.calrarex.strange.service.SelectedSpellIcons;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Chooses the bands power: the crimson_bands ability takes its icon, if the power is unlocked. */
public record SelectBandsPowerMessage(MysticCombatService.BandsPower power) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(power);
    }

    public static SelectBandsPowerMessage decode(FriendlyByteBuf buf) {
        return new SelectBandsPowerMessage(buf.m_130066_(MysticCombatService.BandsPower.class));
    }

    public static void handle(SelectBandsPowerMessage message, Supplier<NetworkEvent.Context> context) {
        // Unlocking is checked on the power's own node, so CAPTURE_PORTAL checks capture_portal,
        // not crimson_bands. The icon is set only when that node is unlocked and the crimson_bands
        // ability exists.
        SelectedSpellIcons.select(context.get().getSender(), ProgressionService.bandsNode(message.power), "crimson_bands",
                SelectedSpellIcons.icon(message.power));
    }
}
