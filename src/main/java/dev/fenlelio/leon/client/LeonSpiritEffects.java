/*
 * Draws the spirit effects around a Leon entity: a layered translucent blade over the held sword,
 * a fading trail behind its tip during swings, and glowing points and short streaks along the
 * body. Per-entity State lives in a weak map and carries the smoothed attack boost, the trail
 * samples and the body residue from frame to frame. The attached list holds point glows for the
 * current frame only. begin empties that list and updates the boost, sword and bodyPoint queue
 * glows and record samples, and render draws trails, streaks and glows, so queued glows appear
 * only if they are added after begin and before render.
 */
package dev.fenlelio.leon.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.fenlelio.leon.entity.LeonEntity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.ClientHooks;

import org.joml.Matrix4f;
import org.joml.Vector3f;

final class LeonSpiritEffects {
    /**
     * Lifetime of a trail sample in ticks; fade reaches zero at this age and sampleSword drops
     * samples older than this.
     */
    private static final float TRAIL_TICKS = 4.4F;
    /**
     * Upper bound on samples kept per blade, applied together with the age limit.
     */
    private static final int MAX_TRAIL_SAMPLES = 40;
    /**
     * Cap on residue streaks per entity; bodyPoint drops the oldest once it is exceeded.
     */
    private static final int MAX_RESIDUE = 48;
    private final LeonRenderer renderer;
    /**
     * Weak keys let an entity's state be collected once nothing else references the entity.
     */
    private final Map<LeonEntity, State> states = new WeakHashMap<>();
    /**
     * Point glows for the frame being drawn, shared by all entities, emptied in begin and drawn in
     * render at full strength.
     */
    private final ArrayList<Glow> attached = new ArrayList<>(20);

    LeonSpiritEffects(LeonRenderer renderer) {
        this.renderer = renderer;
    }

    void begin(LeonEntity leon, float partialTick) {
        attached.clear();
        State state = state(leon);
        float frame = leon.tickCount + partialTick;
        // Reset after time jumps, invisibility, or when no spirit effect is active.
        if (frame < state.lastFrame || frame - state.lastFrame > 10.0F
                || leon.isInvisible()
                || (!leon.isSpiritBodyActive() && !leon.isSpiritSwordActive())) {
            // Clearing drops trail samples, body positions and residue and zeroes the boost;
            // lastFrame is kept and overwritten below.
            state.clear();
        }
        float targetBoost = leon.isSpiritSwordSwinging() ? 1.0F : 0.0F;
        // Elapsed ticks are clamped to one, so a long gap moves the boost no further than one tick
        // would; after a backward jump this is zero and the boost stays at its cleared zero for
        // this frame.
        float delta = Mth.clamp(frame - state.lastFrame, 0.0F, 1.0F);
        // Rise quickly while swinging, decay slowly afterwards.
        float response = targetBoost > state.attackBoost ? 0.6F : 0.16F;
        // Exponential approach: starting from 0 during a swing with delta 1, the boost goes to 0.6
        // and then 0.84; after the swing ends, 1.0 falls to 0.84 in one tick. The factor never
        // exceeds one, so the boost stays between 0 and 1.
        state.attackBoost += (targetBoost - state.attackBoost) * Math.min(1.0F, response * delta);
        state.lastFrame = frame;
    }

    /**
     * Smoothed swing intensity as last updated by begin; LeonSpiritLayer reads it to brighten the
     * body shells.
     */
    float attackBoost(LeonEntity leon) {
        return state(leon).attackBoost;
    }

