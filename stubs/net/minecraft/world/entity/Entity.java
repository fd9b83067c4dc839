// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity (only the members this project calls).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    /** Sets the position; the previous one stays in xo/yo/zo for interpolation. */
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** Places the entity, without interpolation from where it was, and turns it. */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        yRot = yaw;
        xRot = pitch;
    }

    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }

    public Vec3 m_20318_(float partial) {
        return new Vec3(f_19854_ + (position.f_82479_ - f_19854_) * partial, f_19855_ + (position.f_82480_ - f_19855_) * partial,
                f_19856_ + (position.f_82481_ - f_19856_) * partial);
    }

    /**
     * Every type gets its height times 0.85 here, so a 1.8-tall player gets 1.53, where the game
     * gives a standing player 1.62.
     */
    public float m_20192_() { return type.height * 0.85F; }
    public Vec3 m_20299_(float partial) { return m_20318_(partial).m_82520_(0.0, m_20192_(), 0.0); }

    /** The look direction from pitch and yaw, as the game computes it. */
    public Vec3 m_20252_(float partial) {
        float pitch = (float) Math.toRadians(xRot), yaw = (float) Math.toRadians(-yRot), cosPitch = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public float m_146908_() { return yRot; }
    /**
     * Always false here, while the game reads the entity's invisible flag.
     */
    public boolean m_20145_() { return false; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_6084_() { return !removed; }
    /**
     * The tick does nothing here, while the game's runs the entity's base tick.
     */
    public void m_8119_() {}
    /** Removes the entity: it is no longer alive. */
    public void m_146870_() { removed = true; }
    public boolean m_5833_() { return false; }
}
