// Stand-in for GeckoLib's GeoRenderLayer: an extra draw per bone.
package software.bernie.geckolib.renderer.layer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import software.bernie.geckolib.cache.object.GeoBone;
public abstract class GeoRenderLayer<T extends software.bernie.geckolib.animatable.GeoAnimatable> {
    /**
     * Ignores the renderer; GeckoLib's layer stores it for getRenderer().
     */
    public GeoRenderLayer(software.bernie.geckolib.renderer.GeoRenderer<T> entityRendererIn) {}
    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {}
}
