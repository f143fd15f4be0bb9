// Stand-in for Minecraft's MeleeAttackGoal: chase and hit.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    double speedModifier;
    int cooldown;
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier) { super(Flag.MOVE, Flag.LOOK); this.mob = mob; this.speedModifier = speedModifier; }
    /**
     * Unlike Minecraft, no path to the target is needed before starting.
     */
    public boolean canUse() { LivingEntity t = mob.getTarget(); return t != null && t.isAlive() && mob.canAttack(t); }
    public void start() { cooldown = 0; }
    public void stop() { mob.getNavigation().stop(); }
    public boolean requiresUpdateEveryTick() { return true; }
    public void tick() {
        LivingEntity t = mob.getTarget();
        if (t == null) return;
        mob.getLookControl().setLookAt(t, 30F, 30F);
        mob.getNavigation().moveTo(t, speedModifier);
        double reach = Math.sqrt(2.04) - 0.6;
        if (--cooldown <= 0 && mob.getBoundingBox().inflate(reach, 0, reach).intersects(t.getBoundingBox())) {
            cooldown = adjustedTickDelay(20);
            mob.doHurtTarget(t);
        }
    }
}
