// Stand-in for Minecraft's AgeableMob: hierarchy only.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> entityType, Level level) { super(entityType, level); }
}
