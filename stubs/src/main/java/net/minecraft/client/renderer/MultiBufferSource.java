// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    // stand-in only: a no-arg constructor; its buffers count vertices and drop them.
    class BufferSource implements MultiBufferSource, VertexConsumer {
        public final java.util.List<RenderType> requested = new java.util.ArrayList<>(); // stand-in only
        public int vertices; // stand-in only
        public VertexConsumer getBuffer(RenderType type) { requested.add(type); return this; }
        public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
    }
}
