// Stand-in for Minecraft's MultiBufferSource: counts vertices.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);
    class BufferSource implements MultiBufferSource {
        final Map<String, Counter> counters = new TreeMap<>();
        /**
         * Unlike Minecraft, which returns a drawing buffer, this checks the texture and returns a
         * vertex counter for each type name.
         */
        public VertexConsumer getBuffer(RenderType type) {
            if (type.texture() != null) net.minecraft.client.Minecraft.getInstance().checkResource("texture", type.texture());
            return counters.computeIfAbsent(type.toString(), k -> new Counter());
        }
        public String takeCounts() {
            counters.values().removeIf(c -> c.vertices == 0);
            String counts = counters.toString();
            counters.clear();
            return counts;
        }
    }
    class Counter implements VertexConsumer {
        int vertices;
        public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
        public VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }
        public VertexConsumer setUv(float u, float v) { return this; }
        public VertexConsumer setNormal(float x, float y, float z) { return this; }
        public String toString() { return "" + vertices; }
    }
}
