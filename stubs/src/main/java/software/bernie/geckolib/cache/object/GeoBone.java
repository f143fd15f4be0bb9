// Stand-in for GeckoLib's GeoBone: pose is rotation, position, scale.
package software.bernie.geckolib.cache.object;
import java.util.*;
public class GeoBone {
    public final String name;
    public final float[] pivot, basePose, pose = new float[9];
    public final List<GeoCube> cubes = new ArrayList<>();
    public final List<GeoBone> children = new ArrayList<>();
    public GeoBone parent;
    public boolean hidden;
    public GeoBone(String name, float[] pivot, float[] r) { this.name = name; this.pivot = pivot; basePose = new float[] {r[0], r[1], r[2], 0, 0, 0, 1, 1, 1}; }
    public String getName() { return name; }
    public float getRotX() { return pose[0]; }
    public float getRotY() { return pose[1]; }
    public float getRotZ() { return pose[2]; }
    public boolean isHidden() { return hidden; }
    public List<GeoCube> getCubes() { return cubes; }
}
