// Stand-in for Minecraft's CommandSourceStack: a command's source.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public record CommandSourceStack(ServerLevel level, Entity entity, Consumer<Component> output) {
    public boolean hasPermission(int level) { return (entity instanceof ServerPlayer p ? p.getPermissionLevel() : 4) >= level; }
    public Vec3 getPosition() { return entity == null ? Vec3.ZERO : entity.position(); }
    public Vec2 getRotation() { return entity == null ? new Vec2(0, 0) : new Vec2(entity.getXRot(), entity.getYRot()); }
    public ServerLevel getLevel() { return level; }
    /**
     * allowLogging is ignored; Minecraft also relays the message to operators when it is true.
     */
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) { output.accept(messageSupplier.get()); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException(Component.translatable("permissions.requires.player"));
    }
}
