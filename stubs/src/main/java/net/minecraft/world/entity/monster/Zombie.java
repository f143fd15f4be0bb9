// Stand-in for Minecraft's Zombie: hostile melee mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.Player;

public class Zombie extends Monster {
    public Zombie(net.minecraft.world.entity.EntityType<? extends Zombie> entityType, net.minecraft.world.level.Level level) { super(entityType, level); }
    protected void registerGoals() {
        // Minecraft's zombie uses its own attack goal and also targets villagers, golems and
        // turtles.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0));
        goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, e -> true));
    }
}
