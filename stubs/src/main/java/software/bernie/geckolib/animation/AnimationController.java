// Stand-in for GeckoLib's AnimationController: steps clip stages.
package software.bernie.geckolib.animation;
import java.util.*;
import java.util.function.Function;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.keyframe.BoneAnimationQueue;
import software.bernie.geckolib.animation.state.BoneSnapshot;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    final AnimationStateHandler<T> handler;
    final Map<String, BoneAnimationQueue> queues = new HashMap<>();
    int transitionTicks;
    State animationState = State.STOPPED;
    RawAnimation current;
    boolean needsReset, resetTick;
    double tickOffset;
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable; transitionTicks = transitionTickTime; handler = animationHandler;
    }
    /**
     * The easing function is ignored here; GeckoLib applies it to keyframe interpolation.
     */
    public AnimationController<T> setOverrideEasingTypeFunction(Function<T, EasingType> easingTypeFunction) { return this; }
    public AnimationController<T> transitionLength(int ticks) { transitionTicks = ticks; return this; }
    public State getAnimationState() { return animationState; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    public Map<String, BoneAnimationQueue> getBoneAnimationQueues() { return queues; }
    public void forceAnimationReset() { needsReset = true; }
    void setAnimation(RawAnimation animation) {
        if (!needsReset && animation.equals(current)) return;
        needsReset = false; resetTick = true;
        current = animation;
        animationState = transitionTicks > 0 ? State.TRANSITIONING : State.RUNNING;
    }
    /**
     * Only advances state and stages; unlike GeckoLib, it moves no bones, ignores the bone maps
     * and crash flag, and fires no keyframe events.
     */
    public void process(GeoModel<T> model, AnimationState<T> state, Map<String, GeoBone> bones, Map<String, BoneSnapshot> snapshots, double seekTime, boolean crashWhenCantFindBone) {
        if (handler.handle(state) == PlayState.STOP) {
            animationState = State.STOPPED;
            current = null;
            return;
        }
        double tick = adjustTick(seekTime);
        if (animationState == State.TRANSITIONING) {
            if (tick < transitionTicks) return;
            animationState = State.RUNNING;
            resetTick = true;
            tick = adjustTick(seekTime);
        }
        animationState = State.RUNNING;
        for (RawAnimation.Stage stage : current.stages) {
            double length = model.getAnimationLength(animatable, stage.name());
            if (stage.loop() || tick < length || stage == current.stages.getLast()) {
                if (!stage.loop() && tick >= length) animationState = State.PAUSED;
                return;
            }
            tick -= length;
        }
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
