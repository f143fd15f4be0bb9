/*
 * Registers an operator-only /fenlelio_leon debug command tree that drives the spiritron skill on
 * Leon entities and previews their animation clips. Each leaf runs either on an entity selector
 * or, with no argument, on the Leon the executing player is looking at, which lookedAt finds with
 * a block-clipped ray. Entities that are not Leons are filtered out. execute and animate throw
 * NO_TARGET when no Leon remains and CANNOT_START when no Leon accepted the request. Otherwise
 * they return the accepted count as the command result.
 */
package dev.fenlelio.leon.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import dev.fenlelio.leon.entity.LeonEntity;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "fenlelio_leon_cromwell")
public final class LeonCommands {
    /**
     * Prefix for every translation key built here. A suffix such as no_target, status or
     * mode.sword is appended to it.
     */
    private static final String KEY = "command.fenlelio_leon_cromwell.spiritron.";
    private static final SimpleCommandExceptionType NO_TARGET = new SimpleCommandExceptionType(Component.translatable(KEY + "no_target"));
    private static final SimpleCommandExceptionType CANNOT_START = new SimpleCommandExceptionType(Component.translatable(KEY + "cannot_start"));

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // Adds one literal sub-node for each animation id that LeonEntity reports at registration
        // time, each built by animation(id).
        LiteralArgumentBuilder<CommandSourceStack> animation = Commands.literal("animation");
        for (String id : LeonEntity.animationIds()) animation.then(animation(id));
        // Permission level 2 is required for the whole tree. The integer given to action is the
        // mode: 1 is sword, 2 is body and 3 is both, matching modeName. 0 stops the skill and -1
        // only reports status.
        event.getDispatcher().register(Commands.literal("fenlelio_leon").requires(sender -> sender.hasPermission(2))
                .then(Commands.literal("debug")
                        .then(action("spiritron", 3))
                        .then(action("spiritron_sword", 1))
                        .then(action("spiritron_body", 2))
                        .then(action("spiritron_stop", 0))
                        .then(action("spiritron_status", -1))
                        .then(animation)));
    }

    /** Previews one of Leon's clips, on the selected Leons or the one looked at. */
    private static LiteralArgumentBuilder<CommandSourceStack> animation(String id) {
        return Commands.literal(id)
                .executes(context -> animate(context.getSource(), List.of(lookedAt(context.getSource())), id))
                .then(Commands.argument("targets", EntityArgument.entities())
                        .executes(context -> animate(context.getSource(), EntityArgument.getEntities(context, "targets"), id)));
    }

    /**
     * Plays the clip on every Leon among the targets and returns how many started it.
     */
    private static int animate(CommandSourceStack source, Collection<? extends Entity> targets, String id)
            throws CommandSyntaxException {
        List<LeonEntity> leons = targets.stream().filter(LeonEntity.class::isInstance).map(LeonEntity.class::cast).toList();
        if (leons.isEmpty()) throw NO_TARGET.create();
        // The count is a terminal operation, so playDebugAnimation runs on each Leon rather than
        // stopping at the first success. A Leon that refuses counts as a target but not as
        // started.
        int started = (int) leons.stream().filter(leon -> leon.playDebugAnimation(id)).count();
        if (started == 0) throw CANNOT_START.create();
        source.sendSuccess(() -> Component.translatable(KEY + "animation", id, started), false);
        return started;
    }

    /**
     * Builds a sub-command that passes a fixed mode to execute, either for the looked-at Leon or
     * for the selector targets.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> action(String name, int mode) {
        return Commands.literal(name)
                .executes(context -> execute(context.getSource(), List.of(lookedAt(context.getSource())), mode))
                .then(Commands.argument("targets", EntityArgument.entities())
                        .executes(context -> execute(context.getSource(), EntityArgument.getEntities(context, "targets"), mode)));
    }

    /**
     * Needs a player source, otherwise getPlayerOrException throws. A 64-block ray is cast from
     * the eyes and stopped at the first block outline, with fluids ignored. Then pickable,
     * non-spectator entities are searched inside a box around the shortened segment, inflated by
     * 1.
     */
    private static LeonEntity lookedAt(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        Vec3 start = player.getEyePosition();
        // Rotation x is the pitch and y is the yaw, which is the argument order
        // directionFromRotation takes.
        Vec3 aim = Vec3.directionFromRotation(source.getRotation().x, source.getRotation().y).scale(64);
        Vec3 end = start.add(aim);
        BlockHitResult block = source.getLevel().clip(new ClipContext(start, end,
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // Ending the ray at the block hit keeps a Leon that stands behind a wall from being
        // selected.
        end = block.getLocation();
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(player, start, end,
                new AABB(start, end).inflate(1), entity -> !entity.isSpectator() && entity.isPickable(),
                start.distanceToSqr(end));
        // Only the single entity that was hit is checked. If it is any other entity, the command
        // fails with NO_TARGET.
        if (hit != null && hit.getEntity() instanceof LeonEntity leon) return leon;
        throw NO_TARGET.create();
    }

    /**
     * Applies the mode to each Leon target. Status always counts as accepted and stop always
     * succeeds. A start counts only when startSpiritronSkill returns true.
     */
    private static int execute(CommandSourceStack source, Collection<? extends Entity> targets, int mode)
            throws CommandSyntaxException {
        int leons = 0;
        int accepted = 0;
        for (Entity target : targets) {
            if (!(target instanceof LeonEntity leon)) continue;
            leons++;
            if (mode < 0) {
                source.sendSuccess(() -> Component.translatable(KEY + "status", leon.getDisplayName(),
                        modeName(leon.getSpiritronMode()), leon.getSpiritronWarmupRemaining(),
                        leon.getSpiritronTicksRemaining(), leon.getSpiritronCooldownTicks()), false);
                accepted++;
            } else if (mode == 0) {
                leon.stopSpiritronSkill();
                accepted++;
            } else if (leon.startSpiritronSkill(mode, true)) {
                accepted++;
            }
        }
        if (leons == 0) throw NO_TARGET.create();
        if (accepted == 0) throw CANNOT_START.create();
        // Copied into an effectively final local so that the message lambdas below can capture it.
        int result = accepted;
        // A negative mode sends no summary, because each Leon has already reported its own status
        // line.
        if (mode == 0) {
            source.sendSuccess(() -> Component.translatable(KEY + "stopped", result), false);
        } else if (mode > 0) {
            source.sendSuccess(() -> Component.translatable(KEY + "started", modeName(mode), result), false);
        }
        return accepted;
    }

    /**
     * Translates a mode into its name. Any value outside 1 to 3, including 0 and -1, reads as
     * none.
     */
    private static Component modeName(int mode) {
        String name = switch (mode) {
            case 1 -> "sword";
            case 2 -> "body";
            case 3 -> "both";
            default -> "none";
        };
        return Component.translatable(KEY + "mode." + name);
    }

    private LeonCommands() {
    }
}
