// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a pivot (in sixteenths of a block)
// and a rotation, without cubes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;

    public ModelPart(float x, float y, float z) {
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    public void m_104299_(PoseStack pose) {
        pose.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }
}
