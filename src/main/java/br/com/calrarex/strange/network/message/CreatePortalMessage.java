package br.com.calrarex.strange.network.message;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

/** Asks for a portal of the size to the coordinates, or to the player when player is not null. */
public record CreatePortalMessage(String name, String dimension, double x, double y, double z, int size, UUID player) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(name);
        buf.m_130070_(dimension);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeInt(size);
        buf.m_236821_(player, FriendlyByteBuf::m_130077_);
    }

    public static CreatePortalMessage decode(FriendlyByteBuf buf) {
        return new CreatePortalMessage(buf.m_130277_(), buf.m_130277_(), buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readInt(), buf.m_236868_(FriendlyByteBuf::m_130259_));
    }
}
