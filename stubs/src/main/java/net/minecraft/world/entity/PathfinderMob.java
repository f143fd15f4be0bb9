// Stand-in for Minecraft's PathfinderMob: hierarchy.
package net.minecraft.world.entity;

/**
 * Only a constructor here; Minecraft's PathfinderMob also scores walk targets.
 */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> entityType, net.minecraft.world.level.Level level) { super(entityType, level); }
}
