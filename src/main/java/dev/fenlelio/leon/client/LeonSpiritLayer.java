/*
 * Adds a glowing spirit body to the Leon model during GeckoLib's per-bone rendering while the
 * spirit body effect is on. Each cube of a visible bone gets three slightly inflated shells,
 * brighter on bones whose names start with "Right" as the attack boost read from LeonSpiritEffects
 * rises. For a fixed set of emitter bones, two points orbit the bone's first cube, and their world
 * positions go to LeonSpiritEffects.bodyPoint, which queues glows and streaks that it draws later.
 * Cube centers are computed once and cached in a weak map keyed by cube.
 */
package dev.fenlelio.leon.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.fenlelio.leon.entity.LeonEntity;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtil;

final class LeonSpiritLayer extends GeoRenderLayer<LeonEntity> {
    /**
     * Outward offsets of the three shells, innermost first, paired by index with SHELL_ALPHA.
     */
    private static final float[] SHELL_WIDTH = {0.010F, 0.026F, 0.052F};
    private static final float[] SHELL_ALPHA = {0.36F, 0.17F, 0.065F};
    /**
     * Bones that emit orbiting glow points; names must match the model's bone names exactly.
     */
    private static final Set<String> EMITTERS = Set.of(
            "body", "upBody", "RightLoreArm", "LeftLoreArm", "Right Leg", "Left Leg", "Cloak2");
    private final LeonRenderer leonRenderer;
    private final Map<GeoCube, Vector3f> centers = new WeakHashMap<>();

    LeonSpiritLayer(LeonRenderer renderer) {
        super(renderer);
        this.leonRenderer = renderer;
    }

