// Stand-in for GeckoLib's GeoModel: reads geo and clip JSON.
package software.bernie.geckolib.model;
import com.google.gson.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.*;
public abstract class GeoModel<T extends software.bernie.geckolib.animatable.GeoAnimatable> {
    static final int[][] FACES = {{6, 2, 0, 4}, {3, 7, 5, 1}, {2, 3, 1, 0}, {7, 6, 4, 5}, {2, 6, 7, 3}, {4, 0, 1, 5}};
    static final float[][] NORMALS = {{0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, -1, 0}};
    final Map<ResourceLocation, Map<String, GeoBone>> models = new HashMap<>();
    final Map<ResourceLocation, JsonObject> animations = new HashMap<>();
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
    /**
     * Bakes lazily on first request per model resource; GeckoLib bakes models into a shared cache
     * on resource reload.
     */
    public Map<String, GeoBone> getBones(T animatable) { return models.computeIfAbsent(getModelResource(animatable), id -> bake(read(id, "model"))); }
    public double getAnimationLength(T animatable, String name) {
        JsonObject file = animations.computeIfAbsent(getAnimationResource(animatable), id -> read(id, "animation"));
        JsonElement clip = file.has("animations") ? file.getAsJsonObject("animations").get(name) : null;
        if (clip == null) Minecraft.getInstance().warn("missing clip " + name);
        return clip == null ? 0 : clip.getAsJsonObject().get("animation_length").getAsDouble() * 20;
    }
    static JsonObject read(ResourceLocation id, String kind) {
        // A missing resource gives an empty object, hence no bones or clips, where GeckoLib fails
        // to find the model.
        return Minecraft.getInstance().checkResource(kind, id) ? JsonParser.parseReader(new java.io.InputStreamReader(GeoModel.class.getResourceAsStream("/assets/" + id.getNamespace() + "/" + id.getPath()))).getAsJsonObject() : new JsonObject();
    }
    static Map<String, GeoBone> bake(JsonObject json) {
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        if (!json.has("minecraft:geometry")) return bones;
        JsonObject geo = json.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject(), size = geo.getAsJsonObject("description");
        float width = size.get("texture_width").getAsFloat(), height = size.get("texture_height").getAsFloat();
        for (JsonElement e : geo.getAsJsonArray("bones")) {
            JsonObject b = e.getAsJsonObject();
            float[] p = vec(b, "pivot");
            GeoBone bone = new GeoBone(b.get("name").getAsString(), b.has("parent") ? b.get("parent").getAsString() : null, new float[] {-p[0], p[1], p[2]}, radians(vec(b, "rotation")));
            if (b.has("cubes")) b.getAsJsonArray("cubes").forEach(c -> bone.cubes.add(cube(c.getAsJsonObject(), width, height)));
            bones.put(bone.name, bone);
        }
        return bones;
    }
    static GeoCube cube(JsonObject c, float width, float height) {
        float[] o = vec(c, "origin"), s = vec(c, "size"), p = vec(c, "pivot"), uv = vec(c, "uv"), r = radians(vec(c, "rotation"));
        float u = uv[0], v = uv[1], x = s[0], y = s[1], z = s[2];
        float[][] axes = {{-(o[0] + x) / 16, -o[0] / 16}, {o[1] / 16, (o[1] + y) / 16}, {o[2] / 16, (o[2] + z) / 16}};
        float[][] rects = {{u + z, v + z, x, y}, {u + 2 * z + x, v + z, x, y}, {u, v + z, z, y}, {u + z + x, v + z, z, y}, {u + z, v, x, z}, {u + z + x, v, x, z}};
        GeoQuad[] quads = new GeoQuad[6];
        for (int f = 0; f < 6; f++) {
            float[] q = rects[f];
            GeoVertex[] vertices = new GeoVertex[4];
            for (int i = 0; i < 4; i++) {
                int k = FACES[f][i];
                vertices[i] = new GeoVertex(new Vector3f(axes[0][k >> 2 & 1], axes[1][k >> 1 & 1], axes[2][k & 1]), (q[0] + (i == 0 || i == 3 ? q[2] : 0)) / width, (q[1] + (i < 2 ? 0 : q[3])) / height);
            }
            if (q[2] * q[3] != 0) quads[f] = new GeoQuad(vertices, new Vector3f(NORMALS[f]));
        }
        // Inflate is fixed at 0, mirror at false and per-face UV is not read, all of which
        // GeckoLib's baking honours.
        return new GeoCube(quads, new Vec3(-p[0], p[1], p[2]), new Vec3(r[0], r[1], r[2]), new Vec3(x, y, z), 0, false);
    }
    static float[] vec(JsonObject o, String key) {
        float[] v = new float[3];
        if (o.has(key)) for (int i = 0; i < o.getAsJsonArray(key).size(); i++) v[i] = o.getAsJsonArray(key).get(i).getAsFloat();
        return v;
    }
    static float[] radians(float[] d) {
        for (int i = 0; i < 3; i++) d[i] = (float) Math.toRadians(i < 2 ? -d[i] : d[i]);
        return d;
    }
}
