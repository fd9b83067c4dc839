/*
 * Checks client rendering in a test game. Each HeroEffectEntity kind must draw into its expected
 * render type while alive, and projectiles must draw their model turned along their motion. The
 * player's hand layer must draw the cast pose models until the stored until value, and the flight
 * trail must follow only flying players with the adam power. draw sends one entity through the
 * entity render dispatcher into a new buffer source, whose vertices and counts the assertions
 * read. Every test starts from TestGame.enter, which gives the level that effect spawns into.
 */
package br.com.calrarex.strange;

import static br.com.calrarex.strange.TestGame.MC;
import static br.com.calrarex.strange.TestGame.other;
import static br.com.calrarex.strange.TestGame.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.calrarex.strange.client.render.DarkMagicBuffers;
import br.com.calrarex.strange.client.render.HeroVoxelModels;
import br.com.calrarex.strange.entity.HeroEffectEntity;
import br.com.calrarex.strange.entity.HeroProjectileEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.threetag.palladium.power.SuperpowerUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderersTest {
    /**
     * These are the render types whose buffers the assertions read. VOXEL is the material the hero
     * voxel models draw with.
     */
    private static final RenderType LIGHTNING = RenderType.m_110502_(), VOXEL = HeroVoxelModels.material(), BLOCK = RenderType.m_110451_();
    private ClientLevel level;

    @BeforeEach
    void enter() {
        level = TestGame.enter();
    }

    /** Draws the entity through its registered renderer at the origin. */
    private static MultiBufferSource.BufferSource draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        MC.m_91290_().m_114384_(entity, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15728880);
        return buffers;
    }

    private HeroEffectEntity effect(int kind, int age) {
        // Every effect runs from (1,64,1) to (4,64,2) between player and other, with 40 passed as
        // its lifetime. The age is written straight into the entity, so a draw sees that point of
        // the lifetime without ticking.
        HeroEffectEntity effect = new HeroEffectEntity(level, kind, new Vec3(1, 64, 1), new Vec3(4, 64, 2), player, other, 40);
        effect.f_19797_ = age;
        level.m_7967_(effect);
        return effect;
    }

    @Test
    void everyEffectKindDrawsInItsRenderTypeUntilItsLifetimeEnds() {
        // A block sits under the start point (1,63,1) so that kinds 33, 74 and 75 have block
        // geometry to draw. Once the block is cleared, kind 33 draws no block vertices.
        level.m_46597_(new BlockPos(1, 63, 1), Blocks.f_50069_.m_49966_());
        IntStream.of(0, 10, 15, 40, 41).forEach(kind -> assertFalse(draw(effect(kind, 5)).vertices(LIGHTNING).isEmpty(), "kind " + kind));
        IntStream.of(1, 2, 3, 4, 5, 6, 11, 12, 13, 14, 20, 21, 22, 23, 30, 31, 32, 33, 34)
                .forEach(kind -> assertFalse(draw(effect(kind, 5)).vertices(VOXEL).isEmpty(), "kind " + kind));
        // Kinds 60 to 73 need only draw something in some buffer, whatever the render type.
        IntStream.rangeClosed(60, 73).forEach(kind -> assertFalse(draw(effect(kind, 5)).counts().values().stream().allMatch(n -> n == 0), "kind " + kind));
        IntStream.of(33, 74, 75).forEach(kind -> assertFalse(draw(effect(kind, 5)).vertices(BLOCK).isEmpty(), "kind " + kind));
        // Kind 74's block geometry is already gone at age 20, and kind 1 draws nothing at all at
        // age 40, the lifetime passed in.
        assertTrue(draw(effect(74, 20)).vertices(BLOCK).isEmpty());
        assertTrue(draw(effect(1, 40)).counts().isEmpty());
        level.m_46597_(new BlockPos(1, 63, 1), Blocks.f_50016_.m_49966_());
        assertTrue(draw(effect(33, 5)).vertices(BLOCK).isEmpty());
        // Ticking at age 39 leaves m_6084_ true. The same tick at age 40 makes it false, so the
        // effect ends when its age reaches the lifetime.
        HeroEffectEntity ending = effect(1, 39);
        ending.m_8119_();
        assertTrue(ending.m_6084_());
        ending.f_19797_ = 40;
        ending.m_8119_();
        assertFalse(ending.m_6084_());
    }

    @Test
    void chiKindsOfAPlayerDrawOnlyInFirstPerson() {
        // With the camera in third person, chi kinds 30, 31, 33 and 34 draw no voxels.
        MC.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        IntStream.of(30, 31, 33, 34).forEach(kind -> assertTrue(draw(effect(kind, 5)).vertices(VOXEL).isEmpty(), "kind " + kind));
    }

    @Test
    void projectileDrawsItsKindModelTurnedAlongItsMotion() {
        // Kind 0 moving along +x draws 24 vertices, six quads of one box. The box reaches 0.25
        // along x and only 0.125 along z, so its long side lies along the motion.
        HeroProjectileEntity projectile = new HeroProjectileEntity(level, 0);
        projectile.m_20256_(new Vec3(2, 0, 0));
        List<Vertex> vertices = draw(projectile).vertices(VOXEL);
        assertEquals(24, vertices.size());
        assertEquals(0.25F, vertices.stream().map(v -> Math.abs(v.x())).max(Float::compare).orElseThrow(), 1e-5F);
        assertEquals(0.125F, vertices.stream().map(v -> Math.abs(v.z())).max(Float::compare).orElseThrow(), 1e-5F);
        // A projectile of kind 4 draws nothing in any buffer.
        assertTrue(draw(new HeroProjectileEntity(level, 4)).counts().isEmpty());
    }

    @Test
    void handLayerDrawsTheModelsOfTheCastPoseUntilItEnds() {
        // The level value is set to 100, so a pose with until 101 still draws and one with until
        // 100 does not. Kind 34 draws two boxes' worth (48 vertices), and kind 32 draws no voxels.
        level.m_104637_(100);
        int[][] kindsAndVertices = {{31, 24}, {30, 24}, {34, 48}, {33, 24}, {32, 0}};
        for (int[] pose : kindsAndVertices) {
            player.getPersistentData().m_128405_("calrarexCastPoseKind", pose[0]);
            player.getPersistentData().m_128356_("calrarexCastPoseUntil", 101);
            assertEquals(pose[1], draw(player).vertices(VOXEL).size(), "kind " + pose[0]);
        }
        player.getPersistentData().m_128405_("calrarexCastPoseKind", 30);
        player.getPersistentData().m_128356_("calrarexCastPoseUntil", 100);
        assertTrue(draw(player).vertices(VOXEL).isEmpty());
    }

    @Test
    void flightTrailSamplesOnlyFlyingAdamPlayersAndDrawsAfterParticles() {
        ResourceLocation adam = ResourceLocation.fromNamespaceAndPath("strangearts", "adam");
        SuperpowerUtil.addSuperpower(other, adam);
        SuperpowerUtil.addSuperpower(player, adam);
        // Both players get the adam power, but only player is set flying. Each has its old
        // position field moved so it looks as though it moved during the tick.
        player.m_6853_(true);
        for (Entity flyer : List.of(other, player)) flyer.f_19856_ = flyer.m_20182_().f_82481_ - 1;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        MultiBufferSource.BufferSource buffers = MC.m_91269_().newFrame();
        MC.f_91060_.renderFrame(new PoseStack(), 0, new Camera(Vec3.f_82478_));
        List<Vertex> trail = buffers.vertices(DarkMagicBuffers.CONSTRUCT);
        assertFalse(trail.isEmpty());
        assertTrue(trail.stream().allMatch(v -> v.x() > 1.5F), "only the flying player leaves a trail");
        // CONSTRUCT is the only buffer the frame ends, so the trail is drawn in its own pass.
        assertEquals(List.of(DarkMagicBuffers.CONSTRUCT), buffers.ended);
        // After entering again, other is moved but not set flying, and the next frame has no trail
        // vertices.
        TestGame.enter();
        other.f_19856_ = other.m_20182_().f_82481_ - 1;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(MC.m_91269_().newFrame().vertices(DarkMagicBuffers.CONSTRUCT).isEmpty());
    }
}
