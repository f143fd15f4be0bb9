/*
 * Draws Leon through GeckoLib and wraps each frame's draw with the spirit effects. render first
 * records the entity's interpolated world position and the inverse of the incoming pose, then
 * starts the effects. GeckoLib then draws the model and its layers, and the effects are drawn
 * last. Layers use spiritWorldPoint to map bone-local points into world space through that
 * per-frame state.
 */
package dev.fenlelio.leon.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.fenlelio.leon.entity.LeonEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Renders Leon with his held items and spirit effects. */
public final class LeonRenderer extends GeoEntityRenderer<LeonEntity> {
    private final LeonSpiritEffects spiritEffects;
    /**
     * Holds the inverse of the entity-origin pose. It is overwritten on every render call rather
     * than reallocated.
     */
    private final Matrix4f spiritOriginInverse = new Matrix4f();
    private Vec3 spiritOrigin = Vec3.ZERO;

    /** Installs the held item and spirit layers. */
    public LeonRenderer(final EntityRendererProvider.Context context) {
        super(context, new LeonModel());
        spiritEffects = new LeonSpiritEffects(this);
        addRenderLayer(new LeonHeldItemLayer(this));
        addRenderLayer(new LeonSpiritLayer(this));
        shadowRadius = 0.4F;
    }

    @Override
    public void render(final LeonEntity leon, final float entityYaw, final float partialTick,
            final PoseStack poseStack, final MultiBufferSource bufferSource, final int packedLight) {
        // This must run before super.render pushes bone transforms, so it captures the
        // entity-origin frame that spiritWorldPoint measures against.
        spiritOriginInverse.set(poseStack.last().pose()).invert();
        spiritOrigin = leon.getPosition(partialTick);
        spiritEffects.begin(leon, partialTick);
        super.render(leon, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        // This runs after the model pass, during which the held-item layer may already have fed
        // Moonlight's sword effects.
        spiritEffects.render(leon, poseStack, bufferSource, partialTick);
    }

    LeonSpiritEffects spiritEffects() {
        return spiritEffects;
    }

    /** Converts a point on the current transform stack to a world position. */
    Vec3 spiritWorldPoint(final PoseStack poseStack, final float x, final float y, final float z) {
        // The stored inverse is copied before multiplying so the field stays intact for later
        // calls. For example, if the current pose still equals the captured one, the product is
        // the identity and (x, y, z) simply offsets spiritOrigin.
        final Vector3f point = new Matrix4f(spiritOriginInverse).mul(poseStack.last().pose()).transformPosition(
                new Vector3f(x, y, z));
        return spiritOrigin.add(point.x(), point.y(), point.z());
    }

    @Override
    public RenderType getRenderType(final LeonEntity animatable, final ResourceLocation texture,
            final MultiBufferSource bufferSource, final float partialTick) {
        // Cutout rendering preserves exact edges without entity-translucency ordering.
        return RenderType.entityCutout(texture);
    }

    @Override
    protected float getDeathMaxRotation(final LeonEntity animatable) {
        // Leon does not tip over when dying.
        return 0.0F;
    }
}
