// Stand-in for Minecraft's LevelAccessor: a level as seen by spawn rules.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface LevelAccessor {
    RandomSource getRandom();
}
