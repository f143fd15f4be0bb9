// Stand-in for GeckoLib's AnimationState: what a controller's handler sees.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final float partialTick;
    private final AnimationController<T> controller;

    public AnimationState(float partialTick, AnimationController<T> controller) {
        this.partialTick = partialTick;
        this.controller = controller;
    }

    public float getPartialTick() { return partialTick; }

    public AnimationController<T> getController() { return controller; }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