    void sword(PoseStack pose, MultiBufferSource buffers, LeonEntity leon, ItemStack stack,
               ItemDisplayContext display, boolean leftHand, float partialTick) {
        if (!leon.isSpiritSwordActive() || leon.isInvisible()) {
            return;
        }
        float frame = leon.tickCount + partialTick;
        // Brightness multiplier from 1.0 at rest to 1.9 at full attack boost.
        float boost = 1.0F + attackBoost(leon) * 0.9F;
        pose.pushPose();
        BakedModel model = Minecraft.getInstance().getItemRenderer()
                .getModel(stack, leon.level(), leon, leon.getId());
        // The item's camera transforms for this display context put the blade where the item model
        // is drawn; the half-block shift makes the coordinates below run from 0 to 1 across the
        // item.
        ClientHooks.handleCameraTransforms(pose, model, display, leftHand);
        pose.translate(-0.5F, -0.5F, -0.5F);

        VertexConsumer blade = buffers.getBuffer(LeonSpiritRenderTypes.BLADE);
        // Outer layers first, widest and faintest: layer 2 widens each edge by 0.018 with base
        // alpha 0.065, while layer 0 has no growth and alpha 0.44.
        for (int layer = 2; layer >= 0; layer--) {
            float growth = layer * 0.009F;
            float alpha = (layer == 0 ? 0.44F : layer == 1 ? 0.17F : 0.065F) * boost;
            float flicker = 0.9F + 0.1F * Mth.sin(frame * 0.4F);
            // One face just in front of and one just behind the middle plane, each outer layer
            // pushed 0.0005 further out so stacked faces never share a depth. The blade spans
            // heights 0.5 to 2.0, reaching past the item's unit box, and the two faces use
            // different horizontal texture ranges.
            bladeFace(blade, pose.last().pose(), 21.0F / 64.0F - growth, 43.0F / 64.0F + growth,
                    0.5F - growth, 2.0F + growth, 0.4985F - layer * 0.0005F,
                    0.0F, 11.0F / 64.0F, alpha * flicker);
            bladeFace(blade, pose.last().pose(), 21.0F / 64.0F - growth, 43.0F / 64.0F + growth,
                    0.5F - growth, 2.0F + growth, 0.5015F + layer * 0.0005F,
                    9.0F / 64.0F, 20.0F / 64.0F, alpha * flicker);
        }

        // World-space root and tip of the blade, which sampleSword turns into trail samples.
        Vec3 root = renderer.spiritWorldPoint(pose, 0.5F, 0.54F, 0.5F);
        Vec3 tip = renderer.spiritWorldPoint(pose, 0.5F, 1.985F, 0.5F);
        // Index 0 is used for the right hand and 1 for the left, so each hand keeps its own trail.
        sampleSword(state(leon).blades[leftHand ? 1 : 0], leon, root, tip, frame);
        if (particlesEnabled()) {
            // Sparks drifting up along the blade.
            for (int i = 0; i < 3; i++) {
                // Each spark climbs the blade once every 1/0.018, about 55.6 ticks, with the three
                // a third of a cycle apart; at frame 10 they sit at progress 0.18, 0.513 and
                // 0.847, each with a 0.025 circular wobble around the blade axis.
                float progress = (frame * 0.018F + i / 3.0F) % 1.0F;
                Vec3 p = renderer.spiritWorldPoint(pose,
                        0.5F + 0.025F * Mth.cos(frame * 0.21F + i * 2),
                        Mth.lerp(progress, 0.57F, 1.98F),
                        0.5F + 0.025F * Mth.sin(frame * 0.21F + i * 2));
                // Alpha may exceed one at high boost (0.7 × 1.9 = 1.33); drawGlow clamps it.
                attached.add(new Glow(p, Vec3.ZERO, 0.015F + i * 0.004F, 0.7F * boost, frame, 1.0F));
            }
        }
        pose.popPose();
    }

    /**
     * Queues a glow at a body emitter point and records that point's position to derive motion
     * streaks. Nothing is recorded while particles are set to minimal, so no residue builds up
     * then.
     */
    void bodyPoint(LeonEntity leon, String bone, int component, Vec3 worldPoint,
                   float frame, float size, float alpha) {
        if (!particlesEnabled()) {
            return;
        }
        attached.add(new Glow(worldPoint, Vec3.ZERO, size, Math.min(1.0F, alpha), frame, 1.0F));
        State state = state(leon);
        // The key joins bone name and component index, so "body" with 1 gives "body1".
        String key = bone + component;
        Point previous = state.body.get(key);
        // Positions are stored at most once per tick per key; calls in between only add the glow.
        if (previous == null || frame - previous.time >= 1.0F) {
            // A stored position three or more ticks old is too stale to measure motion against and
            // is simply replaced.
            if (previous != null && frame - previous.time < 3.0F) {
                Vec3 delta = worldPoint.subtract(previous.position);
                double speed = delta.length();
                // Only component 0 leaves streaks, and steps shorter than 0.07 or at least 1.4
                // produce none.
                if (speed > 0.07D && speed < 1.4D && component == 0) {
                    // Leave a short streak pointing back along the movement.
                    Vec3 streak = delta.scale(-Math.min(0.3D, speed) / speed);
                    // Residue lives six ticks at half alpha and is drawn both as a streak and as a
                    // glow in render.
                    state.residue.addLast(new Glow(worldPoint, streak, size * 0.8F,
                            0.5F, frame, 6.0F));
                    while (state.residue.size() > MAX_RESIDUE) {
                        state.residue.removeFirst();
                    }
                }
            }
            state.body.put(key, new Point(worldPoint, frame));
        }
    }

