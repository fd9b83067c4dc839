package br.com.calrarex.strange.entity;

import br.com.calrarex.strange.StrangeArts;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A short-lived visual of a hero ability, drawn by HeroEffectRenderer from its kind. It runs from its
 * position to an end point and may name an owner and a target entity; all of it is synched entity data.
 */
public class HeroEffectEntity extends Entity {
    /** Ticks the visual takes to fade in at its start and out before its lifetime ends. */
    private static final float FADE_TICKS = 4.0F;
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> END_X = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> END_Y = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> END_Z = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> OWNER = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIFETIME = SynchedEntityData.m_135353_(HeroEffectEntity.class, EntityDataSerializers.f_135028_);

    public HeroEffectEntity(EntityType<? extends HeroEffectEntity> type, Level level) {
        super(type, level);
    }

    /** An effect of the kind from start to end; a null owner or target is stored as id -1. */
    public HeroEffectEntity(Level level, int kind, Vec3 start, Vec3 end, Entity owner, Entity target, int lifetime) {
        this(StrangeArts.HERO_EFFECT.get(), level);
        m_7678_(start.f_82479_, start.f_82480_, start.f_82481_, 0.0F, 0.0F);
        f_19804_.m_135381_(KIND, kind);
        f_19804_.m_135381_(END_X, (float) end.f_82479_);
        f_19804_.m_135381_(END_Y, (float) end.f_82480_);
        f_19804_.m_135381_(END_Z, (float) end.f_82481_);
        f_19804_.m_135381_(OWNER, owner == null ? -1 : owner.m_19879_());
        f_19804_.m_135381_(TARGET, target == null ? -1 : target.m_19879_());
        f_19804_.m_135381_(LIFETIME, lifetime);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(KIND, 0);
        f_19804_.m_135372_(END_X, 0.0F);
        f_19804_.m_135372_(END_Y, 0.0F);
        f_19804_.m_135372_(END_Z, 0.0F);
        f_19804_.m_135372_(OWNER, -1);
        f_19804_.m_135372_(TARGET, -1);
        f_19804_.m_135372_(LIFETIME, 20);
    }

    /** The effect ends once its lifetime has passed. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= f_19804_.m_135370_(LIFETIME)) m_146870_();
    }

    public int getKind() {
        return f_19804_.m_135370_(KIND);
    }

    public Vec3 getEnd() {
        return new Vec3(f_19804_.m_135370_(END_X), f_19804_.m_135370_(END_Y), f_19804_.m_135370_(END_Z));
    }

    public Entity getOwnerEntity() {
        return m_9236_().m_6815_(f_19804_.m_135370_(OWNER));
    }

    public Entity getTargetEntity() {
        return m_9236_().m_6815_(f_19804_.m_135370_(TARGET));
    }

    /** Rises from 0 to 1 over the first FADE_TICKS and falls back to 0 at the lifetime. */
    public float visualFade(float partial) {
        float age = f_19797_ + partial;
        return Mth.m_14036_(Math.min(age, f_19804_.m_135370_(LIFETIME) - age) / FADE_TICKS, 0.0F, 1.0F);
    }

    /** The block under the effect's start, which the ground wave throws up. */
    public BlockState groundVisual() {
        return m_9236_().m_8055_(m_20183_().m_7495_());
    }
}
