// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers (the kinds this project uses).
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Integer value) {
            buf.writeInt(value);
        }

        public Integer m_6709_(FriendlyByteBuf buf) {
            return buf.readInt();
        }
    };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Float value) {
            buf.writeFloat(value);
        }

        public Float m_6709_(FriendlyByteBuf buf) {
            return buf.readFloat();
        }
    };
}
