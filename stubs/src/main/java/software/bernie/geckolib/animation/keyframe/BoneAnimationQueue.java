// Stand-in for GeckoLib's BoneAnimationQueue: a controller's latest pose for one bone.
package software.bernie.geckolib.animation.keyframe;

public class BoneAnimationQueue {
    public final float[] pose = new float[9];
}
