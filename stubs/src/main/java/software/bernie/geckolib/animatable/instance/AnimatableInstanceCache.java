// Stand-in for GeckoLib's AnimatableInstanceCache: the manager.
package software.bernie.geckolib.animatable.instance;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
public abstract class AnimatableInstanceCache {
    final AnimatableManager<?> manager;
    /**
     * registerControllers runs here; GeckoLib waits for first use.
     */
    protected AnimatableInstanceCache(GeoAnimatable animatable) { manager = new AnimatableManager<>(animatable); }
    public <T extends GeoAnimatable> AnimatableManager<T> getManager() { return (AnimatableManager<T>) manager; }
}
