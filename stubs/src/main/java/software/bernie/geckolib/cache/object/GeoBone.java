// Stand-in for GeckoLib's GeoBone: a posed group of cubes.
package software.bernie.geckolib.cache.object;
import java.util.*;
/**
 * Lacks the position, scale and child bones that GeckoLib's GeoBone carries.
 */
public class GeoBone {
    public final String name, parent;
    public final float[] pivot, rotation;
    public final List<GeoCube> cubes = new ArrayList<>();
    public boolean hidden;
    public GeoBone(String name, String parent, float[] pivot, float[] rotation) { this.name = name; this.parent = parent; this.pivot = pivot; this.rotation = rotation; }
    public String getName() { return name; }
    public float getRotX() { return rotation[0]; }
    public float getRotY() { return rotation[1]; }
    public float getRotZ() { return rotation[2]; }
    public boolean isHidden() { return hidden; }
    public List<GeoCube> getCubes() { return cubes; }
}
