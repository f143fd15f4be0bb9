// Stand-in for GeckoLib's EasingType: maps blend progress 0..1 to eased progress.
package software.bernie.geckolib.animation;

@FunctionalInterface
public interface EasingType {
    EasingType LINEAR = t -> t;
    EasingType EASE_IN_OUT_SINE = t -> (1 - Math.cos(Math.PI * t)) / 2;

    double apply(double progress);
}