    @Override
    public void renderForBone(PoseStack poseStack, LeonEntity leon, GeoBone bone, RenderType ignored,
                              MultiBufferSource bufferSource, VertexConsumer ignoredBuffer,
                              float partialTick, int packedLight, int packedOverlay) {
        if (!leon.isSpiritBodyActive() || leon.isInvisible()
                || bone.isHidden() || bone.getCubes().isEmpty()) {
            return;
        }
        String name = bone.getName();
        // Held item and Moonlight bones get neither shells nor glow points.
        if (name.startsWith("held_item") || name.startsWith("Moonlight")) {
            return;
        }

        float attack = leonRenderer.spiritEffects().attackBoost(leon);
        // At full attack boost, bones starting with "Right" get a multiplier of 1.9 and all others
        // 1.16.
        float weaponArm = name.startsWith("Right") ? 0.9F * attack : 0.16F * attack;
        float boost = 1.0F + weaponArm;
        float time = leon.tickCount + partialTick;
        // Slow pulse between 0.88 and 1.0.
        float pulse = 0.94F + 0.06F * Mth.sin(time * 0.16F);
        VertexConsumer faces = bufferSource.getBuffer(LeonSpiritRenderTypes.BODY);

        for (GeoCube cube : bone.getCubes()) {
            // Centre of the cube's vertex bounds, cached so it is computed once per cube.
            Vector3f center = this.centers.computeIfAbsent(cube, LeonSpiritLayer::center);
            poseStack.pushPose();
            // Applies the cube's own rotation about its pivot, so stored vertex positions can be
            // used directly.
            RenderUtil.translateToPivotPoint(poseStack, cube);
            RenderUtil.rotateMatrixAroundCube(poseStack, cube);
            RenderUtil.translateAwayFromPivotPoint(poseStack, cube);
            // Several slightly inflated shells, fainter the further out they sit.
            for (int shell = 0; shell < SHELL_WIDTH.length; shell++) {
                float width = SHELL_WIDTH[shell];
                // The inner shell at boost 1.9 and pulse 1.0 gets 255 × 0.36 × 1.9 ≈ 174; the
                // outer shell at rest about 16.
                int alpha = (int) (255.0F * SHELL_ALPHA[shell] * boost * pulse);
                for (GeoQuad quad : cube.quads()) {
                    if (quad == null) {
                        continue;
                    }
                    GeoVertex[] vertices = quad.vertices();
                    // Vertices go out in reverse order, flipping each face's winding; BODY culls
                    // faces, so this decides which side of each shell is kept.
                    for (int i = vertices.length - 1; i >= 0; i--) {
                        GeoVertex vertex = vertices[i];
                        Vector3f position = vertex.position();
                        float x = expand(position.x(), center.x(), quad.normal().x(), width);
                        float y = expand(position.y(), center.y(), quad.normal().y(), width);
                        float z = expand(position.z(), center.z(), quad.normal().z(), width);
                        faces.addVertex(poseStack.last().pose(), x, y, z)
                                .setUv(vertex.texU(), vertex.texV())
                                .setColor(238, 248, 255, alpha)
                                .setOverlay(OverlayTexture.NO_OVERLAY)
                                .setLight(LightTexture.FULL_BRIGHT)
                                .setNormal(0.0F, 1.0F, 0.0F);
                    }
                }
            }
            poseStack.popPose();
        }

        if (EMITTERS.contains(name)) {
            GeoCube cube = bone.getCubes().getFirst();
            // Always present, since the shell loop above filled it for every cube of this bone.
            Vector3f center = this.centers.get(cube);
            poseStack.pushPose();
            RenderUtil.translateToPivotPoint(poseStack, cube);
            RenderUtil.rotateMatrixAroundCube(poseStack, cube);
            RenderUtil.translateAwayFromPivotPoint(poseStack, cube);
            // Low ten bits of the name hash, 0 to 1023, plus a per-entity offset, so bones and
            // entities orbit out of phase.
            float seed = (name.hashCode() & 1023) + leon.getId() * 0.7F;
            // Two glow points orbiting the first cube of the bone.
            for (int i = 0; i < 2; i++) {
                // The two points sit half a turn apart and orbit at 0.07 radians per tick, about
                // 90 ticks per turn.
                float angle = time * 0.07F + seed + i * (float) Math.PI;
                // A cube 8 wide and 4 deep gives 8/32 + 0.035 = 0.285.
                float radius = (float) Math.max(cube.size().x, cube.size().z) / 32.0F + 0.035F;
                float x = center.x() + Mth.cos(angle) * radius;
                float y = center.y()
                        + Mth.sin(angle * 0.73F + i) * (float) cube.size().y / 32.0F;
                float z = center.z() + Mth.sin(angle) * radius;
                Vec3 world = leonRenderer.spiritWorldPoint(poseStack, x, y, z);
                // The squared sine keeps flicker between 0.45 and 1.0.
                float flicker = 0.45F + 0.55F * Mth.sin(time * 0.25F + seed + i)
                        * Mth.sin(time * 0.25F + seed + i);
                // Component 1 is drawn slightly larger; only component 0 leaves motion streaks.
                leonRenderer.spiritEffects().bodyPoint(
                        leon, name, i, world, time, 0.012F + i * 0.006F, flicker * boost);
            }
            poseStack.popPose();
        }
    }

    // Pushes a vertex away from the cube center; coordinates on the center plane follow the face normal.
    private static float expand(float coordinate, float center, float normal, float width) {
        float direction = coordinate - center;
        // Each axis moves on its own, so corners move diagonally; coordinate 0.25 with center
        // 0.125 and width 0.026 becomes 0.276, and a zero normal component leaves a centred
        // coordinate unchanged.
        float sign = Math.abs(direction) < 0.00001F ? normal : Math.signum(direction);
        return coordinate + sign * width;
    }

    /**
     * Midpoint of the axis-aligned bounds of all non-null quad vertices, in the vertices' own
     * coordinates.
     */
    private static Vector3f center(GeoCube cube) {
        Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
        Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
        for (GeoQuad quad : cube.quads()) {
            if (quad == null) {
                continue;
            }
            for (GeoVertex vertex : quad.vertices()) {
                min.min(vertex.position());
                max.max(vertex.position());
            }
        }
        return min.add(max).mul(0.5F);
    }
}
