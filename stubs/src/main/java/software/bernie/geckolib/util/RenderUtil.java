// Stand-in for GeckoLib's RenderUtil: bone and cube matrix steps.
package software.bernie.geckolib.util;
import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;
import software.bernie.geckolib.cache.object.*;
public final class RenderUtil {
    public static void translateToPivotPoint(PoseStack poseStack, GeoCube cube) { move(poseStack, cube, 16); }
    public static void rotateMatrixAroundCube(PoseStack poseStack, GeoCube cube) { poseStack.mulPose(new Quaternionf().rotationZYX((float) cube.rotation().z, (float) cube.rotation().y, (float) cube.rotation().x)); }
    public static void translateAwayFromPivotPoint(PoseStack poseStack, GeoCube cube) { move(poseStack, cube, -16); }
    /**
     * Only pivot and rotation; GeckoLib also applies the bone's position offset and scale here.
     */
    public static void prepMatrixForBone(PoseStack poseStack, GeoBone bone) {
        float[] p = bone.pivot;
        poseStack.translate(p[0] / 16, p[1] / 16, p[2] / 16);
        poseStack.mulPose(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
        poseStack.translate(-p[0] / 16, -p[1] / 16, -p[2] / 16);
    }
    static void move(PoseStack poseStack, GeoCube cube, float d) { poseStack.translate((float) cube.pivot().x / d, (float) cube.pivot().y / d, (float) cube.pivot().z / d); }
}
