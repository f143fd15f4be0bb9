// Stand-in for Minecraft's ItemRenderer: one flat quad per item.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public class ItemRenderer {
    static final BakedModel FLAT = new BakedModel() {};
    /**
     * Always the one empty model, unlike Minecraft, which picks the item's own.
     */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) { return FLAT; }
    public void renderStatic(LivingEntity entity, ItemStack itemStack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int combinedLight, int combinedOverlay, int seed) {
        if (itemStack.isEmpty()) return;
        poseStack.pushPose();
        net.neoforged.neoforge.client.ClientHooks.handleCameraTransforms(poseStack, getModel(itemStack, level, entity, seed), displayContext, leftHand);
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.itemEntityTranslucentCull(ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png")));
        // Unlike Minecraft's model quads, this emits one unit square of four vertices.
        for (int i = 0; i < 4; i++) {
            float x = i == 1 || i == 2 ? 0.5F : -0.5F, y = i < 2 ? 0.5F : -0.5F;
            buffer.addVertex(poseStack.last().pose(), x, y, 0).setColor(255, 255, 255, 255).setUv(x + 0.5F, 0.5F - y).setOverlay(combinedOverlay).setLight(combinedLight).setNormal(0, 0, 1);
        }
        poseStack.popPose();
    }
}
