// Stand-in for Minecraft's AgeableMob: hierarchy.
package net.minecraft.world.entity;

/**
 * Adds no age or breeding logic, unlike Minecraft's AgeableMob.
 */
public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> entityType, net.minecraft.world.level.Level level) { super(entityType, level); }
}
