// Stand-in for Palladium's net.threetag.palladium.power.SuperpowerUtil. Each entity's powers and their
// ability instances are kept by the entity's UUID, so the client's and the server's player of one UUID
// share them, as Palladium's sync would.
package net.threetag.palladium.power;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.threetag.palladium.power.ability.AbilityInstance;

public class SuperpowerUtil {
    private static final Map<UUID, Map<ResourceLocation, Map<String, AbilityInstance>>> POWERS = new HashMap<>();

    public static boolean hasSuperpower(Entity entity, ResourceLocation power) {
        return POWERS.getOrDefault(entity.m_20148_(), Map.of()).containsKey(power);
    }

    /** Stand-in only: gives the entity the power with these abilities, each unlocked. */
    public static void addSuperpower(Entity entity, ResourceLocation power, String... abilities) {
        Map<String, AbilityInstance> instances = new LinkedHashMap<>();
        for (String ability : abilities) instances.put(ability, new AbilityInstance());
        POWERS.computeIfAbsent(entity.m_20148_(), id -> new HashMap<>()).put(power, instances);
    }

    /** Stand-in only: the ability of that power, or null when the entity lacks either. */
    public static AbilityInstance ability(Entity entity, ResourceLocation power, String key) {
        return POWERS.getOrDefault(entity.m_20148_(), Map.of()).getOrDefault(power, Map.of()).get(key);
    }
}
