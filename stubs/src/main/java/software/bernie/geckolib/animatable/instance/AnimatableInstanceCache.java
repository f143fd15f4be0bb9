// Stand-in for GeckoLib's AnimatableInstanceCache: the manager.
package software.bernie.geckolib.animatable.instance;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
public abstract class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager<?> manager;
    protected AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }
    public <T extends GeoAnimatable> AnimatableManager<T> getManager() { return (AnimatableManager<T>) (manager == null ? manager = new AnimatableManager<>(animatable) : manager); }
}
