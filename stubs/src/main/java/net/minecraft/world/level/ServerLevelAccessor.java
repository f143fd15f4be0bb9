// Stand-in for Minecraft's ServerLevelAccessor: server level.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {}
