// Stand-in for Minecraft's built-in Commands: summon, tick, tp, damage, kill, data and plain Tensura interactions.
package host;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.entity.template.TensuraTamableEntity;
import java.util.StringJoiner;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

import static net.minecraft.commands.Commands.argument;
import static net.minecraft.commands.Commands.literal;

final class HostCommands {
    private static final ArgumentType<Double> NUM = arg(Double::parseDouble);
    private static final ArgumentType<Integer> INT = arg(Integer::parseInt);
    private static final ArgumentType<ResourceLocation> ID = arg(ResourceLocation::parse);
    private static final EntityArgument TARGETS = EntityArgument.entities();

    private HostCommands() {}

    private interface Run<T> {
        String run(CommandContext<CommandSourceStack> c, T value) throws CommandSyntaxException;
    }

    private static <T> ArgumentType<T> arg(Function<String, T> parser) {
        return word -> {
            try {
                return parser.apply(word);
            } catch (RuntimeException e) {
                throw CommandSyntaxException.of("Invalid argument '" + word + "'");
            }
        };
    }

    private static Command<CommandSourceStack> say(Run<Void> run) {
        return c -> {
            String text = run.run(c, null);
            c.getSource().sendSuccess(() -> Component.literal(text), true);
            return 1;
        };
    }

    private static <T> Command<CommandSourceStack> each(Class<T> type, Run<T> run) {
        return say((c, v) -> {
            StringJoiner out = new StringJoiner("\n");
            for (Entity e : EntityArgument.getEntities(c, "targets")) if (type.isInstance(e)) out.add(run.run(c, type.cast(e)));
            if (out.length() == 0) throw new CommandSyntaxException(Component.translatable("argument.entity.notfound.entity"));
            return out.toString();
        });
    }

    private static ArgumentBuilder<CommandSourceStack, ?> targets(Command<CommandSourceStack> command) {
        return argument("targets", TARGETS).executes(command);
    }

    private static ArgumentBuilder<CommandSourceStack, ?> xyz(Command<CommandSourceStack> command, ArgumentBuilder<CommandSourceStack, ?> more) {
        var z = argument("z", NUM).executes(command);
        return argument("x", NUM).then(argument("y", NUM).then(more == null ? z : z.then(more)));
    }

    private static double num(CommandContext<CommandSourceStack> c, String name) { return c.getArgument(name, Double.class); }
    private static BlockPos pos(CommandContext<CommandSourceStack> c) { return BlockPos.containing(num(c, "x"), num(c, "y"), num(c, "z")); }

    static void register(CommandDispatcher<CommandSourceStack> d) {
        for (var command : java.util.List.of(
                literal("summon").then(argument("entity", ID).executes(say((c, v) -> summon(c, false))).then(xyz(say((c, v) -> summon(c, true)), null))),
                literal("tick").executes(say((c, v) -> tick(c, 1))).then(argument("n", INT).executes(say((c, v) -> tick(c, c.getArgument("n", Integer.class))))),
                literal("tp").then(xyz(say((c, v) -> tp(c, c.getSource().getRotation().y, c.getSource().getRotation().x)),
                        argument("yaw", NUM).then(argument("pitch", NUM).executes(say((c, v) -> tp(c, (float) num(c, "yaw"), (float) num(c, "pitch"))))))),
                literal("damage").then(argument("targets", TARGETS).then(argument("amount", NUM).executes(damage(false))
                        .then(literal("by").then(argument("by", TARGETS).executes(damage(true)))))),
                literal("kill").then(targets(each(Entity.class, (c, e) -> { e.kill(); return "Killed " + e; }))),
                literal("data").then(literal("get").then(literal("entity").then(targets(each(Entity.class,
                        (c, e) -> e + " has the following entity data: " + e.saveWithoutId(new CompoundTag())))))),
                literal("tame").then(targets(each(TamableAnimal.class, (c, t) -> {
                    t.tame(c.getSource().getPlayerOrException());
                    return "Tamed " + t;
                }))),
                literal("sit").then(targets(each(TamableAnimal.class, (c, t) -> {
                    t.setOrderedToSit(!t.isOrderedToSit());
                    return t + " ordered to sit: " + t.isOrderedToSit();
                }))),
                literal("wander").then(targets(each(TensuraTamableEntity.class, (c, t) -> {
                    t.setWandering(!t.isWandering());
                    return t + " wandering: " + t.isWandering();
                }))),
                literal("inventory").then(targets(inventory(false)).then(argument("page", INT).executes(inventory(true)))),
                literal("use").then(argument("item", ID).then(xyz(say((c, v) -> use(c)), null))),
                literal("gamemode").then(literal("creative").executes(say((c, v) -> gamemode(c, true))))
                        .then(literal("survival").executes(say((c, v) -> gamemode(c, false))))))
            d.register(command.requires(s -> s.hasPermission(2)));
    }

