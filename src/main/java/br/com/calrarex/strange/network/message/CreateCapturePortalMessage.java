package br.com.calrarex.strange.network.message;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

/** Asks for a capture portal of the size under the player. */
public record CreateCapturePortalMessage(UUID player, int size) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(player);
        buf.writeInt(size);
    }

    public static CreateCapturePortalMessage decode(FriendlyByteBuf buf) {
        return new CreateCapturePortalMessage(buf.m_130259_(), buf.readInt());
    }
}