    /**
     * Vertices are world points minus the entity's interpolated position, transformed by the
     * current pose.
     */
    void render(LeonEntity leon, PoseStack pose, MultiBufferSource buffers, float partialTick) {
        // Returning here leaves attached untouched; the next begin empties it.
        if (leon.isInvisible() || !leon.isAlive()) {
            return;
        }
        State state = state(leon);
        float frame = leon.tickCount + partialTick;
        VertexConsumer light = buffers.getBuffer(LeonSpiritRenderTypes.LIGHT);
        Matrix4f poseMatrix = pose.last().pose();
        Vec3 origin = leon.getPosition(partialTick);
        // Trails are drawn only while the sword effect is on; otherwise both blades reset, so a
        // later activation starts with no stale trail.
        if (leon.isSpiritSwordActive()) {
            for (Blade blade : state.blades) {
                renderTrail(light, poseMatrix, origin, blade, frame);
            }
        } else {
            for (Blade blade : state.blades) {
                blade.clear();
            }
        }

        // Camera right and up axes, from the unit X and Y vectors rotated by the camera's
        // orientation; glows are squares spanned by these, so they face the camera.
        Vector3f leftVector = new Vector3f(1.0F, 0.0F, 0.0F)
                .rotate(Minecraft.getInstance().gameRenderer.getMainCamera().rotation());
        Vector3f upVector = new Vector3f(0.0F, 1.0F, 0.0F)
                .rotate(Minecraft.getInstance().gameRenderer.getMainCamera().rotation());
        Vec3 left = new Vec3(leftVector);
        Vec3 up = new Vec3(upVector);
        // Drops residue past its life, and residue stamped later than the current frame, which
        // occurs after time moves backwards.
        state.residue.removeIf(glow -> frame - glow.time >= glow.life || frame < glow.time);
        if (leon.isSpiritBodyActive()) {
            for (Glow glow : state.residue) {
                // Quadratic fade: a streak halfway through its six-tick life is drawn at a quarter
                // of its alpha.
                float fade = 1.0F - (frame - glow.time) / glow.life;
                drawStreak(light, poseMatrix, origin, glow, left, fade * fade);
            }
        } else {
            // Without the body effect, residue and stored positions are dropped, so no streak is
            // later measured against a position from before.
            state.residue.clear();
            state.body.clear();
        }
        if (attached.isEmpty() && state.residue.isEmpty()) {
            return;
        }
        // Residue entries here are the same ones drawn as streaks above, so each gets both a
        // streak and a camera-facing glow.
        VertexConsumer glow = buffers.getBuffer(LeonSpiritRenderTypes.GLOW);
        for (Glow effect : attached) {
            drawGlow(glow, poseMatrix, origin, effect, left, up, 1.0F);
        }
        for (Glow effect : state.residue) {
            float fade = 1.0F - (frame - effect.time) / effect.life;
            drawGlow(glow, poseMatrix, origin, effect, left, up, fade * fade);
        }
    }

    /**
     * Takes at most one sample per 0.125 ticks, eight per tick, and adds it to the trail only
     * while the blade moves relative to the entity during a swing.
     */
    private void sampleSword(Blade blade, LeonEntity leon, Vec3 base, Vec3 tip, float frame) {
        Sample last = blade.previous;
        if (last != null && frame - last.time < 0.125F) {
            return;
        }
        boolean moving = false;
        if (last != null) {
            float dt = frame - last.time;
            Vec3 delta = tip.subtract(last.tip);
            // The entity's own velocity over the interval is removed, so walking with the sword
            // held does not count as blade motion.
            Vec3 own = leon.getDeltaMovement().scale(dt);
            Vec3 relative = delta.subtract(own);
            double distance = relative.length();
            // Motion counts only during a swing, after 0 to 1.5 ticks, faster than 0.035 blocks
            // per tick relative to the entity, and with the tip moving under two blocks in total.
            moving = leon.isSpiritSwordSwinging() && dt > 0.0F && dt <= 1.5F
                    && distance > 0.035D * dt && delta.lengthSqr() < 4.0D;
            // A thrust moves along the blade, so only a thin strip near the tip is traced.
            boolean thrust = moving && Math.abs(relative.normalize()
                    .dot(tip.subtract(base).normalize())) > 0.85D;
            // A dot product above 0.85 means the motion lies within about 32 degrees of the blade
            // axis.
            if (thrust) {
                // The traced strip is the last 0.1 block before the tip.
                base = tip.add(tip.subtract(base).normalize().scale(-0.1D));
            } else {
                // Otherwise the trail covers the outer 45% of the blade.
                base = base.lerp(tip, 0.55D);
            }
        } else {
            base = base.lerp(tip, 0.55D);
        }
        if (!moving) {
            // Any still sample ends the current stroke, so the next moving run starts a new one
            // that renderTrail will not join to the old.
            blade.stroke++;
        }
        Sample current = new Sample(base, tip, frame, blade.stroke);
        blade.previous = current;
        if (moving) {
            // A stroke's first moving sample is preceded by the still sample before it, relabelled
            // with the new stroke, so the trail starts where the blade began to move; last is
            // non-null whenever moving is true.
            if (blade.samples.isEmpty() || blade.samples.getLast().stroke != current.stroke) {
                blade.samples.addLast(new Sample(last.base, last.tip, last.time, blade.stroke));
            }
            blade.samples.addLast(current);
        }
        // Trims from the oldest end until no sample is older than 4.4 ticks and at most 40 remain.
        while (!blade.samples.isEmpty()
                && (frame - blade.samples.getFirst().time > TRAIL_TICKS
                || blade.samples.size() > MAX_TRAIL_SAMPLES)) {
            blade.samples.removeFirst();
        }
    }

