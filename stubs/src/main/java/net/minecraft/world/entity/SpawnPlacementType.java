// Stand-in for Minecraft's SpawnPlacementType: where a mob may stand when spawned.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface SpawnPlacementType {
    boolean isSpawnPositionOk(Level level, BlockPos pos, EntityType<?> type);
}
