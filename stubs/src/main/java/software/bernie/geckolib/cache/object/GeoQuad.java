// Stand-in for GeckoLib's GeoQuad: a cube face.
package software.bernie.geckolib.cache.object;
public record GeoQuad(GeoVertex[] vertices, org.joml.Vector3f normal) {}
