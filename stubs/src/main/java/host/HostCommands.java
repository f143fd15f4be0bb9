// Stand-in for Minecraft's built-in commands and Tensura interactions.
package host;

import static net.minecraft.commands.Commands.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.github.manasmods.tensura.entity.template.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

final class HostCommands {
    private static final ArgumentType<Double> NUM = Double::parseDouble;
    private static final EntityArgument TARGETS = EntityArgument.entities();

    private interface Text { String get(CommandContext<CommandSourceStack> c) throws CommandSyntaxException; }
    private interface Run<T> { String run(CommandContext<CommandSourceStack> c, T target) throws CommandSyntaxException; }

    private static Command<CommandSourceStack> say(Text text) {
        return c -> {
            String s = text.get(c);
            if (!s.isEmpty()) c.getSource().sendSuccess(() -> Component.literal(s), true);
            return 1;
        };
    }

    private static <T> Command<CommandSourceStack> each(Class<T> type, Run<T> run) {
        return say(c -> {
            List<String> out = new ArrayList<>();
            for (Entity e : EntityArgument.getEntities(c, "targets")) if (type.isInstance(e)) out.add(run.run(c, type.cast(e)));
            if (out.isEmpty()) throw new CommandSyntaxException(Component.translatable("argument.entity.notfound.entity"));
            out.removeIf(String::isEmpty);
            return String.join("\n", out);
        });
    }

    private static ArgumentBuilder<CommandSourceStack, ?> targets(Command<CommandSourceStack> command) { return argument("targets", TARGETS).executes(command); }
    private static ArgumentBuilder<CommandSourceStack, ?> xyz(ArgumentBuilder<CommandSourceStack, ?> z) { return argument("x", NUM).then(argument("y", NUM).then(z)); }
    private static double num(CommandContext<CommandSourceStack> c, String name) { return c.getArgument(name, Double.class); }
    private static double num(CommandContext<CommandSourceStack> c, String name, double absent) { return c.getArgument(name, Double.class) == null ? absent : num(c, name); }

    static void register(CommandDispatcher<CommandSourceStack> d) {
        Text summon = c -> {
            var level = c.getSource().getLevel();
            var at = c.getSource().getPosition();
            Entity e = c.getArgument("entity", EntityType.class).create(level);
            e.moveTo(num(c, "x", at.x), num(c, "y", at.y), num(c, "z", at.z), e.getYRot(), e.getXRot());
            if (e instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(e.blockPosition()), MobSpawnType.COMMAND, null);
            level.addFreshEntity(e);
            return "Summoned new " + e.getDisplayName().getString() + " (" + e + ")";
        };
        Text tick = c -> {
            Game.advance(c.getSource().getLevel(), c.getSource().getLevel().players().getFirst(), (int) num(c, "n", 1));
            return Minecraft.getInstance().takeFrameSummary();
        };
        Text tp = c -> {
            Player p = c.getSource().getPlayerOrException();
            p.moveTo(num(c, "x"), num(c, "y"), num(c, "z"), (float) num(c, "yaw", p.getYRot()), (float) num(c, "pitch", p.getXRot()));
            return "Teleported " + p.getName().getString() + " to " + p.position();
        };
        Text use = c -> {
            Item item = c.getArgument("item", Item.class);
            return item.useOn(c.getSource().getLevel(), c.getSource().getPlayerOrException(), BlockPos.containing(num(c, "x"), num(c, "y"), num(c, "z")))
                    ? "Used " + item : item + " did nothing";
        };
        Text gamemode = c -> {
            boolean creative = c.getArgument("mode", String.class).equals("creative");
            c.getSource().getPlayerOrException().setCreative(creative);
            return "Set own game mode to " + (creative ? "Creative" : "Survival") + " Mode";
        };
        Run<Entity> damage = (c, t) -> {
            Entity by = c.getArgument("by", Object.class) == null ? null : EntityArgument.getEntities(c, "by").iterator().next();
            float amount = (float) num(c, "amount");
            var sources = t.damageSources();
            return t.hurt(by instanceof Player p ? sources.playerAttack(p) : by instanceof LivingEntity l ? sources.mobAttack(l) : sources.generic(), amount)
                    ? "Applied " + amount + " damage to " + t : t + " took no damage";
        };
        Run<TensuraHumanoidEntity> inventory = (c, e) -> {
            Player player = c.getSource().getPlayerOrException();
            int page = (int) num(c, "page", -1);
            player.closeContainer();
            if (page < 0) e.openMainInventory(player);
            else e.openSideInventory(player, page);
            return player.getOpenContainer() != null ? "" : e + " refused to open " + (page < 0 ? "its inventory" : "page " + page) + " to " + player;
        };
        for (var command : List.of(
                literal("summon").then(argument("entity", w -> BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(w)))
                        .executes(say(summon)).then(xyz(argument("z", NUM).executes(say(summon))))),
                literal("tick").executes(say(tick)).then(argument("n", NUM).executes(say(tick))),
                literal("tp").then(xyz(argument("z", NUM).executes(say(tp)).then(argument("yaw", NUM).then(argument("pitch", NUM).executes(say(tp)))))),
                literal("damage").then(argument("targets", TARGETS).then(argument("amount", NUM).executes(each(Entity.class, damage))
                        .then(literal("by").then(argument("by", TARGETS).executes(each(Entity.class, damage)))))),
                literal("kill").then(targets(each(Entity.class, (c, e) -> { e.kill(); return "Killed " + e; }))),
                literal("data").then(literal("get").then(literal("entity").then(targets(each(Entity.class,
                        (c, e) -> e + " has the following entity data: " + e.saveWithoutId(new CompoundTag())))))),
                literal("tame").then(targets(each(TamableAnimal.class, (c, t) -> { t.tame(c.getSource().getPlayerOrException()); return "Tamed " + t; }))),
                literal("sit").then(targets(each(TamableAnimal.class, (c, t) -> { t.setOrderedToSit(!t.isOrderedToSit()); return t + " ordered to sit: " + t.isOrderedToSit(); }))),
                literal("wander").then(targets(each(TensuraTamableEntity.class, (c, t) -> { t.setWandering(!t.isWandering()); return t + " wandering: " + t.isWandering(); }))),
                literal("inventory").then(targets(each(TensuraHumanoidEntity.class, inventory)).then(argument("page", NUM).executes(each(TensuraHumanoidEntity.class, inventory)))),
                literal("use").then(argument("item", w -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(w))).then(xyz(argument("z", NUM).executes(say(use))))),
                literal("deop").then(targets(each(ServerPlayer.class, (c, p) -> { p.setPermissionLevel(0); return "Made " + p.getName().getString() + " no longer a server operator"; }))),
                literal("gamemode").then(argument("mode", w -> w.equals("creative") || w.equals("survival") ? w : null).executes(say(gamemode)))))
            d.register(command.requires(s -> s.hasPermission(2)));
    }
}
