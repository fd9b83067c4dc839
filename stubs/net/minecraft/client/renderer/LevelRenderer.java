// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: one frame draws every entity of
// the client level (but the first-person player) at its camera-relative position, then fires Forge's AFTER_PARTICLES stage.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class LevelRenderer {
    private static final int FULL_BRIGHT = 15728880;
    private final Minecraft minecraft;
    public LevelRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Stand-in only: the game's renderLevel, for a pose, a partial tick and a camera. */
    public void renderFrame(PoseStack pose, float partialTick, Camera camera) {
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        Vec3 cam = camera.m_90583_();
        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            // The player seen from its own eyes is not drawn.
            if (entity == minecraft.f_91074_ && minecraft.f_91066_.m_92176_().m_90612_()) continue;
            Vec3 at = entity.m_20318_(partialTick).m_82546_(cam);
            minecraft.m_91290_().m_114384_(entity, at.f_82479_, at.f_82480_, at.f_82481_, entity.m_146908_(), partialTick,
                    pose, buffers, FULL_BRIGHT);
        }
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, camera, partialTick));
    }
}
