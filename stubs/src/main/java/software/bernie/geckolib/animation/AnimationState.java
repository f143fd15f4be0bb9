// Stand-in for GeckoLib's AnimationState: a handler's view.
package software.bernie.geckolib.animation;
/**
 * Lacks GeckoLib's animatable, limb-swing and isMoving fields.
 */
public class AnimationState<T extends software.bernie.geckolib.animatable.GeoAnimatable> {
    final float partialTick;
    final AnimationController<T> controller;
    public AnimationState(float partialTick, AnimationController<T> controller) { this.partialTick = partialTick; this.controller = controller; }
    public float getPartialTick() { return partialTick; }
    public AnimationController<T> getController() { return controller; }
    public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
}
