// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's data slots.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
    }

    /** Ids follow on from the slots of the entity's superclasses. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // Unlike the game, which throws for ids above 254, this stub sets no upper limit on ids.
        int id = 0;
        for (Class<?> type = owner; type != null && id == 0; type = type.getSuperclass()) id = COUNTS.getOrDefault(type, 0);
        COUNTS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.putIfAbsent(accessor.id(), value) != null) throw new IllegalArgumentException("Duplicate id " + accessor.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) { return (T) values.get(accessor.id()); }
    /**
     * Here set neither marks the slot dirty nor notifies the entity, unlike the game.
     */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) { values.put(accessor.id(), value); }
}
