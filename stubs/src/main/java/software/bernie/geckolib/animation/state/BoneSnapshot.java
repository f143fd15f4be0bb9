// Stand-in for GeckoLib's BoneSnapshot: a bone's pose at the end of the last frame.
package software.bernie.geckolib.animation.state;

public class BoneSnapshot {
    public final float[] pose = new float[9];
}
