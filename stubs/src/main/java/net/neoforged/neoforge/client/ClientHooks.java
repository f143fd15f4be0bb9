// Stand-in for NeoForge's ClientHooks: a plain hand transform.
package net.neoforged.neoforge.client;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
public class ClientHooks {
    public static BakedModel handleCameraTransforms(PoseStack poseStack, BakedModel model, ItemDisplayContext cameraTransformType, boolean applyLeftHandTransform) {
        // A fixed 0.75 third-person scale; NeoForge applies the model's own display transform.
        if (cameraTransformType.name().startsWith("THIRD_PERSON")) poseStack.scale(applyLeftHandTransform ? -0.75F : 0.75F, 0.75F, 0.75F);
        return model;
    }
}
