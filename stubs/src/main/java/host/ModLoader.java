// Stand-in for FML's ModLoader: mod, events, data.
package host;

import com.google.gson.*;
import io.github.manasmods.tensura.Tensura;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.NaturalSpawner;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

final class ModLoader {
    static ModContainer mod;

    static void load(Commands commands) {
        try {
            EntityType.bootstrap();
            CreativeModeTabs.bootstrap();
            Tensura.init();
            Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
            List<String> files;
            try (var walk = Files.walk(root)) {
                files = walk.filter(Files::isRegularFile).map(f -> root.relativize(f).toString().replace('\\', '/')).sorted().toList();
            }
            IEventBus modBus = BusBuilder.builder().build();
            for (String name : files) {
                if (!name.endsWith(".class") || name.contains("-")) continue;
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader());
                EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
                if (!c.isAnnotationPresent(Mod.class)) continue;
                mod = new ModContainer(c.getAnnotation(Mod.class).value()) {};
                var ctor = c.getConstructors()[0];
                ctor.newInstance(Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? mod : null).toArray());
            }
            modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
            modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new RegisterSpawnPlacementsEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) modBus.post(new BuildCreativeModeTabContentsEvent(tab));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
            for (String name : files) {
                String[] p = name.split("/", 4);
                if (name.endsWith(".json") && p.length == 4 && (p[0].equals("data") || p[2].equals("lang")))
                    loadJson(p[1], p[2], p[3].substring(0, p[3].length() - 5), JsonParser.parseString(Files.readString(root.resolve(name))).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadJson(String namespace, String kind, String path, JsonObject json) {
        if (kind.equals("lang")) Language.getInstance().load(new Gson().fromJson(json, Map.class));
        else if (kind.equals("damage_type"))
            BuiltInRegistries.DAMAGE_TYPE.register(ResourceLocation.fromNamespaceAndPath(namespace, path), new DamageType(json.get("message_id").getAsString()));
        else if (kind.equals("entity") && path.startsWith("ep/")) TensuraStorages.loadEntityEP(json);
        else if (kind.equals("tags")) {
            String[] tag = path.split("/", 2);
            TagLoader.add(TagKey.create((ResourceKey) ResourceKey.createRegistryKey(ResourceLocation.parse(tag[0])), ResourceLocation.fromNamespaceAndPath(namespace, tag[1])),
                    json.getAsJsonArray("values").asList().stream().map(e -> ResourceLocation.parse(e.getAsString())).toList());
        } else if (path.startsWith("biome_modifier/") && json.get("type").getAsString().equals("neoforge:add_spawns")) {
            JsonObject s = json.getAsJsonObject("spawners");
            NaturalSpawner.addSpawn(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(s.get("type").getAsString())),
                    s.get("weight").getAsInt(), s.get("minCount").getAsInt(), s.get("maxCount").getAsInt());
        }
    }
}
