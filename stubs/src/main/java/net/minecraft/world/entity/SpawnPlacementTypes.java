// Stand-in for Minecraft's SpawnPlacementTypes: placements.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes { SpawnPlacementType ON_GROUND = (level, pos, type) -> pos.getY() == 0; }
