// Stand-in for GeckoLib's GeoEntityRenderer: draws bones and layers.
package software.bernie.geckolib.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import static com.mojang.math.Axis.*;
import static net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY;
import static software.bernie.geckolib.util.RenderUtil.*;
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    final GeoModel<T> model;
    final List<GeoRenderLayer<T>> layers = new ArrayList<>();
    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) { super(renderManager); this.model = model; }
    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) { layers.add(renderLayer); return this; }
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        Map<String, GeoBone> bones = model.getBones(entity);
        for (AnimationController<T> c : entity.getAnimatableInstanceCache().<T>getManager().controllers) c.process(model, new AnimationState<>(partialTick, c), bones, Map.of(), entity.tickCount + partialTick, false);
        RenderType type = getRenderType(entity, model.getTextureResource(entity), bufferSource, partialTick);
        poseStack.pushPose();
        poseStack.mulPose(YP.rotationDegrees(180 - entityYaw));
        // Applies the full death angle at once; GeckoLib eases it in from the entity's deathTime.
        if (entity instanceof LivingEntity living && living.isDeadOrDying()) poseStack.mulPose(ZP.rotationDegrees(getDeathMaxRotation(entity)));
        renderBones(null, bones.values(), poseStack, entity, type, bufferSource, partialTick, packedLight);
        poseStack.popPose();
    }
    void renderBones(String parent, Collection<GeoBone> bones, PoseStack poseStack, T animatable, RenderType type, MultiBufferSource bufferSource, float partialTick, int light) {
        VertexConsumer buffer = bufferSource.getBuffer(type);
        for (GeoBone bone : bones) if (Objects.equals(parent, bone.parent)) {
            poseStack.pushPose();
            prepMatrixForBone(poseStack, bone);
            if (!bone.isHidden()) for (GeoCube cube : bone.cubes) {
                poseStack.pushPose();
                translateToPivotPoint(poseStack, cube);
                rotateMatrixAroundCube(poseStack, cube);
                translateAwayFromPivotPoint(poseStack, cube);
                for (GeoQuad quad : cube.quads()) if (quad != null) {
                    var n = poseStack.last().normal().transform(new org.joml.Vector3f(quad.normal()));
                    // Every vertex is opaque white with no overlay; GeckoLib tints by render
                    // colour and packs the hurt overlay for living entities.
                    for (GeoVertex v : quad.vertices()) buffer.addVertex(poseStack.last().pose(), v.position().x, v.position().y, v.position().z)
                            .setColor(255, 255, 255, 255).setUv(v.texU(), v.texV()).setOverlay(NO_OVERLAY).setLight(light).setNormal(n.x, n.y, n.z);
                }
                poseStack.popPose();
            }
            for (GeoRenderLayer<T> layer : layers) layer.renderForBone(poseStack, animatable, bone, type, bufferSource, buffer, partialTick, light, NO_OVERLAY);
            renderBones(bone.name, bones, poseStack, animatable, type, bufferSource, partialTick, light);
            poseStack.popPose();
        }
    }
    protected float getDeathMaxRotation(T animatable) { return 90; }
}
