package br.com.calrarex.strange.client.render;

/** Builds spell meshes out of boxes. */
public final class BlockSpellModels {
    /** Corner bits (x, y, z) of each face, wound outward, in SpellMesh's face order. */
    private static final int[][] FACES = {{0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}, {0, 1, 3, 2}, {4, 6, 7, 5}};

    private BlockSpellModels() {
    }

    /** Adds the six faces of the box from (x0, y0, z0) to (x1, y1, z1) in one colour. */
    public static void box(SpellMesh mesh, double x0, double y0, double z0, double x1, double y1, double z1,
                           float r, float g, float b, float a) {
        for (int face = 0; face < 6; face++) {
            float[] corners = new float[12];
            for (int i = 0; i < 4; i++) {
                int bits = FACES[face][i];
                corners[i * 3] = (float) ((bits & 4) == 0 ? x0 : x1);
                corners[i * 3 + 1] = (float) ((bits & 2) == 0 ? y0 : y1);
                corners[i * 3 + 2] = (float) ((bits & 1) == 0 ? z0 : z1);
            }
            mesh.add(face, corners, r, g, b, a);
        }
    }
}
