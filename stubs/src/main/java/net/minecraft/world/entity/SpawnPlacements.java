// Stand-in for Minecraft's SpawnPlacements: spawn rules.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private record Data(SpawnPlacementType placement, SpawnPredicate<?> predicate) {}
    static final Map<EntityType<?>, Data> DATA = new HashMap<>();
    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        DATA.put(type, new Data(placement, predicate));
    }
    public static boolean isSpawnPositionOk(EntityType<?> type, Level level, BlockPos pos) { Data d = DATA.get(type); return d == null || d.placement.isSpawnPositionOk(level, pos, type); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean checkSpawnRules(EntityType<?> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data d = DATA.get(type);
        return d == null || ((SpawnPredicate) d.predicate).test(type, level, spawnType, pos, random);
    }
    public interface SpawnPredicate<T extends Entity> { boolean test(EntityType<T> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random); }
}
