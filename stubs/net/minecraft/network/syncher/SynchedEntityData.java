// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's data slots.
// A value set here passes through its serializer, as it would on its way to the other side.
package net.minecraft.network.syncher;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
    }

    /** Ids follow on from the slots of the entity's superclasses. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = COUNTS.containsKey(owner) ? COUNTS.get(owner) : inherited(owner.getSuperclass());
        COUNTS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    private static int inherited(Class<?> type) {
        return type == null ? 0 : COUNTS.containsKey(type) ? COUNTS.get(type) : inherited(type.getSuperclass());
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.putIfAbsent(accessor.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return (T) values.get(accessor.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        accessor.serializer().m_6856_(buf, value);
        values.put(accessor.id(), accessor.serializer().m_6709_(buf));
    }
}
