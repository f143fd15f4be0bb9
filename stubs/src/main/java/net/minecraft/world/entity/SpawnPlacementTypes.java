// Stand-in for Minecraft's SpawnPlacementTypes: placement rules on the flat ground at y 0.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType ON_GROUND = (level, pos, type) -> pos.getY() == 0;
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
}
