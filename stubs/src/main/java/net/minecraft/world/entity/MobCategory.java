// Stand-in for Minecraft's MobCategory: spawn groups with their mob caps.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER(70), CREATURE(10), AMBIENT(15), MISC(-1);

    private final int max;

    MobCategory(int max) { this.max = max; }

    public int getMaxInstancesPerChunk() { return max; }
}
