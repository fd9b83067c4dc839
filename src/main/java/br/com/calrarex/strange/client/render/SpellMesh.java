package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/**
 * A mesh of coloured quads, built with BlockSpellModels.box and then frozen. Faces are numbered down,
 * up, north, south, west, east.
 */
public final class SpellMesh {
    /** The game's fixed shade for each face direction. */
    private static final float[] SHADE = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};
    static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /** Four corners (x, y, z each) in order around the quad, and its colour. */
    record Quad(int face, float[] corners, float r, float g, float b, float a) {
    }

    final List<Quad> quads = new ArrayList<>();

    void add(int face, float[] corners, float r, float g, float b, float a) {
        quads.add(new Quad(face, corners, r, g, b, a));
    }

    /** Bakes each face's shade into its colour. */
    public SpellMesh freeze() {
        quads.replaceAll(q -> new Quad(q.face, q.corners, q.r * SHADE[q.face], q.g * SHADE[q.face], q.b * SHADE[q.face], q.a));
        return this;
    }

    /** Keeps the colours as they are, for glowing meshes. */
    public SpellMesh freezeUnlit() {
        return this;
    }

    /** Emits the quads from index first on, each corner through the matrix, with alpha times fade. */
    public void draw(VertexConsumer out, Matrix4f matrix, float fade, int first) {
        for (Quad q : quads.subList(first, quads.size())) {
            for (int i = 0; i < 12; i += 3) {
                out.m_252986_(matrix, q.corners[i], q.corners[i + 1], q.corners[i + 2]).m_85950_(q.r, q.g, q.b, q.a * fade).m_5752_();
            }
        }
    }
}
