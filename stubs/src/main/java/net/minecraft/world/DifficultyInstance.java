// Stand-in for Minecraft's DifficultyInstance: the local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(float effectiveDifficulty) {}
}
