/*
 * Builds 21 identical meshes, one per named model, each from a single white box. A model's quads
 * are drawn with texture coordinates, overlay, light and per-face normals, to suit the textured
 * material that material() returns. Callers take a VertexConsumer for material() and pass it to
 * Model.draw with a fade that scales every alpha.
 */
package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * The voxel models of the hero effects, drawn lit and translucent over a plain white texture. Their art
 * is missing: each model is a blank placeholder, one white box along +Z.
 */
public final class HeroVoxelModels {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("strangearts", "textures/entity/hero_voxel.png");
    /**
     * Packed light with 240 in both halves: 240 + 240 × 65536 = 15728880. Every vertex gets this
     * same value, whatever the world's light.
     */
    private static final int FULL_BRIGHT = 15728880;
    public static final Model SOLAR_SHARD = placeholder(), STASIS_CORNER = placeholder(), SOLAR_CREST = placeholder(),
            KARMIC_SHIELD = placeholder(), GOLDEN_COCOON = placeholder(), GRAVITY_FRAGMENT = placeholder(),
            SOUL_CHARGE = placeholder(), SOUL_GATE = placeholder(), JADE_CUFF = placeholder(), JOTUN_ICE = placeholder(),
            JADE_DAGGER = placeholder(), CHI_FIST = placeholder(), CHI_BOOT = placeholder(), CHI_MEND = placeholder(),
            CHI_PALM = placeholder(), VENOM_GLOVE = placeholder(), VIBRANIUM_CLAWS = placeholder(),
            KINETIC_SHARD = placeholder(), EVOLVED_SPARK = placeholder(), VENOM_SPARK = placeholder(),
            SOLAR_LANCE = placeholder();

    private HeroVoxelModels() {
    }

    public static RenderType material() {
        // Each call makes a new lookup, always for TEXTURE.
        return RenderType.m_110473_(TEXTURE);
    }

    private static Model placeholder() {
        SpellMesh mesh = new SpellMesh();
        // A quarter of a block across in x and y and half a block long in z, centred on the
        // origin. freezeUnlit keeps the white at full value, where freeze would shade each face.
        BlockSpellModels.box(mesh, -0.125, -0.125, -0.25, 0.125, 0.125, 0.25, 1.0F, 1.0F, 1.0F, 1.0F);
        return new Model(mesh.freezeUnlit());
    }

    public static final class Model {
        private final SpellMesh mesh;

        private Model(SpellMesh mesh) {
            this.mesh = mesh;
        }

        /** Each corner through the pose's matrix, each face's normal through its normal matrix. */
        public void draw(PoseStack pose, VertexConsumer out, float fade) {
            Matrix4f matrix = pose.m_85850_().m_252922_();
            Matrix3f normal = pose.m_85850_().m_252943_();
            for (SpellMesh.Quad q : mesh.quads) {
                float[] n = SpellMesh.NORMALS[q.face()];
                for (int i = 0; i < 4; i++) {
                    // Texture corners follow the corner index: 0 gives (0, 0), 1 gives (0, 1), 2
                    // gives (1, 1) and 3 gives (1, 0), so every face spans the whole texture.
                    // Alpha is the quad's alpha times fade.
                    out.m_252986_(matrix, q.corners()[i * 3], q.corners()[i * 3 + 1], q.corners()[i * 3 + 2])
                            .m_85950_(q.r(), q.g(), q.b(), q.a() * fade).m_7421_(i / 2, (i + 1) / 2 % 2)
                            .m_86008_(OverlayTexture.f_118083_).m_85969_(FULL_BRIGHT).m_252939_(normal, n[0], n[1], n[2]).m_5752_();
                }
            }
        }
    }
}
