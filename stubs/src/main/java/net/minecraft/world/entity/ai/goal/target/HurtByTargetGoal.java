// Stand-in for Minecraft's HurtByTargetGoal: revenge.
package net.minecraft.world.entity.ai.goal.target;

public class HurtByTargetGoal extends TargetGoal {
    /**
     * The ignore list is dropped; Minecraft skips those attackers.
     */
    public HurtByTargetGoal(net.minecraft.world.entity.PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true, false); }
    public boolean canUse() { return newTarget(mob.getLastHurtByMob(), mob.getLastHurtByMobTimestamp(), false); }
    public void start() { targetMob = other; super.start(); }
}
