/*
 * Names the portal pair to remove by its pairId, the id the manage screen receives in each
 * PortalDescriptor.
 */
package br.com.calrarex.strange.network.message;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

/** Asks to remove the portal pair. */
public record RemovePortalMessage(UUID pairId) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(pairId);
    }

    public static RemovePortalMessage decode(FriendlyByteBuf buf) {
        return new RemovePortalMessage(buf.m_130259_());
    }
}
