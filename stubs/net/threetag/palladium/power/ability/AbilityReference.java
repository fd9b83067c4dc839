// Stand-in for Palladium's net.threetag.palladium.power.ability.AbilityReference: a power id and an
// ability key, looked up on an entity.
package net.threetag.palladium.power.ability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.SuperpowerUtil;

public class AbilityReference {
    private final ResourceLocation powerId;
    private final String abilityKey;

    public AbilityReference(ResourceLocation powerId, String abilityKey) {
        this.powerId = powerId;
        this.abilityKey = abilityKey;
    }

    public AbilityInstance getEntry(LivingEntity entity) { return SuperpowerUtil.ability(entity, powerId, abilityKey); }
}
