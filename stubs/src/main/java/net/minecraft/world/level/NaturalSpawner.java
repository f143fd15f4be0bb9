// Stand-in for Minecraft's NaturalSpawner: natural spawns.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public final class NaturalSpawner {
    record Entry(EntityType<?> type, int weight, int min, int max) {}
    static final List<Entry> SPAWNS = new ArrayList<>();
    public static void addSpawn(EntityType<?> type, int weight, int minCount, int maxCount) { SPAWNS.add(new Entry(type, weight, minCount, maxCount)); }
    /**
     * Unlike Minecraft, which uses biome spawn lists per chunk near players and heights under the
     * surface, this picks one weighted entry per player every 20 ticks at y 0.
     */
    public static void tick(ServerLevel level) {
        int total = SPAWNS.stream().mapToInt(Entry::weight).sum();
        if (total <= 0 || level.getGameTime() % 20 != 0) return;
        var random = level.getRandom();
        for (ServerPlayer player : level.players()) {
            int roll = random.nextInt(total);
            Entry entry = SPAWNS.getFirst();
            for (Entry e : SPAWNS) if ((roll -= e.weight) < 0) { entry = e; break; }
            double angle = random.nextDouble() * Math.PI * 2, dist = 24 + random.nextDouble() * 24;
            var pos = net.minecraft.core.BlockPos.containing(player.getX() + Math.cos(angle) * dist, 0, player.getZ() + Math.sin(angle) * dist);
            for (int n = entry.min + random.nextInt(entry.max - entry.min + 1); n > 0; n--) {
                if (!SpawnPlacements.checkSpawnRules(entry.type, level, MobSpawnType.NATURAL, pos, random) || !(entry.type.create(level) instanceof Mob mob)) continue;
                mob.moveTo(pos.getX() + 0.5, 0, pos.getZ() + 0.5, random.nextFloat() * 360F, 0);
                if (!mob.checkSpawnRules(level, MobSpawnType.NATURAL)) continue;
                mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
                level.addFreshEntity(mob);
                net.minecraft.server.HostLog.print("natural spawn " + mob + " at " + pos.getX() + " 0 " + pos.getZ());
            }
        }
    }
}
