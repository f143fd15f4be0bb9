// Stand-in for GeckoLib's GeoModel: bakes the geo JSON and reads the animation JSON from the classpath.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.io.InputStreamReader;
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

    public Map<String, GeoBone> getBones(T animatable) {
        return models.computeIfAbsent(getModelResource(animatable), id -> bake(read(id, "model")));
    }

    public Clip getClip(T animatable, String name) {
        Clip clip = animations.computeIfAbsent(getAnimationResource(animatable), id -> clips(read(id, "animation"))).get(name);
        if (clip == null) Minecraft.getInstance().warn("missing clip " + name);
        return clip;
    }

    private static JsonObject read(ResourceLocation id, String kind) {
        if (!Minecraft.getInstance().checkResource(kind, id)) return new JsonObject();
        var in = GeoModel.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath());
        return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    private static Map<String, GeoBone> bake(JsonObject json) {
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        if (!json.has("minecraft:geometry")) return bones;
        JsonObject geo = json.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject(), size = geo.getAsJsonObject("description");
        float width = size.get("texture_width").getAsFloat(), height = size.get("texture_height").getAsFloat();
        for (JsonElement element : geo.getAsJsonArray("bones")) {
            JsonObject b = element.getAsJsonObject();
            float[] pivot = vec(b, "pivot");
            GeoBone bone = new GeoBone(b.get("name").getAsString(), new float[] {-pivot[0], pivot[1], pivot[2]}, radians(vec(b, "rotation")));
            if (b.has("cubes")) for (JsonElement cube : b.getAsJsonArray("cubes")) bone.cubes.add(cube(cube.getAsJsonObject(), width, height));
            bones.put(bone.name, bone);
        }
        for (JsonElement element : geo.getAsJsonArray("bones")) {
            JsonObject b = element.getAsJsonObject();
            GeoBone bone = bones.get(b.get("name").getAsString()), parent = b.has("parent") ? bones.get(b.get("parent").getAsString()) : null;
            if (parent != null) parent.children.add(bone);
            bone.parent = parent;
        }
        return bones;
    }

    private static GeoCube cube(JsonObject c, float width, float height) {
        float[] o = vec(c, "origin"), s = vec(c, "size"), pivot = vec(c, "pivot"), uv = c.has("uv") && c.get("uv").isJsonArray() ? vec(c, "uv") : new float[3], rotation = radians(vec(c, "rotation"));
        float inflate = c.has("inflate") ? c.get("inflate").getAsFloat() : 0, in = inflate / 16, u = uv[0], v = uv[1];
        boolean mirror = c.has("mirror") && c.get("mirror").getAsBoolean();
        float[][] axes = {{-(o[0] + s[0]) / 16 - in, -o[0] / 16 + in}, {o[1] / 16 - in, (o[1] + s[1]) / 16 + in}, {o[2] / 16 - in, (o[2] + s[2]) / 16 + in}};
        float[][] rects = {{u + s[2], v + s[2], s[0], s[1]}, {u + 2 * s[2] + s[0], v + s[2], s[0], s[1]}, {u, v + s[2], s[2], s[1]},
                {u + s[2] + s[0], v + s[2], s[2], s[1]}, {u + s[2], v, s[0], s[2]}, {u + s[2] + s[0], v, s[0], s[2]}};
        GeoQuad[] quads = new GeoQuad[6];
        for (int f = 0; f < 6; f++) {
            float[] r = rects[f];
            if (r[2] == 0 || r[3] == 0) continue;
            GeoVertex[] vertices = new GeoVertex[4];
            for (int i = 0; i < 4; i++) {
                int k = FACES[f][i];
                boolean right = (i == 0 || i == 3) != mirror;
                vertices[i] = new GeoVertex(new Vector3f(axes[0][k >> 2 & 1], axes[1][k >> 1 & 1], axes[2][k & 1]),
                        (r[0] + (right ? r[2] : 0)) / width, (r[1] + (i < 2 ? 0 : r[3])) / height);
            }
            quads[f] = new GeoQuad(vertices, new Vector3f(NORMALS[f]));
        }
        return new GeoCube(quads, new Vec3(-pivot[0], pivot[1], pivot[2]), new Vec3(rotation[0], rotation[1], rotation[2]), new Vec3(s[0], s[1], s[2]), inflate, mirror);
    }

    private static float[] vec(JsonObject o, String key) { return o.has(key) ? values(o.get(key)) : new float[3]; }

    private static float[] radians(float[] d) {
        return new float[] {(float) Math.toRadians(-d[0]), (float) Math.toRadians(-d[1]), (float) Math.toRadians(d[2])};
    }

    private static Map<String, Clip> clips(JsonObject json) {
        Map<String, Clip> clips = new HashMap<>();
        if (json.has("animations")) json.getAsJsonObject("animations").asMap().forEach((name, element) -> {
            JsonObject a = element.getAsJsonObject();
            Map<String, Map<String, TreeMap<Double, float[]>>> bones = new HashMap<>();
            double[] last = {0};
            if (a.has("bones")) a.getAsJsonObject("bones").asMap().forEach((bone, channels) -> channels.getAsJsonObject().asMap().forEach((channel, value) -> {
                TreeMap<Double, float[]> frames = new TreeMap<>();
                if (value.isJsonObject() && !value.getAsJsonObject().has("vector")) {
                    value.getAsJsonObject().asMap().forEach((time, frame) -> frames.put(Double.parseDouble(time) * 20, values(frame)));
                } else {
                    frames.put(0.0, values(value));
                }
                last[0] = Math.max(last[0], frames.lastKey());
                bones.computeIfAbsent(bone, k -> new HashMap<>()).put(channel, frames);
            }));
            clips.put(name, new Clip(a.has("animation_length") ? a.get("animation_length").getAsDouble() * 20 : last[0], bones));
        });
        return clips;
    }

    private static float[] values(JsonElement v) {
        if (v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            return values(o.has("vector") ? o.get("vector") : o.has("post") ? o.get("post") : o.get("pre"));
        }
        float[] out = new float[3];
        for (int i = 0; i < 3; i++) {
            JsonElement e = v.isJsonArray() ? v.getAsJsonArray().get(Math.min(i, v.getAsJsonArray().size() - 1)) : v;
            out[i] = e.getAsJsonPrimitive().isNumber() ? e.getAsFloat() : 0;
        }
        return out;
    }

    public record Clip(double length, Map<String, Map<String, TreeMap<Double, float[]>>> bones) {
        public float[] sample(String bone, String channel, double tick) {
            TreeMap<Double, float[]> frames = bones.get(bone).get(channel);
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
