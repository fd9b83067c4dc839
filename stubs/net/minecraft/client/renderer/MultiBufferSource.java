// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource. Its BufferSource keeps every
// vertex per render type, so a caller can count and read what was drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** One finished vertex: position (as transformed), colour 0..255, normal. */
    record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, float nx, float ny, float nz) {
    }

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Recorder> buffers = new LinkedHashMap<>();
        /** The render types whose batch was ended, in order. */
        public final List<RenderType> ended = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new Recorder()); }
        /**
         * Ending a batch here only records its type, and its vertices stay readable, unlike the
         * game, which draws the batch and clears it.
         */
        public void m_109912_(RenderType type) { ended.add(type); }

        public List<Vertex> vertices(RenderType type) {
            Recorder recorder = buffers.get(type);
            return recorder == null ? List.of() : recorder.vertices;
        }

        public Map<RenderType, Integer> counts() {
            Map<RenderType, Integer> counts = new LinkedHashMap<>();
            buffers.forEach((type, recorder) -> counts.put(type, recorder.vertices.size()));
            return counts;
        }
    }

    final class Recorder implements VertexConsumer {
        final List<Vertex> vertices = new ArrayList<>();
        private float x, y, z, nx, ny, nz;
        private int red = 255, green = 255, blue = 255, alpha = 255;

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = (float) x;
            this.y = (float) y;
            this.z = (float) z;
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
            return this;
        }

        /**
         * These three drop their texture, overlay and light coordinates rather than storing them
         * with the vertex as the game's buffers do, so a recorded Vertex never carries them.
         */
        @Override public VertexConsumer m_7421_(float u, float v) { return this; }
        @Override public VertexConsumer m_7122_(int u, int v) { return this; }
        @Override public VertexConsumer m_7120_(int u, int v) { return this; }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            nx = x;
            ny = y;
            nz = z;
            return this;
        }

        @Override public void m_5752_() { vertices.add(new Vertex(x, y, z, red, green, blue, alpha, nx, ny, nz)); }
    }
}
