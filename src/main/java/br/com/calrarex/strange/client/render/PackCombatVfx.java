/*
 * Draws the combat effects of a HeroEffectEntity, picking a pattern from its kind number. render
 * gathers the owner, the optional target, a palm point from HeroHandPosition and a look/right
 * basis, then draws bolts, rays and shard meshes into one vertex consumer. For some kinds it then
 * draws HeroVoxelModels models through drawModel with their own material. Each placed piece goes
 * through align, which copies the pose, moves to a point and turns local +Z onto a direction. A
 * kind outside 60–73 draws nothing.
 */
package br.com.calrarex.strange.client.render;

import br.com.calrarex.strange.entity.HeroEffectEntity;
import br.com.calrarex.strange.service.HeroHandPosition;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class PackCombatVfx {
    /**
     * RGB colours in the 0..1 range, shared by every call, so writing into them would recolour all
     * later effects.
     */
    private static final float[] GOLD = {1.00f, 0.68f, 0.26f};
    private static final float[] CYAN = {0.31f, 0.70f, 0.89f};
    private static final float[] VIOLET = {0.63f, 0.48f, 0.79f};
    private static final float[] WHITE = {1.00f, 0.94f, 0.79f};
    /**
     * Built once during class initialisation, which must come after the colour arrays above, since
     * shard reads them.
     */
    public static final SpellMesh CLAWS = claws(), GOLD_SHARD = shard(GOLD),
    BLUE_SHARD = shard(CYAN), PURPLE_SHARD = shard(VIOLET), FIST = fist();

    private PackCombatVfx() {}

    public static void render(HeroEffectEntity e, float partial, PoseStack stack,
                              MultiBufferSource buffers, float fade) {
        Vec3 origin = e.m_20318_(partial), end = e.getEnd().m_82546_(origin);
        Entity owner = e.getOwnerEntity(), target = e.getTargetEntity();
        // With no owner there is no look direction or hand, so nothing is drawn, not even the
        // model pass.
        if (owner == null) return;
        Matrix4f pose = stack.m_85850_().m_252922_();
        VertexConsumer out = buffers.m_6299_(RenderType.m_110502_());
        // Adding partial to e.f_19797_ gives a smooth time value; progress reaches 1 at t=16, so
        // at t=8 it is 0.5.
        float t = e.f_19797_ + partial;
        float progress = Mth.m_14036_(t / 16f, 0f, 1f);
        Vec3 look = owner.m_20252_(partial).m_82541_();
        // right is perpendicular to look and world up; when looking straight up or down it
        // collapses, so the X axis stands in.
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        if (right.m_82556_() < .001) right = new Vec3(1, 0, 0);
        // first is true only for the local player under the checked option; it changes the palm
        // lookup and hides kind 73's eye glints.
        boolean first = owner == Minecraft.m_91087_().f_91074_ && Minecraft.m_91087_().f_91066_.m_92176_().m_90612_();
        // side is -1 for a left-armed living owner and 1 otherwise; only kind 71's second claw
        // uses it.
        double side = owner instanceof LivingEntity living && living.m_5737_() == HumanoidArm.LEFT ? -1 : 1;
        Vec3 hand = HeroHandPosition.palm(owner, partial, first, false).m_82546_(origin);
        switch (e.getKind()) {
            case 60 -> {
                // Three thin gold bolts start at -0.1, 0 and 0.1 along right, and their end points
                // rise by 0, 0.07 and 0.14.
                for (int i = 0; i < 3; i++)
                    bolt(out, pose, hand.m_82549_(right.m_82490_((i - 1) * .1)),
                    hand.m_82546_(look.m_82490_(.33)).m_82520_(0, i * .07, 0), GOLD, t + i, fade, .019f);
            }
            // One wider bolt from the entity to end, cyan for 62 and gold for 61.
            case 61, 62 -> bolt(out, pose, Vec3.f_82478_, end, e.getKind() == 62 ? CYAN : GOLD, t, fade, .037f);
            case 63, 64, 69 -> {
                // For 63 and 64 the radius is the absolute X gap to end, kept within 3..8: a gap
                // of -10 gives 8 and 2 gives 3. Of these kinds, only 69 draws in this case.
                float radius = e.getKind() == 69 ? 8f : (float) (e.getEnd().f_82479_ - e.m_20185_());
                radius = Mth.m_14036_(Math.abs(radius), 3f, 8f);
                if (e.getKind() == 69) for (int i = 0; i < 6; i++) {
                    double a = i * 6.2831855F / 6;
                    bolt(out, pose, new Vec3(0, .8, 0),
                    new Vec3(Math.cos(a) * radius * progress, 1.2 + progress, Math.sin(a) * radius * progress), GOLD, t + i, fade, .035f);
                }
            }
            case 65, 66, 71 -> {
                // Three slashes start at -0.3, 0 and 0.3 along right, one unit above the owner;
                // the middle one reaches 1.7 back and the outer two 1.1.
                boolean panther = e.getKind() == 71;
                float[] color = panther ? VIOLET : (e.getKind() == 66 ? CYAN : GOLD);
                Vec3 torso = owner.m_20318_(partial).m_82546_(origin).m_82520_(0, 1, 0);
                for (int i = 0; i < 3; i++) {
                    Vec3 from = torso.m_82549_(right.m_82490_((i - 1) * .3));
                    Vec3 to = from.m_82546_(look.m_82490_(1.1 + (i % 2) * .6));
                    if (panther) EnergyVfx.ray(out, pose, from, to, .025f, color, WHITE, fade * .75f);
                    else bolt(out, pose, from, to, color, t + i, fade, .028f);
                }
            }
            case 67 -> {
                // r shrinks from 7 to 0 as progress reaches 1. Each shard is aimed along -at,
                // toward the centre, at heights cycling .3, .55, .8. The first five also get a
                // bolt out to 0.6 of their position.
                float r = 7f * (1f - progress);
                for (int i = 0; i < 10; i++) {
                    double a = i * 2.399963;
                    Vec3 at = new Vec3(Math.cos(a) * r, .3 + (i % 3) * .25, Math.sin(a) * r);
                    BLUE_SHARD.draw(out, align(pose, at, at.m_82490_(-1)).scale(.18f, .18f, .75f), fade, 0);
                    if (i < 5) bolt(out, pose, at, at.m_82490_(.6), CYAN, t + i, fade * .6f, .021f);
                }
            }
            case 68 -> {
                // Without a target the pillars stand at end: four 1.7-tall bolts 90° apart on a
                // 0.4 ring.
                Vec3 c = target == null ? end : target.m_20318_(partial).m_82546_(origin);
                for (int i = 0; i < 4; i++) {
                    double a = i * 1.5707964F;
                    Vec3 base = c.m_82520_(Math.cos(a) * .4, .1, Math.sin(a) * .4);
                    bolt(out, pose, base, base.m_82520_(0, 1.7, 0), CYAN, t + i, fade, .035f);
                }
            }
            case 70 -> {
                // Three diagonal violet rays cross the target at 0.6 of its height, or one unit
                // ahead of the hand when there is no target. Their fade drops to half as progress
                // reaches 1.
                Vec3 c = target == null ? hand.m_82549_(look) : target.m_20318_(partial).m_82546_(origin).m_82520_(0, target.m_20206_() * .6, 0);
                for (int i = 0; i < 3; i++) {
                    Vec3 offset = right.m_82490_((i - 1) * .22);
                    Vec3 a = c.m_82549_(offset).m_82549_(right.m_82490_(-.28)).m_82520_(0, .45, 0);
                    Vec3 b = c.m_82549_(offset).m_82549_(right.m_82490_(.28)).m_82520_(0, -.40, 0);
                    EnergyVfx.ray(out, pose, a, b, .033f, VIOLET, WHITE, fade * (1f - progress * .5f));
                }
            }
            case 72 -> {
                for (int i = 0; i < 6; i++) {
                    double a = i * 6.2831855F / 6;
                    // Six shards move out to radius 3×progress, each tilted slightly upward along
                    // its spoke.
                    Vec3 from = new Vec3(Math.cos(a) * progress * 3, .5, Math.sin(a) * progress * 3);
                    PURPLE_SHARD.draw(out, align(pose, from, new Vec3(Math.cos(a), .18, Math.sin(a)))
                    .scale(.16f, .22f, 1.3f), fade, 0);
                }
            }
            case 73 -> {
                Vec3 eye = owner.m_20299_(partial).m_82546_(origin).m_82549_(look.m_82490_(.31));
                // Eye glints are skipped in first person. A target also gets a downward shard 0.3
                // above its height.
                if (!first) for (int sign : new int[]{-1, 1}) {
                    Vec3 a = eye.m_82549_(right.m_82490_(sign * .09));
                    EnergyVfx.ray(out, pose, a, a.m_82549_(right.m_82490_(sign * .075)), .011f, VIOLET, WHITE, fade);
                }
                if (target != null) {
                    Vec3 c = target.m_20318_(partial).m_82546_(origin).m_82520_(0, target.m_20206_() + .3, 0);
                    PURPLE_SHARD.draw(out, align(pose, c, new Vec3(0, -1, 0)).scale(.14f, .14f, .26f), fade, 0);
                }
            }
        }
        // Voxel models drawn on top of the primitive effects for some kinds.
        if (e.getKind() == 60) drawModel(HeroVoxelModels.VENOM_GLOVE, align(pose, hand, look).scale(.72f), buffers, fade);
        else if (e.getKind() == 70) drawModel(HeroVoxelModels.VIBRANIUM_CLAWS, align(pose, hand, look)
        .rotateZ((float) Math.sin(progress * Math.PI) * -.5f).scale(.75f), buffers, fade);
        else if (e.getKind() == 71) for (int sign : new int[]{-1, 1}) drawModel(HeroVoxelModels.VIBRANIUM_CLAWS, align(pose,
        hand.m_82549_(right.m_82490_(sign < 0 ? -.64 * side : 0)), look).scale(.62f), buffers, fade);
        else if (e.getKind() == 63 || e.getKind() == 64 || e.getKind() == 69 || e.getKind() == 72) {
            // Kind 71 draws two claw models: sign -1 is moved -0.64×side along right, and sign +1
            // sits at the palm. Here the radius repeats the switch's rule for 63, 64 and 69 and is
            // fixed at 5 for 72.
            boolean panther = e.getKind() == 72;
            float radius = panther ? 5f : e.getKind() == 69 ? 8f
            : Mth.m_14036_((float) Math.abs(e.getEnd().f_82479_ - e.m_20185_()), 3f, 8f);
            var model = panther ? HeroVoxelModels.KINETIC_SHARD
            : e.getKind() == 64 ? HeroVoxelModels.EVOLVED_SPARK : HeroVoxelModels.VENOM_SPARK;
            for (int i = 0; i < 8; i++) {
                double a = i * 6.2831855F / 8;
                // Eased ring radius: r = radius×(.12+.88×(1-(1-p)²)), so p=0 gives .12R, p=0.5
                // gives .78R and p=1 gives R.
                float r = radius * (.12f + .88f * (1 - (1 - progress) * (1 - progress)));
                drawModel(model, align(pose, new Vec3(Math.cos(a) * r, .15 + (i % 2) * .15, Math.sin(a) * r),
                new Vec3(Math.cos(a), 0, Math.sin(a))).scale(.8f, .8f, 1.1f), buffers, fade);
            }
        }
    }

    /**
     * A fresh PoseStack takes the full transform. Its second matrix gets the inverse transpose of
     * the 3x3 part, so non-uniform scales like (.8,.8,1.1) still yield perpendicular normals.
     */
    private static void drawModel(HeroVoxelModels.Model model, Matrix4f transform,
                                  MultiBufferSource buffers, float fade) {
        var local = new PoseStack();
        local.m_85850_().m_252922_().set(transform);
        local.m_85850_().m_252943_().set(new Matrix3f(transform).invert().transpose());
        model.draw(local, buffers.m_6299_(HeroVoxelModels.material()), fade);
    }

    /**
     * Splits from→to into eight segments drawn as rays. Inner joints are offset along side and up,
     * while the last joint stays exactly at to. Wobble is min(.24, length×.045): a length of 2
     * gives .09 and a length of 10 gives the cap .24. phase is floor(t/2), so the shape jumps
     * every two time units instead of drifting. A length under .001 returns early, which avoids
     * dividing by zero.
     */
    public static void bolt(VertexConsumer out, Matrix4f pose, Vec3 from, Vec3 to, float[] color, float t, float fade, float width) {
        Vec3 delta = to.m_82546_(from); double length = delta.m_82553_(); if (length < .001) return;
        Vec3 dir = delta.m_82490_(1 / length), side = dir.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // A vertical bolt has no horizontal side, so the X axis stands in, and up is built from
        // dir and side.
        if (side.m_82556_() < .001) side = new Vec3(1, 0, 0); Vec3 up = dir.m_82537_(side);
        Vec3 last = from; float phase = (float) Math.floor(t / 2);
        for (int i = 1; i <= 8; i++) {
            double wobble = Math.min(.24, length * .045); Vec3 next = from.m_82549_(delta.m_82490_(i / 8.0));
            if (i < 8) next = next.m_82549_(side.m_82490_(Math.sin(i * 4.31 + phase * 1.7) * wobble))
            .m_82549_(up.m_82490_(Math.cos(i * 2.9 + phase) * wobble * .55));
            EnergyVfx.ray(out, pose, last, next, width, color, WHITE, fade);
            if (i == 3 || i == 6) { // Electric branches derive from the primary's right-handed perpendicular basis.
                // The forks at joints 3 and 6 point to opposite sides, at .42 of the width and .55
                // of the fade.
                Vec3 fork = next.m_82549_(side.m_82490_((i == 3 ? 1 : -1) * Math.min(.36, length * .13)))
                .m_82549_(dir.m_82490_(.22));
                EnergyVfx.ray(out, pose, next, fork, width * .42f, color, WHITE, fade * .55f);
            }
            last = next;
        }
    }

    /**
     * Sixteen shards on a ring that uses the same easing as the model pass. Heights cycle in three
     * steps, and the shard length shrinks from 1.1 to 0.4 as progress reaches 1.
     */
    private static void burst(VertexConsumer out, Matrix4f pose, float radius, float progress, SpellMesh shard,
                              float fade, float time) {
        for (int i = 0; i < 16; i++) {
            double a = i * 6.2831855F / 16; float r = radius * (.12f + .88f * (1 - (1 - progress) * (1 - progress)));
            Vec3 direction = new Vec3(Math.cos(a), .05 + (i % 3) * .035, Math.sin(a)),
            at = new Vec3(Math.cos(a) * r, .12 + (i % 3) * .08, Math.sin(a) * r);
            shard.draw(out, align(pose, at, direction).scale(.12f + (i % 2) * .06f, .16f,
            .4f + (1 - progress) * .7f), fade, 0);
        }
    }

    /**
     * Works on a copy of base, so the caller's matrix is unchanged. A near-zero direction falls
     * back to +Z, which means no rotation.
     */
    private static Matrix4f align(Matrix4f base, Vec3 at, Vec3 direction) {
        Vec3 d = direction.m_82556_() < 1.0E-8 ? new Vec3(0, 0, 1) : direction.m_82541_();
        return new Matrix4f(base).translate((float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
        .rotate(new Quaternionf().rotationTo(0, 0, 1, (float) d.f_82479_, (float) d.f_82480_, (float) d.f_82481_));
    }

    /**
     * A back plate plus three blades at x = -.125, 0 and .125. Each blade has a body, a thinner
     * tip past z=.4375 and a thin strip on top.
     */
    private static SpellMesh claws() {
        SpellMesh m = new SpellMesh();
        BlockSpellModels.box(m, -.1875, -.09375, -.125, .1875, .0625, .09375, .17f, .16f, .23f, 1); // gauntlet back
        for (int i = 0; i < 3; i++) { // three blades
            double x = (i - 1) * .125;
            BlockSpellModels.box(m, x - .03125, -.03125, .09375, x + .03125, .03125, .4375, .62f, .63f, .72f, 1);
            BlockSpellModels.box(m, x - .015625, -.015625, .4375, x + .015625, .015625, .5625, .87f, .87f, .92f, 1);
            BlockSpellModels.box(m, x - .015625, .032, .125, x + .015625, .040, .375, .72f, .60f, .89f, 1);
        }
        return m.freeze();
    }

    private static SpellMesh shard(float[] c) {
        // A translucent coloured outer box (alpha .68) around a longer, opaque, pale core.
        SpellMesh m = new SpellMesh(); BlockSpellModels.box(m, -.125, -.0625, -.375, .125, .0625, .25, c[0], c[1], c[2], .68f);
        BlockSpellModels.box(m, -.0625, -.03125, -.25, .0625, .03125, .4375, 1, .92f, .73f, 1); return m.freezeUnlit();
    }

    private static SpellMesh fist() {
        SpellMesh m = new SpellMesh();
        BlockSpellModels.box(m, -.21875, -.125, -.15625, .21875, .125, .09375, .26f, .17f, .16f, .95f);
        // Four knuckle boxes, each .078125 wide, stepped .109375 apart across the front face.
        for (int i = 0; i < 4; i++) BlockSpellModels.box(m, -.21875 + i * .109375, -.0625, .09375,
        -.140625 + i * .109375, .125, .1875, 1, .81f, .4f, 1);
        for (int i = 0; i < 3; i++) BlockSpellModels.box(m, -.15625 + i * .125, .126, -.125,
        -.125 + i * .125, .140, .0625, 1, .94f, .70f, 1); // ribs on top
        return m.freeze();
    }
}
