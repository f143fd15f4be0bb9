// Stand-in for Minecraft's IntegratedServer: mod, level, player, commands.
package host;

import static net.minecraft.commands.Commands.*;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.github.manasmods.tensura.Tensura;
import io.github.manasmods.tensura.entity.template.*;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.NaturalSpawner;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Game {
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static final ArgumentType<Double> NUM = Double::parseDouble;
    private static final EntityArgument TARGETS = EntityArgument.entities();
    private static ModContainer mod;
    private final ServerLevel level = new ServerLevel(0L);
    private final ServerPlayer player = new ServerPlayer(level, "Dev");

    static {
        try {
            load();
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private Game() { player.moveTo(0, 0, 0, 0, 0); level.addFreshEntity(player); }
    public static Game start() { Minecraft.getInstance().reset(); return new Game(); }
    public static ModContainer mod() { return mod; }
    public ServerLevel level() { return level; }
    public ServerPlayer player() { return player; }
    public void tick(int n) { advance(level, n); }
    public void quit() { NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); }

    public String run(String commandLine) {
        boolean console = commandLine.startsWith("console ");
        var out = new StringJoiner("\n");
        try {
            // A console prefix runs the command with no player entity. Output and syntax errors
            // are printed and returned as text rather than shown in chat.
            COMMANDS.execute(console ? commandLine.substring(8) : commandLine, new CommandSourceStack(level, console ? null : player, c -> out.add(c.getString())));
        } catch (CommandSyntaxException e) {
            out.add(e.getMessage());
        }
        String text = out.toString();
        if (!text.isEmpty()) System.out.println(text);
        return text;
    }

    private static void advance(ServerLevel level, int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            // The real client renders on its own clock, but here one frame is rendered after every
            // server tick at partial tick 1. getFirst throws if the level has no player.
            Minecraft.getInstance().renderFrame(level, level.players().getFirst(), 1.0F);
        }
    }

    private static void load() throws Exception {
        registerCommands();
        EntityType.bootstrap();
        CreativeModeTabs.bootstrap();
        Tensura.init();
        Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        // Mod classes are found by walking the folder that holds neoforge.mods.toml, in sorted
        // name order, unlike NeoForge's loader. Names with a hyphen, such as package-info, are
        // skipped.
        var files = Files.walk(root).map(f -> root.relativize(f).toString()).sorted().toList();
        var modBus = BusBuilder.builder().build();
        for (String name : files) {
            if (!name.endsWith(".class") || name.contains("-")) continue;
            var c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Game.class.getClassLoader());
            var subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            if (c.isAnnotationPresent(Mod.class)) c.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, mod = new ModContainer(c.getAnnotation(Mod.class).value()) {});
        }
        List.of(new RegisterEvent(Registries.ENTITY_TYPE), new RegisterEvent(Registries.ITEM), new EntityAttributeCreationEvent(), new RegisterSpawnPlacementsEvent(),
                new RegisterPayloadHandlersEvent()).forEach(modBus::post);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        for (String name : files) {
            String[] p = name.split("/", 4);
            if (!name.endsWith(".json") || p.length < 4) continue;
            var id = ResourceLocation.fromNamespaceAndPath(p[1], p[3].substring(0, p[3].length() - 5));
            var json = JsonParser.parseString(Files.readString(root.resolve(name))).getAsJsonObject();
            // Only lang, damage_type, entity, tags and neoforge data is read; other data kinds are
            // ignored.
            switch (p[2]) {
                case "lang" -> Language.getInstance().load(new Gson().fromJson(json, Map.class));
                case "damage_type" -> BuiltInRegistries.DAMAGE_TYPE.register(id, new DamageType(json.get("message_id").getAsString()));
                case "entity" -> TensuraStorages.loadEntityEP(json);
                case "tags" -> {
                    String[] tag = id.getPath().split("/", 2);
                    TagLoader.add(TagKey.create(ResourceKey.createRegistryKey(ResourceLocation.parse(tag[0])), ResourceLocation.fromNamespaceAndPath(p[1], tag[1])),
                            json.getAsJsonArray("values").asList().stream().map(e -> ResourceLocation.parse(e.getAsString())).toList());
                }
                case "neoforge" -> {
                    var s = json.getAsJsonObject("spawners");
                    // add_spawns is applied with no biome filter, unlike NeoForge, which adds
                    // spawns only to the listed biomes.
                    if (json.get("type").getAsString().equals("neoforge:add_spawns"))
                        NaturalSpawner.addSpawn(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(s.get("type").getAsString())), s.get("weight").getAsInt(), s.get("minCount").getAsInt(), s.get("maxCount").getAsInt());
                }
            }
        }
    }

    private interface Run<T> { String run(CommandContext<CommandSourceStack> c, T target) throws CommandSyntaxException; }

    private interface Text extends Command<CommandSourceStack> {
        String get(CommandContext<CommandSourceStack> c) throws CommandSyntaxException;

        default int run(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
            var s = get(c);
            c.getSource().sendSuccess(() -> Component.literal(s), true);
            return 1;
        }
    }

    private static <T> Text each(Class<T> type, Run<T> run) {
        return c -> {
            var out = new ArrayList<String>();
            for (Entity e : EntityArgument.getEntities(c, "targets")) if (type.isInstance(e)) out.add(run.run(c, type.cast(e)));
            if (out.isEmpty()) throw EntityArgument.NO_ENTITIES_FOUND.create();
            out.removeIf(String::isEmpty);
            return String.join("\n", out);
        };
    }

    private static <T> LiteralArgumentBuilder<CommandSourceStack> on(String name, Class<T> type, Run<T> run) { return literal(name).then(argument("targets", TARGETS).executes(each(type, run))); }
    private static double num(CommandContext<CommandSourceStack> c, String name, double absent) { return Objects.requireNonNullElse(c.getArgument(name, Double.class), absent); }

    private static void registerCommands() {
        Text summon = c -> {
            var level = c.getSource().getLevel();
            var at = c.getSource().getPosition();
            var e = c.getArgument("entity", EntityType.class).create(level);
            e.moveTo(num(c, "x", at.x), num(c, "y", at.y), num(c, "z", at.z), e.getYRot(), e.getXRot());
            if (e instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(e.blockPosition()), MobSpawnType.COMMAND, null);
            level.addFreshEntity(e);
            return "Summoned new " + e.getDisplayName().getString() + " (" + e + ")";
        };
        // Vanilla tick needs a subcommand such as step; this one advances n ticks, 1 by default,
        // and returns a frame summary.
        Text tick = c -> {
            advance(c.getSource().getLevel(), (int) num(c, "n", 1));
            return Minecraft.getInstance().takeFrameSummary();
        };
        // Moves only the source's own player, unlike vanilla tp, which also takes targets.
        Text tp = c -> {
            var p = c.getSource().getPlayerOrException();
            p.moveTo(num(c, "x", 0), num(c, "y", 0), num(c, "z", 0), (float) num(c, "yaw", p.getYRot()), (float) num(c, "pitch", p.getXRot()));
            return "Teleported " + p.getName().getString() + " to " + p.position();
        };
        Text damage = each(Entity.class, (c, t) -> {
            Entity by = c.getArgument("by", Object.class) == null ? null : EntityArgument.getEntities(c, "by").iterator().next();
            var amount = (float) num(c, "amount", 0);
            var sources = t.damageSources();
            return t.hurt(by instanceof ServerPlayer p ? sources.playerAttack(p) : by instanceof LivingEntity l ? sources.mobAttack(l) : sources.generic(), amount)
                    ? "Applied " + amount + " damage to " + t : t + " took no damage";
        });
        Text inventory = each(TensuraHumanoidEntity.class, (c, e) -> {
            var player = c.getSource().getPlayerOrException();
            var page = (int) num(c, "page", -1);
            player.closeContainer();
            if (page < 0) e.openMainInventory(player);
            else e.openSideInventory(player, page);
            return player.getOpenContainer() != null ? "" : e + " refused to open " + (page < 0 ? "its inventory" : "page " + page) + " to " + player;
        });
        // kill here needs targets, while vanilla kill with none kills the sender; reload counts
        // reloaded entities instead of reloading data packs.
        for (var command : List.of(
                literal("summon").then(argument("entity", w -> BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(w)))
                        .executes(summon).then(argument("x", NUM).then(argument("y", NUM).then(argument("z", NUM).executes(summon))))),
                literal("tick").executes(tick).then(argument("n", NUM).executes(tick)),
                literal("tp").then(argument("x", NUM).then(argument("y", NUM).then(argument("z", NUM).executes(tp).then(argument("yaw", NUM).then(argument("pitch", NUM).executes(tp)))))),
                literal("damage").then(argument("targets", TARGETS).then(argument("amount", NUM).executes(damage).then(literal("by").then(argument("by", TARGETS).executes(damage))))),
                literal("reload").executes((Text) c -> "Reloaded " + c.getSource().getLevel().reload() + " entities"),
                on("kill", Entity.class, (c, e) -> { e.kill(); return "Killed " + e; }),
                literal("data").then(literal("get").then(on("entity", Entity.class, (c, e) -> e + " has the following entity data: " + e.saveWithoutId(new CompoundTag())))),
                on("tame", TamableAnimal.class, (c, t) -> { t.tame(c.getSource().getPlayerOrException()); return "Tamed " + t; }),
                on("sit", TamableAnimal.class, (c, t) -> { t.setOrderedToSit(!t.isOrderedToSit()); return t + " ordered to sit: " + t.isOrderedToSit(); }),
                on("wander", TensuraTamableEntity.class, (c, t) -> { t.setWandering(!t.isWandering()); return t + " wandering: " + t.isWandering(); }),
                literal("inventory").then(argument("targets", TARGETS).executes(inventory).then(argument("page", NUM).executes(inventory))),
                literal("use").then(argument("item", w -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(w))).then(argument("x", NUM).then(argument("y", NUM).then(argument("z", NUM).executes((Text) c -> {
                    var item = c.getArgument("item", Item.class);
                    return item.useOn(c.getSource().getLevel(), c.getSource().getPlayerOrException(), BlockPos.containing(num(c, "x", 0), num(c, "y", 0), num(c, "z", 0)))
                            ? "Used " + item : item + " did nothing";
                }))))),
                on("deop", ServerPlayer.class, (c, p) -> { p.setPermissionLevel(0); return "Made " + p.getName().getString() + " no longer a server operator"; }),
                literal("gamemode").then(argument("mode", w -> w.matches("creative|survival") ? w.equals("creative") : null).executes((Text) c -> {
                    // Only creative and survival are accepted, and only for the sender, unlike
                    // vanilla gamemode.
                    var creative = c.getArgument("mode", Boolean.class);
                    c.getSource().getPlayerOrException().setCreative(creative);
                    return "Set own game mode to " + (creative ? "Creative" : "Survival") + " Mode";
                }))))
            COMMANDS.register(command.requires(s -> s.hasPermission(2)));
    }
}
