// Stand-in for GeckoLib's BoneSnapshot: unused, bones keep rest poses.
package software.bernie.geckolib.animation.state;
public class BoneSnapshot {}
