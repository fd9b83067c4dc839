/*
 * Draws a fading ribbon behind moving players who hold the "adam" superpower. At the end of each
 * client tick, tick drops samples older than 14 ticks. It then pushes each qualifying player's
 * raised position onto the front of that player's deque, capped at 12, so deques run newest to
 * oldest. In the AFTER_PARTICLES stage, draw links consecutive samples with rays and puts a
 * spinning STAR on every second one, all fading over 15 ticks. TRAILS is written by tick and read
 * by draw.
 */
package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "strangearts", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class HeroFlightTrail {

    private static final ResourceLocation ADAM =
            ResourceLocation.fromNamespaceAndPath("strangearts", "adam");

    /** Short ribbon of recent body positions per flying Adam (weakly held). */
    private static final WeakHashMap<AbstractClientPlayer, ArrayDeque<Sample>> TRAILS = new WeakHashMap<>();
    /**
     * Last world seen by tick, compared by reference, so any world change, including to or from
     * null, clears every trail.
     */
    private static Object level;

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != level) {
            TRAILS.clear();
            level = mc.f_91073_;
        }
        if (mc.f_91073_ == null) return;
        long now = mc.f_91073_.m_46467_();
        TRAILS.entrySet().removeIf(en -> {
            // With now at 100, a sample from tick 85 (age 15) is removed and one from tick 86
            // stays. A player whose deque empties is dropped, which lets draw return early on an
            // empty map.
            en.getValue().removeIf(s -> now - s.tick > 14);
            return en.getValue().isEmpty();
        });
        for (AbstractClientPlayer p : mc.f_91073_.m_6907_()) {
            if (p.m_20096_() || !p.m_6084_() || p.m_5833_() || p.m_20145_()) continue;
            if (!SuperpowerUtil.hasSuperpower(p, ADAM)) continue;
            // Skip players that have barely moved since the last tick.
            if (p.m_20182_().m_82557_(new Vec3(p.f_19854_, p.f_19855_, p.f_19856_)) < 0.003D) continue;
            ArrayDeque<Sample> trail = TRAILS.computeIfAbsent(p, k -> new ArrayDeque<>());
            trail.addFirst(new Sample(p.m_20182_().m_82520_(0, 0.18D, 0), now));
            while (trail.size() > 12) trail.removeLast();
        }
    }

    @SubscribeEvent
    public static void draw(RenderLevelStageEvent e) {
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || TRAILS.isEmpty()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        VertexConsumer out = buffers.m_6299_(DarkMagicBuffers.CONSTRUCT);
        Vec3 cam = e.getCamera().m_90583_();
        long now = mc.f_91073_.m_46467_();
        // Shifting the copied matrix by the negative camera position lets world-space sample
        // positions be passed straight to the vertex calls.
        Matrix4f pose = new Matrix4f(e.getPoseStack().m_85850_().m_252922_())
                .translate((float) -cam.f_82479_, (float) -cam.f_82480_, (float) -cam.f_82481_);
        for (Map.Entry<AbstractClientPlayer, ArrayDeque<Sample>> en : TRAILS.entrySet()) {
            AbstractClientPlayer p = en.getKey();
            if (p.m_20145_() || cam.m_82557_(p.m_20182_()) > 96 * 96) continue;
            Vec3 prev = p.m_20318_(e.getPartialTick()).m_82520_(0, 0.18D, 0);
            int i = 0;
            for (Sample s : en.getValue()) {
                float age = now - s.tick + e.getPartialTick();
                // An age of 7.5 ticks gives fade 0.5, so rays draw at alpha 0.325 and stars at
                // scale 0.4; fade clamps at zero from age 15.
                float fade = Math.max(0, 1.0F - age / 15.0F);
                // Segments with a squared length of 16 or more, four blocks apart, are skipped
                // rather than stretched.
                if (prev.m_82557_(s.pos) < 16.0D) {
                    EnergyVfx.ray(out, pose, prev, s.pos, 0.025F, EnergyVfx.SOLAR, EnergyVfx.IVORY, fade * 0.65F);
                }
                // Stars go on sample indices 0, 2, 4 and so on. Because i is already incremented
                // here, i % 3 - 1 gives sideways offsets of 0, -0.16 and +0.16, repeating.
                if ((i++ & 1) == 0) {
                    Matrix4f m = new Matrix4f(pose)
                            .translate((float) s.pos.f_82479_ + (i % 3 - 1) * 0.16F, (float) s.pos.f_82480_,
                                    (float) s.pos.f_82481_)
                            .rotateZ(s.tick % 37 * 0.17F)
                            .scale(0.8F * fade);
                    STAR.draw(out, m, fade, 0);
                }
                prev = s.pos;
            }
        }
        buffers.m_109912_(DarkMagicBuffers.CONSTRUCT);
    }

    private record Sample(Vec3 pos, long tick) {}

    private static final SpellMesh STAR = star();

    private static SpellMesh star() {
        SpellMesh m = new SpellMesh();
        BlockSpellModels.box(m, -0.03125D, -0.125D, -0.015625D, 0.03125D, 0.125D, 0.015625D, 1.0F, 0.91F, 0.59F, 1.0F);
        BlockSpellModels.box(m, -0.125D, -0.03125D, -0.015625D, 0.125D, 0.03125D, 0.015625D, 1.0F, 0.80F, 0.38F, 1.0F);
        return m.freezeUnlit();
    }
}
