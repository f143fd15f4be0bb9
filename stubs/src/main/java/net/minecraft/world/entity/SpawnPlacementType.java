// Stand-in for Minecraft's SpawnPlacementType: placement.
package net.minecraft.world.entity;

public interface SpawnPlacementType { boolean isSpawnPositionOk(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, EntityType<?> type); }
