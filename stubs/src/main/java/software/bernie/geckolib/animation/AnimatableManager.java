// Stand-in for GeckoLib's AnimatableManager: the controllers.
package software.bernie.geckolib.animation;
import java.util.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.state.BoneSnapshot;
public class AnimatableManager<T extends GeoAnimatable> {
    public final List<AnimationController<T>> controllers = new ArrayList<>();
    public final Map<String, BoneSnapshot> snapshots = new HashMap<>();
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar((List) controllers)); }
    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public AnimatableManager.ControllerRegistrar add(AnimationController<?>... controllers) { this.controllers.addAll(Arrays.asList(controllers)); return this; }
    }
}
