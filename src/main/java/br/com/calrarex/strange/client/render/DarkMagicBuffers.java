package br.com.calrarex.strange.client.render;

import net.minecraft.client.renderer.RenderType;

/** The render types of the spell constructs. */
public final class DarkMagicBuffers {
    /** Translucent position-colour quads, the game's lightning type, which the flight trail draws in. */
    public static final RenderType CONSTRUCT = RenderType.m_110502_();

    private DarkMagicBuffers() {
    }
}
