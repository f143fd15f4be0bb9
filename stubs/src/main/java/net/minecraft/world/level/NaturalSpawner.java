// Stand-in for Minecraft's NaturalSpawner: natural spawns.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.HostLog;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public final class NaturalSpawner {
    private record Entry(EntityType<?> type, int weight, int minCount, int maxCount) {}
    static final List<Entry> SPAWNS = new ArrayList<>();
    public static void addSpawn(EntityType<?> type, int weight, int minCount, int maxCount) { SPAWNS.add(new Entry(type, weight, minCount, maxCount)); }
    public static void clear() { SPAWNS.clear(); }
    public static void tick(ServerLevel level) {
        int total = SPAWNS.stream().mapToInt(Entry::weight).sum();
        if (total <= 0 || level.getGameTime() % 20 != 0 || level.getEntitiesOfClass(Mob.class, null, m -> true).size() >= 70) return;
        var random = level.getRandom();
        for (ServerPlayer player : level.players()) {
            int roll = random.nextInt(total);
            Entry entry = SPAWNS.getFirst();
            for (Entry e : SPAWNS) if ((roll -= e.weight) < 0) { entry = e; break; }
            double angle = random.nextDouble() * Math.PI * 2, dist = 24 + random.nextDouble() * 24;
            var pos = BlockPos.containing(player.getX() + Math.cos(angle) * dist, 0, player.getZ() + Math.sin(angle) * dist);
            for (int n = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1); n > 0; n--) spawn(level, entry.type, pos);
        }
    }
    private static void spawn(ServerLevel level, EntityType<?> type, BlockPos pos) {
        if (!SpawnPlacements.isSpawnPositionOk(type, level, pos) || !SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.getRandom())
                || !(type.create(level) instanceof Mob mob)) return;
        mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360F, 0);
        if (!mob.checkSpawnRules(level, MobSpawnType.NATURAL)) return;
        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
        level.addFreshEntity(mob);
        HostLog.print("natural spawn " + mob + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }
}
