// Stand-in for Tensura's SpawnRateConfig: 1-in-N odds.
package io.github.manasmods.tensura.config.entity;

public class SpawnRateConfig {
    public SpawnChance SpawnChance = new SpawnChance();
    public SpecialVariant SpecialVariant = new SpecialVariant();
    public static class SpawnChance { public int otherworlder = 50; }
    public static class SpecialVariant { public int shizuChance = 10, hinataChance = 20; }
}
