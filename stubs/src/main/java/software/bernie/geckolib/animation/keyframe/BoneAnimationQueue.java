// Stand-in for GeckoLib's BoneAnimationQueue: unused, clips have no keyframes.
package software.bernie.geckolib.animation.keyframe;
public class BoneAnimationQueue {}
