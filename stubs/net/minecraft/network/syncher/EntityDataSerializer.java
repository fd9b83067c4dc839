// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: how a slot's value is sent.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void m_6856_(FriendlyByteBuf buf, T value);

    T m_6709_(FriendlyByteBuf buf);
}
