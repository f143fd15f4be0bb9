// Stand-in for GeckoLib's AnimatableManager: the controllers.
package software.bernie.geckolib.animation;
import java.util.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
public class AnimatableManager<T extends GeoAnimatable> {
    /**
     * A list; GeckoLib stores controllers in a map by name.
     */
    public final List<AnimationController<T>> controllers = new ArrayList<>();
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar((List) controllers)); }
    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) { Collections.addAll(this.controllers, controllers); return this; }
    }
}
