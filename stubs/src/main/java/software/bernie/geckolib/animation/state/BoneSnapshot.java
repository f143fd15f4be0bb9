// Stand-in for GeckoLib's BoneSnapshot: a bone's last pose.
package software.bernie.geckolib.animation.state;
public class BoneSnapshot {
    public final float[] pose = new float[9];
}
