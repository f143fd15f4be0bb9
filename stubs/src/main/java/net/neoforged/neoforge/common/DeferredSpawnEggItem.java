// Stand-in for NeoForge's DeferredSpawnEggItem: a spawn egg whose entity type resolves late.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.type = type;
    }

    @Override
    public boolean useOn(Level level, Player player, BlockPos pos) {
        if (!(level instanceof ServerLevel server)) return false;
        return type.get().spawn(server, pos, MobSpawnType.SPAWN_EGG) != null;
    }
}
