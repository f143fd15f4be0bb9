// Stand-in for GeckoLib's EasingType: easing curves.
package software.bernie.geckolib.animation;
public interface EasingType {
    EasingType EASE_IN_OUT_SINE = t -> (1 - Math.cos(Math.PI * t)) / 2;
    double apply(double progress);
}
