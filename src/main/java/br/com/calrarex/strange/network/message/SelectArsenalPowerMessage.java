/*
 * Sends the chosen arsenal power to the server, which then gives the mystic_arsenal ability of the
 * STRANGE power that power's icon through SelectedSpellIcons.
 */
package br.com.calrarex.strange.network.message;

import br.com.calrarex.strange.service.MysticCombatService;
import br.com.calrarex.strange.service.ProgressionService;
import br.com.calrarex.strange.service.SelectedSpellIcons;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Chooses the arsenal power: the mystic_arsenal ability takes its icon, if the power is unlocked. */
public record SelectArsenalPowerMessage(MysticCombatService.ArsenalPower power) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(power);
    }

    public static SelectArsenalPowerMessage decode(FriendlyByteBuf buf) {
        return new SelectArsenalPowerMessage(buf.m_130066_(MysticCombatService.ArsenalPower.class));
    }

    public static void handle(SelectArsenalPowerMessage message, Supplier<NetworkEvent.Context> context) {
        // The node checked is the power's lower-case name, so IMAGES_OF_IKONN checks
        // images_of_ikonn. A locked node or a null sender leaves the icon unchanged.
        SelectedSpellIcons.select(context.get().getSender(), ProgressionService.arsenalNode(message.power), "mystic_arsenal",
                SelectedSpellIcons.icon(message.power));
    }
}
