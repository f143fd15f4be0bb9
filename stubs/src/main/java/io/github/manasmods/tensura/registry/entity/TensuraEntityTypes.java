// Stand-in for Tensura's TensuraEntityTypes: spawn rolls.
package io.github.manasmods.tensura.registry.entity;

import io.github.manasmods.tensura.config.entity.SpawnRateConfig;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class TensuraEntityTypes {
    public static final SpawnRateConfig CONFIG = new SpawnRateConfig();
    public static boolean rollSpawn(int chance, LevelAccessor level, MobSpawnType reason) { return rollChance(chance, level.getRandom()); }
    public static boolean rollChance(int chance, RandomSource random) { return chance <= 1 || random.nextInt(chance) == 0; }
}