    private static String summon(CommandContext<CommandSourceStack> c, boolean at) throws CommandSyntaxException {
        ResourceLocation id = c.getArgument("entity", ResourceLocation.class);
        if (!BuiltInRegistries.ENTITY_TYPE.keySet().contains(id)) throw CommandSyntaxException.of("Unknown entity type " + id);
        ServerLevel level = c.getSource().getLevel();
        Entity e = BuiltInRegistries.ENTITY_TYPE.get(id).create(level);
        var p = at ? new net.minecraft.world.phys.Vec3(num(c, "x"), num(c, "y"), num(c, "z")) : c.getSource().getPosition();
        e.moveTo(p.x, p.y, p.z, e.getYRot(), e.getXRot());
        if (e instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(e.blockPosition()), MobSpawnType.COMMAND, null);
        level.addFreshEntity(e);
        return "Summoned new " + e.getDisplayName().getString() + " (" + e + ")";
    }

    private static String tick(CommandContext<CommandSourceStack> c, int n) {
        Game.advance(c.getSource().getLevel(), c.getSource().getEntity(), n);
        return Minecraft.getInstance().takeFrameSummary();
    }

    private static String tp(CommandContext<CommandSourceStack> c, float yaw, float pitch) throws CommandSyntaxException {
        Player p = c.getSource().getPlayerOrException();
        p.moveTo(num(c, "x"), num(c, "y"), num(c, "z"), yaw, pitch);
        return "Teleported " + p.getName().getString() + " to " + p.position();
    }

    private static Command<CommandSourceStack> damage(boolean by) {
        return each(Entity.class, (c, t) -> {
            Entity from = by ? EntityArgument.getEntities(c, "by").iterator().next() : null;
            float amount = (float) num(c, "amount");
            boolean hurt = t.hurt(from instanceof Player p ? t.damageSources().playerAttack(p)
                    : from instanceof LivingEntity l ? t.damageSources().mobAttack(l) : t.damageSources().generic(), amount);
            return hurt ? "Applied " + amount + " damage to " + t : t + " took no damage";
        });
    }

    private static Command<CommandSourceStack> inventory(boolean paged) {
        return each(TensuraHumanoidEntity.class, (c, e) -> {
            Player player = c.getSource().getPlayerOrException();
            if (paged) e.openSideInventory(player, c.getArgument("page", Integer.class));
            else e.openMainInventory(player);
            return "Opened inventory of " + e;
        });
    }

    private static String use(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ResourceLocation id = c.getArgument("item", ResourceLocation.class);
        if (!BuiltInRegistries.ITEM.keySet().contains(id)) throw CommandSyntaxException.of("Unknown item " + id);
        return BuiltInRegistries.ITEM.get(id).useOn(c.getSource().getLevel(), c.getSource().getPlayerOrException(), pos(c)) ? "Used " + id : id + " did nothing";
    }

    private static String gamemode(CommandContext<CommandSourceStack> c, boolean creative) throws CommandSyntaxException {
        c.getSource().getPlayerOrException().setCreative(creative);
        return "Set own game mode to " + (creative ? "Creative" : "Survival") + " Mode";
    }
}
