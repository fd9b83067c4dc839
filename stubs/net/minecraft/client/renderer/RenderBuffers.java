// Stand-in for Minecraft's net.minecraft.client.renderer.RenderBuffers: holds the frame's buffer source.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; }

    /** Stand-in only: starts a new frame with empty buffers. */
    public MultiBufferSource.BufferSource newFrame() { return bufferSource = new MultiBufferSource.BufferSource(); }
}
