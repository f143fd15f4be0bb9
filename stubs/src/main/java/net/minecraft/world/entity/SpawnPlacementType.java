// Stand-in for Minecraft's SpawnPlacementType: placement.
package net.minecraft.world.entity;

public interface SpawnPlacementType {}
