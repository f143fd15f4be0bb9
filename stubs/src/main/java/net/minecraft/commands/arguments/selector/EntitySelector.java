// Stand-in for Minecraft's EntitySelector: @s, @p, @a, @e, @e[type=<id>] or a player name.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
    private final char kind;
    private final String name;
    private final ResourceLocation type;

    private EntitySelector(char kind, String name, ResourceLocation type) {
        this.kind = kind;
        this.name = name;
        this.type = type;
    }

    public static EntitySelector parse(String word) throws CommandSyntaxException {
        if (!word.startsWith("@")) return new EntitySelector('n', word, null);
        char kind = word.length() > 1 ? word.charAt(1) : ' ';
        if ("spae".indexOf(kind) < 0) throw new CommandSyntaxException(Component.literal("Unknown selector type '" + word + "'"));
        String rest = word.substring(2);
        if (rest.isEmpty()) return new EntitySelector(kind, null, null);
        if (kind == 'e' && rest.startsWith("[type=") && rest.endsWith("]"))
            return new EntitySelector(kind, null, ResourceLocation.parse(rest.substring(6, rest.length() - 1)));
        throw new CommandSyntaxException(Component.literal("Unknown selector option in '" + word + "'"));
    }

    public List<Entity> findEntities(CommandSourceStack source) {
        List<Entity> out = new ArrayList<>();
        switch (kind) {
            case 's' -> { if (source.getEntity() != null) out.add(source.getEntity()); }
            case 'p' -> source.getLevel().players().stream().filter(Entity::isAlive)
                    .min(Comparator.comparingDouble(p -> p.position().distanceToSqr(source.getPosition()))).ifPresent(out::add);
            case 'a' -> out.addAll(source.getLevel().players());
            case 'n' -> source.getLevel().players().stream().filter(p -> p.getName().getString().equals(name)).findFirst().ifPresent(out::add);
            default -> {
                for (Entity e : source.getLevel().getEntities())
                    if (e.isAlive() && (type == null || type.equals(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())))) out.add(e);
            }
        }
        return out;
    }
}
