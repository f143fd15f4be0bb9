// Stand-in for Minecraft's EntityRenderer: draws nothing.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
    protected float shadowRadius;
    protected EntityRenderer(EntityRendererProvider.Context context) {}
    /**
     * Empty here; Minecraft's version may also draw the name tag.
     */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {}
}
