// Stand-in for GeckoLib's GeoModel: bakes geo and animation JSON.
package software.bernie.geckolib.model;
import com.google.gson.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.*;
public abstract class GeoModel<T extends GeoAnimatable> {
    private static final int[][] FACES = {{6, 2, 0, 4}, {3, 7, 5, 1}, {2, 3, 1, 0}, {7, 6, 4, 5}, {2, 6, 7, 3}, {4, 0, 1, 5}};
    private static final float[][] NORMALS = {{0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, -1, 0}};
    private final Map<ResourceLocation, Map<String, GeoBone>> models = new HashMap<>();
    private final Map<ResourceLocation, Map<String, Clip>> animations = new HashMap<>();
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
    public Map<String, GeoBone> getBones(T animatable) { return models.computeIfAbsent(getModelResource(animatable), id -> bake(read(id, "model"))); }
    public Clip getClip(T animatable, String name) {
        Clip clip = animations.computeIfAbsent(getAnimationResource(animatable), id -> clips(read(id, "animation"))).get(name);
        if (clip == null) Minecraft.getInstance().warn("missing clip " + name);
        return clip;
    }
    private static JsonObject read(ResourceLocation id, String kind) {
        if (!Minecraft.getInstance().checkResource(kind, id)) return new JsonObject();
        return JsonParser.parseReader(new java.io.InputStreamReader(GeoModel.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath()))).getAsJsonObject();
    }
    private static Map<String, GeoBone> bake(JsonObject json) {
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        if (!json.has("minecraft:geometry")) return bones;
        JsonObject geo = json.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject(), size = geo.getAsJsonObject("description");
        float width = size.get("texture_width").getAsFloat(), height = size.get("texture_height").getAsFloat();
        List<JsonObject> list = geo.getAsJsonArray("bones").asList().stream().map(JsonElement::getAsJsonObject).toList();
        for (JsonObject b : list) {
            float[] p = vec(b, "pivot");
            GeoBone bone = new GeoBone(b.get("name").getAsString(), new float[] {-p[0], p[1], p[2]}, radians(vec(b, "rotation")));
            if (b.has("cubes")) b.getAsJsonArray("cubes").forEach(c -> bone.cubes.add(cube(c.getAsJsonObject(), width, height)));
            bones.put(bone.name, bone);
        }
        for (JsonObject b : list) {
            GeoBone bone = bones.get(b.get("name").getAsString());
            if (b.has("parent") && (bone.parent = bones.get(b.get("parent").getAsString())) != null) bone.parent.children.add(bone);
        }
        return bones;
    }
    private static GeoCube cube(JsonObject c, float width, float height) {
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
        return new GeoCube(quads, new Vec3(-p[0], p[1], p[2]), new Vec3(r[0], r[1], r[2]), new Vec3(x, y, z), 0, false);
    }
    private static float[] vec(JsonObject o, String key) { return o.has(key) && o.get(key).isJsonArray() ? values(o.get(key)) : new float[3]; }
    private static float[] values(JsonElement v) {
        JsonArray a = v.getAsJsonArray();
        return new float[] {a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.size() > 2 ? a.get(2).getAsFloat() : 0};
    }
    private static float[] radians(float[] d) { return new float[] {(float) Math.toRadians(-d[0]), (float) Math.toRadians(-d[1]), (float) Math.toRadians(d[2])}; }
    private static Map<String, Clip> clips(JsonObject json) {
        Map<String, Clip> clips = new HashMap<>();
        if (json.has("animations")) json.getAsJsonObject("animations").asMap().forEach((name, element) -> {
            JsonObject a = element.getAsJsonObject();
            Map<String, TreeMap<Double, float[]>> channels = new HashMap<>();
            if (a.has("bones")) a.getAsJsonObject("bones").asMap().forEach((bone, b) -> b.getAsJsonObject().asMap().forEach((channel, value) -> {
                TreeMap<Double, float[]> frames = channels.computeIfAbsent(channel + ":" + bone, k -> new TreeMap<>());
                if (value.isJsonArray()) frames.put(0.0, values(value));
                else value.getAsJsonObject().asMap().forEach((time, frame) -> frames.put(Double.parseDouble(time) * 20, values(frame)));
            }));
            clips.put(name, new Clip(a.has("animation_length") ? a.get("animation_length").getAsDouble() * 20 : channels.values().stream().mapToDouble(TreeMap::lastKey).max().orElse(0), channels));
        });
        return clips;
    }
    public record Clip(double length, Map<String, TreeMap<Double, float[]>> channels) {
        public float[] sample(String bone, String channel, double tick) {
            TreeMap<Double, float[]> frames = channels.get(channel + ":" + bone);
            if (frames == null) return null;
            var a = frames.floorEntry(tick);
            var b = frames.ceilingEntry(tick);
            if (a == null || b == null) return (a == null ? b : a).getValue();
            float f = a.getKey().equals(b.getKey()) ? 0 : (float) ((tick - a.getKey()) / (b.getKey() - a.getKey())), out[] = new float[3];
            for (int i = 0; i < 3; i++) out[i] = a.getValue()[i] + (b.getValue()[i] - a.getValue()[i]) * f;
            return out;
        }
    }
}