    /**
     * Joins consecutive samples of the same stroke with two quads: a broad one transparent at the
     * inner edge and a brighter strip over the outer 8% of each sample.
     */
    private static void renderTrail(VertexConsumer consumer, Matrix4f pose, Vec3 origin,
                                    Blade blade, float frame) {
        Sample previous = null;
        for (Sample current : blade.samples) {
            if (previous != null && previous.stroke == current.stroke) {
                float previousAlpha = fade(frame - previous.time);
                float currentAlpha = fade(frame - current.time);
                // Alphas follow the corner order base, tip, tip, base.
                quad(consumer, pose, origin,
                        previous.base, previous.tip, current.tip, current.base,
                        0.0F, previousAlpha * 0.52F, currentAlpha * 0.52F, 0.0F);
                quad(consumer, pose, origin,
                        previous.base.lerp(previous.tip, 0.92D), previous.tip,
                        current.tip, current.base.lerp(current.tip, 0.92D),
                        previousAlpha * 0.24F, previousAlpha * 0.8F, currentAlpha * 0.8F, currentAlpha * 0.24F);
            }
            previous = current;
        }
    }

    /**
     * Squared linear fade over TRAIL_TICKS: age 0 gives 1, age 2.2 gives 0.25, age 4.4 or more
     * gives 0.
     */
    private static float fade(float ageTicks) {
        float alpha = Mth.clamp(1.0F - ageTicks / TRAIL_TICKS, 0.0F, 1.0F);
        return alpha * alpha;
    }

    private static void bladeFace(VertexConsumer consumer, Matrix4f pose, float minX, float maxX,
                                  float minY, float maxY, float z, float minU, float maxU, float alpha) {
        // Alpha in 0 to 255, e.g. 0.44 becomes 112.
        int a = (int) (Mth.clamp(alpha, 0.0F, 1.0F) * 255.0F);
        // The top edge maps to v 0 and the bottom to v 0.75, so only the upper three quarters of
        // the texture's height is used.
        bladeVertex(consumer, pose, minX, maxY, z, minU, 0.0F, a);
        bladeVertex(consumer, pose, maxX, maxY, z, maxU, 0.0F, a);
        bladeVertex(consumer, pose, maxX, minY, z, maxU, 0.75F, a);
        bladeVertex(consumer, pose, minX, minY, z, minU, 0.75F, a);
    }

    private static void bladeVertex(VertexConsumer consumer, Matrix4f pose, float x, float y,
                                    float z, float u, float v, int alpha) {
        consumer.addVertex(pose, x, y, z)
                .setUv(u, v)
                .setColor(255, 255, 255, alpha)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(LightTexture.FULL_BRIGHT)
                .setNormal(0.0F, 1.0F, 0.0F);
    }

    /**
     * Camera-facing square with half-width glow.size centred on the glow, textured with the whole
     * image.
     */
    private static void drawGlow(VertexConsumer consumer, Matrix4f pose, Vec3 origin, Glow glow,
                                 Vec3 left, Vec3 up, float fade) {
        Vec3 l = left.scale(glow.size);
        Vec3 u = up.scale(glow.size);
        Vec3 p = glow.position.subtract(origin);
        int alpha = (int) (Mth.clamp(glow.alpha * fade, 0.0F, 1.0F) * 255.0F);
        glowVertex(consumer, pose, p.subtract(l).add(u), 0.0F, 0.0F, alpha);
        glowVertex(consumer, pose, p.add(l).add(u), 1.0F, 0.0F, alpha);
        glowVertex(consumer, pose, p.add(l).subtract(u), 1.0F, 1.0F, alpha);
        glowVertex(consumer, pose, p.subtract(l).subtract(u), 0.0F, 1.0F, alpha);
    }

