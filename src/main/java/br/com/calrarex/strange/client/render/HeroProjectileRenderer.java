/*
 * Renders a projectile entity as a voxel model turned to face its direction of travel. The
 * entity's kind indexes MODELS, kind 4 draws nothing, and the constructor zeroes f_114477_.
 */
package br.com.calrarex.strange.client.render;

import br.com.calrarex.strange.entity.HeroProjectileEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public final class HeroProjectileRenderer extends EntityRenderer<HeroProjectileEntity> {

    public static final HeroVoxelModels.Model[] MODELS = {
            HeroVoxelModels.SOLAR_LANCE,  // 0
            HeroVoxelModels.SOUL_CHARGE,  // 1
            HeroVoxelModels.JADE_DAGGER,  // 2
            HeroVoxelModels.CHI_FIST      // 3
    };

    public HeroProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(HeroProjectileEntity entity, float entityYaw, float partialTick, PoseStack pose,
                       MultiBufferSource buffers, int packedLight) {
        if (entity.getKind() == 4) return; // kind 4 has no voxel model
        Vec3 dir = entity.m_20184_().m_82541_();
        // With near-zero velocity, normalising yields a zero vector, so the direction falls back
        // to m_20252_ at this partial tick.
        if (dir.m_82556_() < 1.0E-8D) dir = entity.m_20252_(partialTick);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        pose.m_85836_();
        // Yaw comes from atan2(x, z), and pitch from the vertical part over the horizontal length.
        // Direction (1, 0, 0) gives yaw 90 and pitch 0, and direction (0, 1, 0) gives a pitch of
        // about -90.
        pose.m_252781_(Axis.f_252436_.m_252977_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_))));
        pose.m_252781_(Axis.f_252529_.m_252977_((float) -Math.toDegrees(Math.atan2(dir.f_82480_, Math.max(0.001D, horizontal)))));
        // Out-of-range kinds are clamped, so 7 draws index 3 and -2 draws index 0.
        int kind = Math.max(0, Math.min(MODELS.length - 1, entity.getKind()));
        MODELS[kind].draw(pose, buffers.m_6299_(HeroVoxelModels.material()), 1.0F);
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(HeroProjectileEntity entity) {
        return HeroVoxelModels.TEXTURE;
    }
}
