// Stand-in for GeckoLib's GeoRenderer: a renderer for layers.
package software.bernie.geckolib.renderer;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
public interface GeoRenderer<T extends software.bernie.geckolib.animatable.GeoAnimatable> {
    /**
     * Always a culled cutout; GeckoLib defaults to entityCutoutNoCull through the model.
     */
    default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) { return RenderType.entityCutout(texture); }
}
