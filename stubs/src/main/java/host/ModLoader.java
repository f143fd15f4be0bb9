// Stand-in for FML's ModLoader: finds the mod on the classpath, fires its events and loads its data.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import io.github.manasmods.tensura.Tensura;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.NaturalSpawner;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

final class ModLoader {
    private static final ClassLoader CL = ModLoader.class.getClassLoader();
    private static final Map<String, ResourceKey<? extends Registry<?>>> TAG_KINDS =
            Map.of("entity_type", Registries.ENTITY_TYPE, "damage_type", Registries.DAMAGE_TYPE, "item", Registries.ITEM);

    static ModContainer mod;

    private ModLoader() {}

    static void load(Commands commands) {
        try {
            EntityType.bootstrap();
            CreativeModeTabs.bootstrap();
            Tensura.init();
            loadMod(commands);
            loadData();
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static void loadMod(Commands commands) throws Exception {
        String modId;
        try (Reader r = reader("META-INF/neoforge.mods.toml")) {
            modId = new TomlParser().parse(r).<List<Config>>get("mods").getFirst().get("modId");
        }
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = mod = new ModContainer(modId) {};
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : list("dev/fenlelio")) {
            if (!name.endsWith(".class") || name.endsWith("-info.class")) continue;
            Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, CL);
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
        Constructor<?> ctor = modClass.getDeclaredConstructors()[0];
        ctor.newInstance(Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus
                : t == ModContainer.class ? container : t == Dist.class ? Dist.CLIENT : null).toArray());
        for (Class<?> c : subscribers)
            (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterEvent(Registries.MOB_EFFECT, BuiltInRegistries.MOB_EFFECT));
        modBus.post(new RegisterEvent(Registries.ATTRIBUTE, BuiltInRegistries.ATTRIBUTE));
        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadData() throws Exception {
        Map<TagKey<?>, JsonArray> tags = new HashMap<>();
        for (String name : list("data")) {
            String[] p = name.split("/", 3);
            if (p.length < 3 || !p[2].endsWith(".json")) continue;
            String ns = p[1], rest = p[2].substring(0, p[2].length() - 5);
            int kindEnd = rest.indexOf('/', 5);
            if (rest.startsWith("damage_type/"))
                BuiltInRegistries.DAMAGE_TYPE.register(ResourceLocation.fromNamespaceAndPath(ns, rest.substring(12)),
                        new DamageType(json(name).get("message_id").getAsString()));
            else if (rest.startsWith("tags/") && kindEnd > 0 && TAG_KINDS.containsKey(rest.substring(5, kindEnd)))
                tags.put(TagKey.create((ResourceKey) TAG_KINDS.get(rest.substring(5, kindEnd)),
                        ResourceLocation.fromNamespaceAndPath(ns, rest.substring(kindEnd + 1))), json(name).getAsJsonArray("values"));
            else if (rest.startsWith("entity/ep/")) TensuraStorages.loadEntityEP(json(name));
            else if (rest.startsWith("neoforge/biome_modifier/")) addSpawns(json(name));
        }
        for (int pass = 0; pass <= tags.size(); pass++)
            tags.forEach((tag, values) -> {
                List<ResourceLocation> ids = new ArrayList<>();
                for (JsonElement e : values) {
                    String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (v.startsWith("#")) ids.addAll(TagLoader.values(TagKey.create((ResourceKey) tag.registry(), ResourceLocation.parse(v.substring(1)))));
                    else ids.add(ResourceLocation.parse(v));
                }
                TagLoader.add(tag, ids);
            });
        for (String name : list("assets")) {
            if (!name.endsWith("/lang/en_us.json")) continue;
            Map<String, String> lang = new HashMap<>();
            json(name).entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
            Language.getInstance().load(lang);
        }
    }

    private static void addSpawns(JsonObject modifier) {
        if (!"neoforge:add_spawns".equals(modifier.get("type").getAsString())) return;
        JsonElement spawners = modifier.get("spawners");
        JsonArray list = spawners.isJsonArray() ? spawners.getAsJsonArray() : new JsonArray();
        if (spawners.isJsonObject()) list.add(spawners);
        for (JsonElement e : list) {
            JsonObject s = e.getAsJsonObject();
            NaturalSpawner.addSpawn(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(s.get("type").getAsString())),
                    s.get("weight").getAsInt(), s.get("minCount").getAsInt(), s.get("maxCount").getAsInt());
        }
    }

    private static Reader reader(String name) {
        return new InputStreamReader(CL.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    private static JsonObject json(String name) throws Exception {
        try (Reader r = reader(name)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static Set<String> list(String prefix) throws Exception {
        Set<String> out = new TreeSet<>();
        for (URL url : Collections.list(CL.getResources(prefix))) {
            if (url.getProtocol().equals("jar")) {
                String path = url.getPath();
                try (JarFile jar = new JarFile(Path.of(new URI(path.substring(0, path.indexOf("!/")))).toFile())) {
                    jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix + "/") && !n.endsWith("/")).forEach(out::add);
                }
            } else {
                Path dir = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(Files::isRegularFile).forEach(f -> out.add(prefix + "/" + dir.relativize(f).toString().replace('\\', '/')));
                }
            }
        }
        return out;
    }
}
