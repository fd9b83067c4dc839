/*
 * Emits square-section energy beams between two points as raw coloured vertices. beam builds a
 * frame around the direction and calls shaft twice: first a hull at full radius with alpha times
 * 0.52, then a core at 0.30 of the radius at full alpha. shaft writes four side quads and two end
 * caps, 24 vertices in groups of four.
 */
package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/** Shared procedural beam VFX. */
public final class HeroVoxelVfx {

    private HeroVoxelVfx() {}

    /** Energy beam: a wide, fainter hull plus a narrower core. */
    public static void beam(VertexConsumer out, Matrix4f pose, Vec3 from, Vec3 to, float radius,
                            float[] hull, float[] core, float alpha) {
        Vec3 d = to.m_82546_(from);
        if (d.m_82556_() < 1.0E-8D) return;
        Vec3 f = d.m_82541_();
        Vec3 s = EnergyVfx.side(f);
        // u is perpendicular to both f and s, giving the two axes of the cross-section.
        Vec3 u = f.m_82537_(s).m_82541_();
        shaft(out, pose, from, to, s.m_82490_(radius), u.m_82490_(radius), hull, alpha * 0.52F);
        shaft(out, pose, from, to, s.m_82490_(radius * 0.30D), u.m_82490_(radius * 0.30D), core, alpha);
    }

    private static void shaft(VertexConsumer out, Matrix4f pose, Vec3 from, Vec3 to, Vec3 s, Vec3 u,
                              float[] c, float alpha) {
        Vec3[] ring = {s.m_82549_(u), s.m_82546_(u), s.m_82490_(-1).m_82546_(u), u.m_82546_(s)};
        for (int i = 0; i < 4; i++) {
            Vec3 a = ring[i];
            Vec3 b = ring[(i + 1) % 4];
            vertex(out, pose, from.m_82549_(a), c, alpha);
            vertex(out, pose, to.m_82549_(a), c, alpha);
            vertex(out, pose, to.m_82549_(b), c, alpha);
            vertex(out, pose, from.m_82549_(b), c, alpha);
        }
        // The start cap walks the ring backwards and the end cap forwards, so the two caps wind in
        // opposite directions.
        for (int i = 3; i >= 0; i--) vertex(out, pose, from.m_82549_(ring[i]), c, alpha);
        for (int i = 0; i < 4; i++) vertex(out, pose, to.m_82549_(ring[i]), c, alpha);
    }

    private static void vertex(VertexConsumer out, Matrix4f m, Vec3 p, float[] c, float alpha) {
        out.m_252986_(m, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_).m_85950_(c[0], c[1], c[2], alpha).m_5752_();
    }
}
