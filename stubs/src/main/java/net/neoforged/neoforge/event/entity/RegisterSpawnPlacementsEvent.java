// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: spawn rules.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    public enum Operation { REPLACE }

    /**
     * The operation is ignored; NeoForge also offers AND and OR to combine predicates.
     */
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.register(entityType, placementType, heightmap, predicate);
    }
}
