package dev.fenlelio.leon.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.fenlelio.leon.entity.LeonEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

/**
 * Mounts held items on both GeckoLib hand bones of Leon's model.
 */
public final class LeonHeldItemLayer extends BlockAndItemGeoLayer<LeonEntity> {
    // These authored bone ids are matched by their names.
    private static final String RIGHT_HAND = "held_item_right";
    /**
     * These names must match the bone ids in the geo model. A renamed bone falls to the default
     * branch and holds nothing.
     */
    private static final String LEFT_HAND = "held_item_left";
    /**
     * Compared by registry id, so no class from that mod is referenced. With the item absent the
     * check never matches.
     */
    private static final ResourceLocation MOONLIGHT = ResourceLocation.fromNamespaceAndPath("tensura", "moonlight");
    // Fixed offsets that keep held items clear of the hand.
    private static final float HELD_ITEM_OUTWARD_OFFSET = 0.125F;
    private static final float HELD_ITEM_FORWARD_OFFSET = 0.125F;
    // Grip offset used for the Moonlight sword.
    private static final float MOONLIGHT_GRIP_X = 0.0F;
    /**
     * Grip Y is -0.109375 and grip Z is -0.1375. X is zero, so mirroring it for the left hand
     * changes nothing.
     */
    private static final float MOONLIGHT_GRIP_Y = -7.0F / 64.0F;
    private static final float MOONLIGHT_GRIP_Z = -11.0F / 80.0F;
    private final LeonRenderer leonRenderer;

    /** Keeps Leon's GeckoLib renderer available for Moonlight's spirit effects. */
    public LeonHeldItemLayer(final LeonRenderer renderer) {
        super(renderer);
        leonRenderer = renderer;
    }

    /** Resolves the stack by bone name. */
    @Override
    protected ItemStack getStackForBone(final GeoBone bone, final LeonEntity leon) {
        // A left-handed Leon carries the main-hand item on the left bone and the offhand item on
        // the right.
        final ItemStack stack = switch (bone.getName()) {
            case RIGHT_HAND -> leon.isLeftHanded() ? leon.getOffhandItem() : leon.getMainHandItem();
            case LEFT_HAND -> leon.isLeftHanded() ? leon.getMainHandItem() : leon.getOffhandItem();
            default -> ItemStack.EMPTY;
        };
        // Empty hands render nothing.
        return stack.isEmpty() ? null : stack;
    }

    @Override
    protected ItemDisplayContext getTransformTypeForStack(final GeoBone bone, final ItemStack stack,
            final LeonEntity leon) {
        // The hand bones already select the left/right grip, so the context follows the bone, not handedness.
        return LEFT_HAND.equals(bone.getName()) ?
                ItemDisplayContext.THIRD_PERSON_LEFT_HAND :
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
    }

    @Override
    protected void renderStackForBone(final PoseStack pose, final GeoBone bone, final ItemStack stack,
            final LeonEntity leon, final MultiBufferSource bufferSource, final float partialTick,
            final int lightLevel, final int packedOverlay) {
        // Undo the bone's own rotation, applying X, Y then Z.
        final boolean leftHand = LEFT_HAND.equals(bone.getName());
        // Rotations do not commute, so reordering these three changes the item's orientation.
        pose.mulPose(Axis.XP.rotation(-bone.getRotX()));
        pose.mulPose(Axis.YP.rotation(-bone.getRotY()));
        pose.mulPose(Axis.ZP.rotation(-bone.getRotZ()));
        // This lookup must agree with the one after rendering, or the sword grip and the spirit
        // effects will separate.
        if (MOONLIGHT.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()))) {
            // Use Moonlight's own grip offset.
            pose.translate(leftHand ? -MOONLIGHT_GRIP_X : MOONLIGHT_GRIP_X, MOONLIGHT_GRIP_Y,
                    MOONLIGHT_GRIP_Z);
        } else {
            // Other items use the generic hand-gap correction.
            pose.translate(leftHand ? -HELD_ITEM_OUTWARD_OFFSET : HELD_ITEM_OUTWARD_OFFSET, 0.0F,
                    -HELD_ITEM_FORWARD_OFFSET);
        }
        // Convert bone-local Y from the attachment axis to the item model axis.
        pose.mulPose(Axis.XP.rotationDegrees(-90.0F));
        // The left-hand flag and the bone-based display context keep mirrored grips consistent.
        // The entity id seeds the item render.
        Minecraft.getInstance().getItemRenderer().renderStatic(leon, stack,
                getTransformTypeForStack(bone, stack, leon), leftHand, pose, bufferSource, leon.level(),
                lightLevel, packedOverlay, leon.getId());
        // Called on the same pose after all offsets, so the effects share the item's final
        // transform.
        if (MOONLIGHT.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()))) {
            leonRenderer.spiritEffects().sword(pose, bufferSource, leon,
                    stack, getTransformTypeForStack(bone, stack, leon), leftHand, partialTick);
        }
    }
}
