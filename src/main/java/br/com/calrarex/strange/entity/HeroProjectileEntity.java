/*
 * Stores only the projectile's kind, as synched entity data that defaults to 0. The Level
 * constructor looks up the registered type, so it works only once StrangeArts' entity types are
 * registered. The other constructor is the factory that the registration itself uses.
 */
package br.com.calrarex.strange.entity;

import br.com.calrarex.strange.StrangeArts;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A hero ability's projectile; HeroProjectileRenderer draws the model of its kind along its motion. */
public class HeroProjectileEntity extends Entity {
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.m_135353_(HeroProjectileEntity.class, EntityDataSerializers.f_135028_);

    public HeroProjectileEntity(EntityType<? extends HeroProjectileEntity> type, Level level) {
        super(type, level);
    }

    public HeroProjectileEntity(Level level, int kind) {
        this(StrangeArts.HERO_PROJECTILE.get(), level);
        // Overwrites the default from m_8097_, which has already run inside the super constructor.
        f_19804_.m_135381_(KIND, kind);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(KIND, 0);
    }

    public int getKind() {
        return f_19804_.m_135370_(KIND);
    }
}
