package br.com.calrarex.strange.service;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Where a caster's palm is in the world, for effects that leave the hand. */
public final class HeroHandPosition {
    private HeroHandPosition() {
    }

    /**
     * In front of and below the eyes, to the side of the main arm (the other arm when offHand), closer
     * to the camera in first person.
     */
    public static Vec3 palm(Entity entity, float partial, boolean firstPerson, boolean offHand) {
        Vec3 look = entity.m_20252_(partial).m_82541_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // Looking straight up or down makes the cross product with world up collapse, so a fixed
        // sideways axis is used instead.
        if (right.m_82556_() < .001) right = new Vec3(1, 0, 0);
        double side = entity instanceof LivingEntity living && living.m_5737_() == HumanoidArm.LEFT ? -1 : 1;
        if (offHand) side = -side;
        return entity.m_20299_(partial).m_82549_(look.m_82490_(firstPerson ? .55 : .72))
                .m_82549_(right.m_82490_(side * (firstPerson ? .27 : .32))).m_82520_(0, -.25, 0);
    }
}
