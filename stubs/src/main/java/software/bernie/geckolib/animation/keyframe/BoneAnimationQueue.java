// Stand-in for GeckoLib's BoneAnimationQueue: a bone's pose.
package software.bernie.geckolib.animation.keyframe;
public class BoneAnimationQueue {
    public final float[] pose = new float[9];
}
