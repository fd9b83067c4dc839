// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel: the limbs at the game's pivots.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102811_ = new ModelPart(-5.0F, 2.0F, 0.0F);
    public final ModelPart f_102812_ = new ModelPart(5.0F, 2.0F, 0.0F);
    public final ModelPart f_102813_ = new ModelPart(-1.9F, 12.0F, 0.0F);
}
