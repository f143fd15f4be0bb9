// Stand-in for Blaze3D's PoseStack: a matrix stack.
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import org.joml.*;
public class PoseStack {
    final ArrayDeque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f(), new Matrix3f())));
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    /**
     * Minecraft leaves normals alone on equal positive factors; this stub always divides them.
     */
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); last().normal.scale(1 / x, 1 / y, 1 / z); }
    public void mulPose(Quaternionf quaternion) { last().pose.rotate(quaternion); last().normal.rotate(quaternion); }
    public void pushPose() { poses.add(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }
    public void popPose() { poses.removeLast(); }
    public Pose last() { return poses.getLast(); }
    public record Pose(Matrix4f pose, Matrix3f normal) {}
}