    private static void glowVertex(VertexConsumer consumer, Matrix4f pose, Vec3 point,
                                   float u, float v, int alpha) {
        consumer.addVertex(pose, (float) point.x, (float) point.y, (float) point.z)
                .setUv(u, v)
                .setColor(255, 255, 255, alpha)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(LightTexture.FULL_BRIGHT)
                .setNormal(0.0F, 0.0F, 1.0F);
    }

    /**
     * Flat band from the glow position along its streak vector, glow.size wide across the camera's
     * right axis, opaque at the start and fading to zero at the end; glows with a zero streak draw
     * nothing.
     */
    private static void drawStreak(VertexConsumer consumer, Matrix4f pose, Vec3 origin, Glow glow,
                                   Vec3 left, float fade) {
        Vec3 start = glow.position;
        float alpha = Math.min(1.0F, glow.alpha * fade);
        if (glow.streak.lengthSqr() > 0.0D) {
            Vec3 end = start.add(glow.streak);
            Vec3 side = left.scale(glow.size * 0.5D);
            quad(consumer, pose, origin,
                    start.add(side), start.subtract(side), end.subtract(side), end.add(side),
                    alpha, alpha, 0.0F, 0.0F);
        }
    }

    /**
     * Corners are passed going round the quad, each made relative to origin and given its own
     * alpha.
     */
    private static void quad(VertexConsumer consumer, Matrix4f pose, Vec3 origin,
                             Vec3 first, Vec3 second, Vec3 third, Vec3 fourth,
                             float a, float b, float c, float d) {
        vertex(consumer, pose, first.subtract(origin), a);
        vertex(consumer, pose, second.subtract(origin), b);
        vertex(consumer, pose, third.subtract(origin), c);
        vertex(consumer, pose, fourth.subtract(origin), d);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, Vec3 point, float alpha) {
        // Position and color only, matching the LIGHT render type's vertex format.
        consumer.addVertex(pose, (float) point.x, (float) point.y, (float) point.z)
                .setColor(240, 249, 255, (int) (Mth.clamp(alpha, 0.0F, 1.0F) * 255.0F));
    }

    private static boolean particlesEnabled() {
        // Any particle setting above minimal enables the sparks, body glows and residue.
        return Minecraft.getInstance().options.particles().get() != ParticleStatus.MINIMAL;
    }

    private State state(LeonEntity leon) {
        return states.computeIfAbsent(leon, ignored -> new State());
    }

    /**
     * A point glow or residue entry: streak is the offset drawn by drawStreak, zero for plain
     * glows, time is the frame it was created and life its lifetime in ticks.
     */
    private record Glow(Vec3 position, Vec3 streak, float size, float alpha,
                        float time, float life) {}

    /**
     * Last stored emitter position and the frame it was taken.
     */
    private record Point(Vec3 position, float time) {}

    /**
     * Trail sample: trimmed root and tip in world space, its frame and its stroke; only samples
     * with equal stroke are joined.
     */
    private record Sample(Vec3 base, Vec3 tip, float time, int stroke) {}

    /**
     * Trail state for one hand: kept samples, the most recent sample whether kept or not, and the
     * stroke counter.
     */
    private static final class Blade {
        final ArrayDeque<Sample> samples = new ArrayDeque<>();
        Sample previous;
        int stroke;

        void clear() {
            this.samples.clear();
            this.previous = null;
            // Advancing the stroke as well keeps any later sample from sharing a stroke number
            // with samples taken before the reset.
            this.stroke++;
        }
    }

    private static final class State {
        final Blade[] blades = {new Blade(), new Blade()};
        /**
         * Last stored position per bone-and-component key, used by bodyPoint.
         */
        final Map<String, Point> body = new HashMap<>();
        final ArrayDeque<Glow> residue = new ArrayDeque<>();
        /**
         * Frame time seen by the previous begin, used to detect time jumps and to measure elapsed
         * ticks.
         */
        float lastFrame;
        float attackBoost;

        void clear() {
            for (Blade blade : blades) {
                blade.clear();
            }
            this.body.clear();
            this.residue.clear();
            // lastFrame is left as is; begin overwrites it right after clearing.
            this.attackBoost = 0.0F;
        }
    }
}
