// Stand-in for Blaze3D's VertexConsumer: takes posed vertices.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setColor(int red, int green, int blue, int alpha);
    VertexConsumer setUv(float u, float v);
    VertexConsumer setNormal(float normalX, float normalY, float normalZ);
    /**
     * Both ignore their value, where Minecraft passes it on to UV setters.
     */
    default VertexConsumer setOverlay(int packedOverlay) { return this; }
    default VertexConsumer setLight(int packedLight) { return this; }
    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f v = pose.transformPosition(x, y, z, new Vector3f());
        return addVertex(v.x, v.y, v.z);
    }
}
