// Stand-in for Minecraft's Monster: hierarchy.
package net.minecraft.world.entity.monster;

/**
 * Only a constructor here; Minecraft's Monster adds hostile spawn checks.
 */
public abstract class Monster extends net.minecraft.world.entity.PathfinderMob {
    protected Monster(net.minecraft.world.entity.EntityType<? extends Monster> entityType, net.minecraft.world.level.Level level) { super(entityType, level); }
}
