// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and where feedback goes.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Entity entity;
    private final Vec3 position;
    private final Vec2 rotation;
    private final int permission;
    private final Consumer<Component> output;

    public CommandSourceStack(ServerLevel level, Entity entity, Vec3 position, Vec2 rotation, int permission, Consumer<Component> output) {
        this.level = level;
        this.entity = entity;
        this.position = position;
        this.rotation = rotation;
        this.permission = permission;
        this.output = output;
    }

    public boolean hasPermission(int level) { return permission >= level; }
    public Entity getEntity() { return entity; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException(Component.translatable("permissions.requires.player"));
    }

    public Vec3 getPosition() { return position; }
    public Vec2 getRotation() { return rotation; }
    public ServerLevel getLevel() { return level; }
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) { output.accept(messageSupplier.get()); }
    public void sendFailure(Component message) { output.accept(message); }
}
