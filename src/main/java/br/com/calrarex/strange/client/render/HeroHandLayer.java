/*
 * Draws chi voxel models on the player's limbs while a cast pose is recorded in the player's
 * persistent data. The pose counts only while the stored "calrarexCastPoseUntil" game time is
 * later than the current one. "calrarexCastPoseKind" then picks the model: 31 a boot on a leg
 * part, 30 and 34 fists, 33 a palm, and any other value nothing. Each model is drawn between a
 * push and a pop of the pose stack, so the parent's transform is left unchanged.
 */
package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.HumanoidArm;

/** Renders the chi hand and boot models while a cast pose is active. */
public final class HeroHandLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public HeroHandLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        if (player.m_20145_() || SuitMaterializationRenderer.isOutlinePass()) return;

        CompoundTag t = player.getPersistentData();
        if (t.m_128454_("calrarexCastPoseUntil") <= player.m_9236_().m_46467_()) return;

        int kind = t.m_128451_("calrarexCastPoseKind");
        if (kind == 31) {
            // Chi boot attached to the raised right leg.
            pose.m_85836_();
            // The model part's transform is applied first so the boot follows that part as it
            // animates.
            this.m_117386_().f_102813_.m_104299_(pose);
            pose.m_85837_(0D, 0.64D, 0D);
            pose.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            pose.m_85841_(0.72F, 0.72F, 0.72F);
            HeroVoxelModels.CHI_BOOT.draw(pose,
                    buffers.m_6299_(HeroVoxelModels.material()), 1.0F);
            pose.m_85849_();
            return;
        }
        if (kind != 30 && kind != 33
                && kind != 34) {
            return;
        }

        boolean left = player.m_5737_() == HumanoidArm.LEFT;
        // Kind 34 draws a smaller model in both hands.
        int hands = kind == 34 ? 2 : 1;
        for (int h = 0; h < hands; h++) {
            pose.m_85836_();
            // Because == binds tighter than ^, this reads left ^ (h == 1). One-hand kinds use
            // f_102812_ for left-armed players and f_102811_ otherwise, and kind 34's second pass
            // takes the other side. The x offset below mirrors the same way.
            ModelPart arm = (left ^ h == 1)
                    ? this.m_117386_().f_102812_ : this.m_117386_().f_102811_;
            arm.m_104299_(pose);
            pose.m_85837_(left ^ h == 1 ? 0.0625D : -0.0625D, 0.625D, 0D);
            pose.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
            float s = kind == 34 ? 0.49F : 0.64F;
            pose.m_85841_(s, s, s);
            HeroVoxelModels.Model model = kind == 33
                    ? HeroVoxelModels.CHI_PALM
                    : HeroVoxelModels.CHI_FIST;
            model.draw(pose,
                    buffers.m_6299_(HeroVoxelModels.material()), 1.0F);
            pose.m_85849_();
        }
    }
}
