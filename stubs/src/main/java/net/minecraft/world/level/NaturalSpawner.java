// Stand-in for Minecraft's NaturalSpawner: spawns weighted entries 24-48 blocks from players every 20 ticks.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.HostLog;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;

public final class NaturalSpawner {
    private record Entry(EntityType<?> type, int weight, int minCount, int maxCount) {}
    private static final List<Entry> SPAWNS = new ArrayList<>();

    private NaturalSpawner() {}

    public static void addSpawn(EntityType<?> type, int weight, int minCount, int maxCount) { SPAWNS.add(new Entry(type, weight, minCount, maxCount)); }
    public static void clear() { SPAWNS.clear(); }

    public static void tick(ServerLevel level) {
        int total = SPAWNS.stream().mapToInt(Entry::weight).sum();
        if (total <= 0 || level.getGameTime() % 20 != 0) return;
        RandomSource random = level.getRandom();
        for (ServerPlayer player : level.players()) {
            int roll = random.nextInt(total);
            Entry entry = SPAWNS.getFirst();
            for (Entry e : SPAWNS) if ((roll -= e.weight) < 0) { entry = e; break; }
            MobCategory category = entry.type.getCategory();
            int cap = category.getMaxInstancesPerChunk();
            if (cap >= 0 && level.getEntities().stream().filter(e -> e.getType().getCategory() == category).count() >= cap) continue;
            double angle = random.nextDouble() * Math.PI * 2, dist = 24 + random.nextDouble() * 24;
            double x = player.getX() + Math.cos(angle) * dist, z = player.getZ() + Math.sin(angle) * dist;
            int n = entry.minCount + random.nextInt(Math.max(1, entry.maxCount - entry.minCount + 1));
            for (int i = 0; i < n; i++) spawn(level, entry.type, BlockPos.containing(x + random.nextInt(5) - random.nextInt(5), 0, z + random.nextInt(5) - random.nextInt(5)));
        }
    }

    private static void spawn(ServerLevel level, EntityType<?> type, BlockPos pos) {
        if (!SpawnPlacements.isSpawnPositionOk(type, level, pos)
                || !SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.getRandom())
                || !(type.create(level) instanceof Mob mob)) return;
        mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0);
        if (!mob.checkSpawnRules(level, MobSpawnType.NATURAL)) return;
        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
        level.addFreshEntity(mob);
        HostLog.print("natural spawn " + mob + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }
}
