// Stand-in for Minecraft's EntitySelector: selected entities.
package net.minecraft.commands.arguments.selector;

import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public interface EntitySelector {
    /**
     * Unlike the game's, declares no CommandSyntaxException.
     */
    List<? extends Entity> findEntities(CommandSourceStack source);
}
