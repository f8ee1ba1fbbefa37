// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource { // stand-in only: a no-arg constructor
        public final List<RenderType> requested = new ArrayList<>(); // stand-in only
        public int vertices; // stand-in only: dropped

        public VertexConsumer getBuffer(RenderType type) {
            requested.add(type);
            return new VertexConsumer() {
                public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
            };
        }
    }
}
