/*
 * Wraps a VertexConsumer so that only the integer colour call changes: its alpha is scaled by fade
 * and truncated. Every other call is passed on unchanged and returns the wrapper, so chained calls
 * stay inside it.
 */
package br.com.calrarex.strange.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands every vertex on to the wrapped consumer, with its alpha times fade. */
public final class SpellFade implements VertexConsumer {
    private final VertexConsumer out;
    private final float fade;

    public SpellFade(VertexConsumer out, float fade) {
        this.out = out;
        this.fade = fade;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        out.m_5483_(x, y, z);
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        // Truncation: an alpha of 255 with a fade of 0.5 gives 127. The fade is applied as given,
        // with no clamping.
        out.m_6122_(red, green, blue, (int) (alpha * fade));
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        out.m_7421_(u, v);
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        out.m_7122_(u, v);
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        out.m_7120_(u, v);
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        out.m_5601_(x, y, z);
        return this;
    }

    @Override
    public void m_5752_() {
        out.m_5752_();
    }
}
