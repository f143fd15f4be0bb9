// Stand-in for Minecraft's LevelAccessor: level view.
package net.minecraft.world.level;

public interface LevelAccessor { net.minecraft.util.RandomSource getRandom(); }
