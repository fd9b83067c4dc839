/*
 * Sends one target's UUID to the server: the uuid that a dreamwalk screen row carries in its
 * Target.
 */
package br.com.calrarex.strange.network.message;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

/** Asks to dreamwalk to the player. */
public record SelectDreamwalkTargetMessage(UUID target) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(target);
    }

    public static SelectDreamwalkTargetMessage decode(FriendlyByteBuf buf) {
        return new SelectDreamwalkTargetMessage(buf.m_130259_());
    }
}
