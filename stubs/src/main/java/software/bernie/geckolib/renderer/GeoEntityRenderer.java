// Stand-in for GeckoLib's GeoEntityRenderer: poses and draws bones, runs layers.
package software.bernie.geckolib.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import org.joml.Vector3f;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.animation.state.BoneSnapshot;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import static com.mojang.math.Axis.*;
import static net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY;
import static software.bernie.geckolib.util.RenderUtil.*;
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) { super(renderManager); this.model = model; }
    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) { renderLayers.add(renderLayer); return this; }
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        Map<String, GeoBone> bones = model.getBones(entity);
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManager();
        bones.values().forEach(bone -> System.arraycopy(bone.basePose, 0, bone.pose, 0, 9));
        for (AnimationController<T> c : manager.controllers) c.process(model, new AnimationState<>(partialTick, c), bones, manager.snapshots, entity.tickCount + partialTick, false);
        bones.forEach((name, bone) -> System.arraycopy(bone.pose, 0, manager.snapshots.computeIfAbsent(name, k -> new BoneSnapshot()).pose, 0, 9));
        RenderType type = getRenderType(entity, model.getTextureResource(entity), bufferSource, partialTick);
        poseStack.pushPose();
        poseStack.mulPose(YP.rotationDegrees(180 - entityYaw));
        if (entity instanceof LivingEntity living && living.isDeadOrDying()) poseStack.mulPose(ZP.rotationDegrees(getDeathMaxRotation(entity)));
        for (GeoBone bone : bones.values()) if (bone.parent == null) renderBone(poseStack, entity, bone, type, bufferSource, bufferSource.getBuffer(type), partialTick, packedLight);
        poseStack.popPose();
    }
    private void renderBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType type, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int light) {
        poseStack.pushPose();
        prepMatrixForBone(poseStack, bone);
        if (!bone.isHidden()) for (GeoCube cube : bone.cubes) {
            poseStack.pushPose();
            translateToPivotPoint(poseStack, cube);
            rotateMatrixAroundCube(poseStack, cube);
            translateAwayFromPivotPoint(poseStack, cube);
            for (GeoQuad quad : cube.quads()) if (quad != null) {
                Vector3f n = poseStack.last().normal().transform(new Vector3f(quad.normal()));
                for (GeoVertex v : quad.vertices()) buffer.addVertex(poseStack.last().pose(), v.position().x, v.position().y, v.position().z)
                        .setColor(255, 255, 255, 255).setUv(v.texU(), v.texV()).setOverlay(NO_OVERLAY).setLight(light).setNormal(n.x, n.y, n.z);
            }
            poseStack.popPose();
        }
        for (GeoRenderLayer<T> layer : renderLayers) layer.renderForBone(poseStack, animatable, bone, type, bufferSource, buffer, partialTick, light, NO_OVERLAY);
        for (GeoBone child : bone.children) renderBone(poseStack, animatable, child, type, bufferSource, buffer, partialTick, light);
        poseStack.popPose();
    }
    protected float getDeathMaxRotation(T animatable) { return 90; }
}
