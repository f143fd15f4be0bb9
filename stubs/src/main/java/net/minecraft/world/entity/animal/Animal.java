// Stand-in for Minecraft's Animal: hierarchy.
package net.minecraft.world.entity.animal;

/**
 * Only a constructor here; Minecraft's Animal adds breeding.
 */
public abstract class Animal extends net.minecraft.world.entity.AgeableMob {
    protected Animal(net.minecraft.world.entity.EntityType<? extends Animal> entityType, net.minecraft.world.level.Level level) { super(entityType, level); }
}
