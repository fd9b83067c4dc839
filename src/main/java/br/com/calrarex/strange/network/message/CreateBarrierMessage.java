/*
 * Carries only the barrier size as one int, so encode and decode each handle that single int and
 * must stay matched.
 */
package br.com.calrarex.strange.network.message;

import net.minecraft.network.FriendlyByteBuf;

/** Asks for a barrier of the size. */
public record CreateBarrierMessage(int size) {
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(size);
    }

    public static CreateBarrierMessage decode(FriendlyByteBuf buf) {
        return new CreateBarrierMessage(buf.readInt());
    }
}
