// Stand-in for Minecraft's SpawnPlacements: spawn rules.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    /**
     * The placement and heightmap arguments are ignored here; Minecraft stores them and rejects a
     * second registration.
     */
    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, net.minecraft.world.level.levelgen.Heightmap.Types heightmap, SpawnPredicate<T> predicate) { type.spawnPredicate = predicate; }
    public static boolean checkSpawnRules(EntityType<?> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) { SpawnPredicate p = type.spawnPredicate; return p == null || p.test(type, level, spawnType, pos, random); }
    public interface SpawnPredicate<T extends Entity> { boolean test(EntityType<T> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random); }
}
