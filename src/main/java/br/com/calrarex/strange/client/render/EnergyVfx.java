/*
 * Draws glowing energy effects as flat coloured quads written into a VertexConsumer under a pose
 * matrix: beams, six-petal focus marks, drifting motes and rings. Every shape breaks down into
 * ribbon calls or direct quad calls. Each quad calls vertex once per corner. Nothing is stored
 * between calls except the constant colour palettes and the two fixed vectors.
 */
package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public final class EnergyVfx {
    /**
     * Each palette entry holds three floats; vertex reads indices 0 to 2 and takes alpha
     * separately, so any colour array passed in needs at least three entries.
     */
    public static final float[] SOLAR = {1.0f, 0.57f, 0.085f};
    public static final float[] COSMIC = {1.0f, 0.79f, 0.28f};
    public static final float[] VIOLET = {0.65f, 0.32f, 1.0f};
    public static final float[] JADE = {0.12f, 0.96f, 0.38f};
    public static final float[] CHI = {1.0f, 0.64f, 0.14f};
    public static final float[] PSYCHIC = {0.92f, 0.35f, 0.77f};
    public static final float[] IVORY = {1.0f, 0.96f, 0.78f};
    public static final float[] ICE = {0.46f, 0.85f, 1.0f};
    public static final float[] CRIMSON = {0.86f, 0.035f, 0.12f};

    private static final Vec3 Y = new Vec3(0, 1, 0);
    private static final Vec3 X = new Vec3(1, 0, 0);

    private EnergyVfx() {}

    public static Vec3 side(Vec3 axis) {
        Vec3 s = axis.m_82537_(Y);
        // When s measures under 1.0e-4 by m_82556_, the fixed X vector is used instead, so an
        // unusable s never reaches m_82541_.
        return (s.m_82556_() < 1.0e-4 ? X : s).m_82541_();
    }

    /**
     * Draws three nested pairs of ribbons: a haze at 2.3 times width with 12% alpha, a body at
     * width with 65% alpha, and a core at 0.26 times width in the core colour at full alpha. With
     * width 0.1 the half-widths are 0.23, 0.1 and 0.026.
     */
    public static void ray(VertexConsumer out, Matrix4f pose, Vec3 from, Vec3 to,
                           float width, float[] color, float[] core, float alpha) {
        Vec3 d = to.m_82546_(from);
        // Returns without drawing when from and to nearly coincide, before d is passed to
        // m_82541_.
        if (d.m_82556_() < 1.0e-8) return;
        d = d.m_82541_();
        Vec3 s = side(d);
        Vec3 u = d.m_82537_(s).m_82541_();
        ribbon(out, pose, from, to, s.m_82490_(width * 2.3), color, alpha * 0.12f);
        ribbon(out, pose, from, to, u.m_82490_(width * 2.3), color, alpha * 0.12f);
        ribbon(out, pose, from, to, s.m_82490_(width), color, alpha * 0.65f);
        ribbon(out, pose, from, to, u.m_82490_(width), color, alpha * 0.65f);
        ribbon(out, pose, from, to, s.m_82490_(width * 0.26), core, alpha);
        ribbon(out, pose, from, to, u.m_82490_(width * 0.26), core, alpha);
    }

    public static void focus(VertexConsumer out, Matrix4f pose, Vec3 at, Vec3 normal,
                             float radius, float[] color, float alpha) {
        // A normal measuring under 1.0e-4 is replaced by Y.
        Vec3 d = normal.m_82556_() < 1.0e-4 ? Y : normal.m_82541_();
        Vec3 s = side(d);
        Vec3 u = d.m_82537_(s).m_82541_();
        // six petals around the focus point
        for (int i = 0; i < 6; i++) {
            // The petals sit 60 degrees apart.
            double a = Math.PI * i / 3.0;
            Vec3 r = s.m_82490_(Math.cos(a)).m_82549_(u.m_82490_(Math.sin(a)));
            // Each petal reaches from 0.08 of the radius to the full radius and is widest at 0.28,
            // offset by t each way. With radius 1 that offset is 0.085.
            Vec3 t = d.m_82537_(r).m_82490_(radius * 0.085);
            Vec3 p0 = at.m_82549_(r.m_82490_(radius * 0.08));
            Vec3 p1 = at.m_82549_(r.m_82490_(radius * 0.28));
            Vec3 p2 = at.m_82549_(r.m_82490_(radius));
            quad(out, pose, p0, p1.m_82549_(t), p2, p1.m_82546_(t), color, alpha * 0.48f);
        }
        // Two IVORY strokes, 0.9 radius long with a half-width of 0.055 radius, cross at the focus
        // point.
        ribbon(out, pose, at.m_82546_(s.m_82490_(radius * 0.45)), at.m_82549_(s.m_82490_(radius * 0.45)),
               u.m_82490_(radius * 0.055), IVORY, alpha);
        ribbon(out, pose, at.m_82546_(u.m_82490_(radius * 0.45)), at.m_82549_(u.m_82490_(radius * 0.45)),
               s.m_82490_(radius * 0.055), IVORY, alpha);
    }

    public static void motes(VertexConsumer out, Matrix4f pose, Vec3 center, float radius,
                             float time, int count, float[] color, float alpha) {
        // The count is clamped to 0 through 12, so a negative count draws nothing.
        count = Math.min(12, Math.max(0, count));
        for (int i = 0; i < count; i++) {
            float cycle = time * 0.036f + i * 0.618034f;
            // t is the fractional part of cycle, in [0, 1); the per-index offset keeps the motes
            // out of step. For example, at time 0 with i 2, cycle is 1.236068 and t is about
            // 0.236.
            float t = cycle - (float) Math.floor(cycle);
            double a = i * 2.399963 + time * 0.014;
            // As t rises, a mote climbs from 0.75 radius below the centre to 0.75 above it, and
            // moves from 0.4 to the full radius sideways.
            Vec3 p = center.m_82520_(Math.cos(a) * radius * (0.4 + t * 0.6),
                    (t - 0.5) * radius * 1.5,
                    Math.sin(a) * radius * (0.4 + t * 0.6));
            // fade is zero at both ends of the cycle and peaks at t 0.5, so a mote never pops in
            // when t wraps.
            float fade = alpha * (float) Math.sin(t * Math.PI);
            // The sizes cycle through 0.012, 0.017 and 0.022 by index.
            float size = 0.012f + (i % 3) * 0.005f;
            ribbon(out, pose, p, p.m_82520_(0, 0.045 + radius * 0.05, 0), X.m_82490_(size), color, fade * 0.65f);
            ribbon(out, pose, p, p.m_82520_(0, 0.045 + radius * 0.05, 0), new Vec3(0, 0, size * 0.4), IVORY, fade);
        }
    }

    public static void ring(VertexConsumer out, Matrix4f pose, Vec3 center, Vec3 normal,
                            float radius, float width, float[] color, float alpha) {
        Vec3 d = normal.m_82541_();
        Vec3 s = side(d);
        Vec3 u = d.m_82537_(s).m_82541_();
        // The angle advances pi/24, or 7.5 degrees, per step, and the last b reaches 2 pi, which
        // closes the ring.
        int steps = 48;
        for (int i = 0; i < steps; i++) {
            double a = Math.PI * i / (steps / 2.0);
            double b = Math.PI * (i + 1) / (steps / 2.0);
            Vec3 a0 = s.m_82490_(Math.cos(a)).m_82549_(u.m_82490_(Math.sin(a)));
            Vec3 a1 = s.m_82490_(Math.cos(b)).m_82549_(u.m_82490_(Math.sin(b)));
            // width is a half-width: the band spans radius minus width to radius plus width.
            quad(out, pose, center.m_82549_(a0.m_82490_(radius - width)), center.m_82549_(a0.m_82490_(radius + width)),
                    center.m_82549_(a1.m_82490_(radius + width)), center.m_82549_(a1.m_82490_(radius - width)), color, alpha);
        }
    }

    public static void ribbon(VertexConsumer out, Matrix4f pose, Vec3 from, Vec3 to, Vec3 halfWidth,
                              float[] color, float alpha) {
        // Corners go around the outline, so the ribbon is twice halfWidth wide.
        quad(out, pose, from.m_82546_(halfWidth), from.m_82549_(halfWidth),
                to.m_82549_(halfWidth), to.m_82546_(halfWidth), color, alpha);
    }

    /**
     * The four vertices are emitted in the given order, so callers list the corners around the
     * perimeter.
     */
    private static void quad(VertexConsumer out, Matrix4f pose, Vec3 a, Vec3 b, Vec3 c, Vec3 d,
                             float[] color, float alpha) {
        vertex(out, pose, a, color, alpha);
        vertex(out, pose, b, color, alpha);
        vertex(out, pose, c, color, alpha);
        vertex(out, pose, d, color, alpha);
    }

    private static void vertex(VertexConsumer out, Matrix4f pose, Vec3 p, float[] color, float alpha) {
        // Coordinates are cast from double to float; alpha is passed as the fourth colour value.
        out.m_252986_(pose, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_85950_(color[0], color[1], color[2], alpha)
                .m_5752_();
    }
}
