// Stand-in for Minecraft's CommandSourceStack: a command's source.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public record CommandSourceStack(ServerLevel level, Entity entity, Vec3 position, Vec2 rotation, int permission, Consumer<Component> output) {
    public boolean hasPermission(int level) { return permission >= level; }
    public Entity getEntity() { return entity; }
    public Vec3 getPosition() { return position; }
    public Vec2 getRotation() { return rotation; }
    public ServerLevel getLevel() { return level; }
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) { output.accept(messageSupplier.get()); }
    public void sendFailure(Component message) { output.accept(message); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException(Component.translatable("permissions.requires.player"));
    }
}
