// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (the registry this project uses).
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Only the entity type registry exists here, while Forge's ForgeRegistries has fields for many
 * registries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create();

    private static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> values = new HashMap<>();
        return new IForgeRegistry<>() {
            @Override
            public void register(ResourceLocation key, V value) {
                if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
            }

            @Override public V getValue(ResourceLocation key) { return values.get(key); }
        };
    }
}
