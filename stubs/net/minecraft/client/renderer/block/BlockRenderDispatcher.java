// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockRenderDispatcher: draws a block as
// the unit cube it fills, six faces of four vertices, into the solid render type.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    /** Corner bits (x, y, z) of each face, four corners a face. */
    private static final int[][] FACES = {{0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}, {0, 1, 3, 2}, {4, 6, 7, 5}};

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        if (state.m_60795_()) return;
        VertexConsumer out = buffers.m_6299_(RenderType.m_110451_());
        Matrix4f matrix = pose.m_85850_().m_252922_();
        for (int[] face : FACES) {
            for (int corner : face) {
                out.m_252986_(matrix, corner >> 2 & 1, corner >> 1 & 1, corner & 1).m_85950_(1, 1, 1, 1).m_85969_(light).m_5752_();
            }
        }
    }
}
