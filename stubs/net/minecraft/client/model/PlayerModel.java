// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel: a humanoid model; its arms are pivots
// alone here, so slim and wide ones are the same.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public PlayerModel(boolean slim) {
    }
}
