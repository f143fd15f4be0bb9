// Stand-in for GeckoLib's AnimationController: plays clips on bones.
package software.bernie.geckolib.animation;
import java.util.*;
import java.util.function.Function;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.keyframe.BoneAnimationQueue;
import software.bernie.geckolib.animation.state.BoneSnapshot;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
public class AnimationController<T extends GeoAnimatable> {
    private static final String[] CHANNELS = {"rotation", "position", "scale"};
    protected final T animatable;
    private final AnimationStateHandler<T> handler;
    private final Map<String, BoneAnimationQueue> queues = new HashMap<>();
    private Function<T, EasingType> easing = a -> null;
    private int transitionTicks;
    private State animationState = State.STOPPED;
    private RawAnimation current;
    private Map<String, float[]> from;
    private boolean needsReset, resetTick;
    private double tickOffset;
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationController.AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable; transitionTicks = transitionTickTime; handler = animationHandler;
    }
    public AnimationController<T> setOverrideEasingTypeFunction(Function<T, EasingType> easingTypeFunction) { easing = easingTypeFunction; return this; }
    public AnimationController<T> transitionLength(int ticks) { transitionTicks = ticks; return this; }
    public AnimationController.State getAnimationState() { return animationState; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    public Map<String, BoneAnimationQueue> getBoneAnimationQueues() { return queues; }
    public void forceAnimationReset() { needsReset = true; }
    public void setAnimation(RawAnimation animation) {
        if (!needsReset && animation.equals(current)) return;
        needsReset = false; resetTick = true; from = null;
        current = animation;
        animationState = transitionTicks > 0 ? State.TRANSITIONING : State.RUNNING;
    }
    public void process(GeoModel<T> model, AnimationState<T> state, Map<String, GeoBone> bones, Map<String, BoneSnapshot> snapshots, double seekTime, boolean crashWhenCantFindBone) {
        if (handler.handle(state) == PlayState.STOP) {
            animationState = State.STOPPED;
            current = null;
        } else if (current != null) {
            double tick = adjustTick(seekTime);
            if (animationState == State.TRANSITIONING && tick >= transitionTicks) {
                animationState = State.RUNNING;
                resetTick = true;
                tick = adjustTick(seekTime);
            }
            queues.clear();
            if (animationState == State.TRANSITIONING) {
                if (from == null) { from = new HashMap<>(); snapshots.forEach((bone, snapshot) -> from.put(bone, snapshot.pose.clone())); }
                EasingType ease = easing.apply(animatable);
                double progress = tick / transitionTicks;
                pose(model.getClip(animatable, current.stages.getFirst().name()), 0, bones, ease == null ? progress : ease.apply(progress));
            } else {
                animationState = State.RUNNING;
                for (int i = 0; i < current.stages.size(); i++) {
                    RawAnimation.Stage stage = current.stages.get(i);
                    GeoModel.Clip clip = model.getClip(animatable, stage.name());
                    double length = clip == null ? 0 : clip.length();
                    if (stage.loop() || tick < length || i == current.stages.size() - 1) {
                        if (stage.loop()) tick = length > 0 ? tick % length : 0;
                        else if (tick >= length) animationState = State.PAUSED;
                        pose(clip, Math.min(tick, length), bones, 1);
                        break;
                    }
                    tick -= length;
                }
            }
        }
        queues.forEach((bone, queue) -> { if (bones.containsKey(bone)) System.arraycopy(queue.pose, 0, bones.get(bone).pose, 0, 9); });
    }
    private void pose(GeoModel.Clip clip, double tick, Map<String, GeoBone> bones, double blend) {
        if (clip != null) bones.forEach((name, bone) -> {
            float[] out = bone.basePose.clone(), start = from == null ? null : from.get(name);
            boolean posed = false;
            for (int c = 0; c < 3; c++) {
                float[] v = clip.sample(name, CHANNELS[c], tick);
                if (v != null) for (int i = 0; i < 3; i++) out[c * 3 + i] = c == 0 ? out[i] + (float) Math.toRadians(i < 2 ? -v[i] : v[i]) : c == 1 && i == 0 ? -v[i] : v[i];
                posed |= v != null;
            }
            if (!posed) return;
            float[] target = queues.computeIfAbsent(name, k -> new BoneAnimationQueue()).pose;
            for (int i = 0; i < 9; i++) target[i] = start == null ? out[i] : (float) (start[i] + (out[i] - start[i]) * blend);
        });
    }
    protected double adjustTick(double tick) {
        if (resetTick) tickOffset = tick;
        resetTick = false;
        return Math.max(tick - tickOffset, 0);
    }
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
    public enum State { RUNNING, TRANSITIONING, PAUSED, STOPPED }
}
