// Stand-in for GeckoLib's GeoVertex: a corner with UV.
package software.bernie.geckolib.cache.object;
public record GeoVertex(org.joml.Vector3f position, float texU, float texV) {}
