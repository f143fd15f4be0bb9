// Stand-in for Minecraft's EntityArgument: @s, @p, @e[type=id], names.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(Component.translatable("argument.entity.notfound.entity"));

    public static EntityArgument entities() { return new EntityArgument(); }

    public EntitySelector parse(String word) {
        String type = word.matches("@e\\[type=.+]") ? ResourceLocation.parse(word.substring(8, word.length() - 1)).toString() : null;
        // Only @s, @p, @e and @e[type=id] resolve here; other selectors such as @a or @r give
        // null, where Minecraft accepts them, and a UUID is only matched as a player name.
        return switch (type != null ? "@e" : word) {
            case "@s" -> s -> Stream.ofNullable(s.entity()).toList();
            case "@p" -> s -> s.getLevel().players().stream().filter(Entity::isAlive).min(Comparator.comparingDouble(p -> p.position().distanceToSqr(s.getPosition()))).stream().toList();
            case "@e" -> s -> s.getLevel().getEntities().stream().filter(e -> e.isAlive() && (type == null || type.equals(e.getType().toString()))).toList();
            default -> word.startsWith("@") ? null : s -> s.getLevel().players().stream().filter(p -> p.getName().getString().equals(word)).toList();
        };
    }

    public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        var found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
        if (found.isEmpty()) throw NO_ENTITIES_FOUND.create();
        return found;
    }
}
