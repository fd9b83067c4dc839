// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a living entity with a game profile.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        // The id is used as is, while the game makes one when it is null.
        m_20084_(profile.getId());
    }

    public GameProfile m_36316_() { return profile; }
    @Override public HumanoidArm m_5737_() { return mainArm; }
    public void m_36163_(HumanoidArm arm) { mainArm = arm; }
}
