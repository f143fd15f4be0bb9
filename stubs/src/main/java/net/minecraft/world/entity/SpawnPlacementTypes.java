// Stand-in for Minecraft's SpawnPlacementTypes: placements.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes { SpawnPlacementType ON_GROUND = new SpawnPlacementType() {}; }
