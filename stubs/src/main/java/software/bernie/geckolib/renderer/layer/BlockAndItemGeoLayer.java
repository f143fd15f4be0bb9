// Stand-in for GeckoLib's BlockAndItemGeoLayer: items on bones.
package software.bernie.geckolib.renderer.layer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import software.bernie.geckolib.cache.object.GeoBone;
/**
 * Renders items only; GeckoLib's layer can also draw block states on bones.
 */
public class BlockAndItemGeoLayer<T extends software.bernie.geckolib.animatable.GeoAnimatable> extends GeoRenderLayer<T> {
    public BlockAndItemGeoLayer(software.bernie.geckolib.renderer.GeoRenderer<T> renderer) { super(renderer); }
    protected ItemStack getStackForBone(GeoBone bone, T animatable) { return null; }
    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) { return ItemDisplayContext.NONE; }
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        // Non-living animatables draw nothing here; GeckoLib renders their stack without an
        // entity.
        if (animatable instanceof LivingEntity e) net.minecraft.client.Minecraft.getInstance().getItemRenderer().renderStatic(e, stack,
                getTransformTypeForStack(bone, stack, animatable), false, poseStack, bufferSource, e.level(), packedLight, packedOverlay, e.getId());
    }
    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        ItemStack stack = getStackForBone(bone, animatable);
        if (stack == null) return;
        poseStack.pushPose();
        poseStack.translate(bone.pivot[0] / 16, bone.pivot[1] / 16, bone.pivot[2] / 16);
        renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
        poseStack.popPose();
    }
}
