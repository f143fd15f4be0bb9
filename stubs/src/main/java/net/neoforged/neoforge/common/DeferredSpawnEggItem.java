// Stand-in for NeoForge's DeferredSpawnEggItem: a spawn egg.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Both colours are ignored here; NeoForge tints the egg with them.
     */
    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) { super(props); this.type = type; }
    public boolean useOn(Level level, Player player, BlockPos pos) { return level instanceof ServerLevel server && type.get().spawn(server, pos, MobSpawnType.SPAWN_EGG) != null; }
}
