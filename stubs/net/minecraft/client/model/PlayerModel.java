// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel: a humanoid model, slim or wide armed.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;

    public PlayerModel(boolean slim) {
        this.slim = slim;
    }
}
