// Stand-in for GeckoLib's RenderUtil: bone and cube matrix steps.
package software.bernie.geckolib.util;
import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;
import software.bernie.geckolib.cache.object.*;
public final class RenderUtil {
    public static void translateToPivotPoint(PoseStack poseStack, GeoCube cube) { move(poseStack, cube.pivot().scale(1 / 16.0)); }
    public static void rotateMatrixAroundCube(PoseStack poseStack, GeoCube cube) { poseStack.mulPose(new Quaternionf().rotationZYX((float) cube.rotation().z, (float) cube.rotation().y, (float) cube.rotation().x)); }
    public static void translateAwayFromPivotPoint(PoseStack poseStack, GeoCube cube) { move(poseStack, cube.pivot().scale(-1 / 16.0)); }
    public static void prepMatrixForBone(PoseStack poseStack, GeoBone bone) {
        float[] p = bone.pose, pivot = bone.pivot;
        poseStack.translate((p[3] + pivot[0]) / 16, (p[4] + pivot[1]) / 16, (p[5] + pivot[2]) / 16);
        poseStack.mulPose(new Quaternionf().rotationZYX(p[2], p[1], p[0]));
        poseStack.scale(p[6], p[7], p[8]);
        poseStack.translate(-pivot[0] / 16, -pivot[1] / 16, -pivot[2] / 16);
    }
    private static void move(PoseStack poseStack, net.minecraft.world.phys.Vec3 v) { poseStack.translate((float) v.x, (float) v.y, (float) v.z); }
}
