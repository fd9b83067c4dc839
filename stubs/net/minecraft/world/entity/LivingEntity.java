// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (only the members this project calls).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
    }

    public abstract HumanoidArm m_5737_();
}
