// Stand-in for Minecraft's TargetGoal: target upkeep.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
    boolean mustSee;
    LivingEntity targetMob, other;
    int timestamp, seen;
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { super(Flag.TARGET); this.mob = mob; this.mustSee = mustSee; }
    /**
     * An unseen target is dropped at once; Minecraft keeps it for a number of unseen ticks.
     */
    public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
        if (!validTarget(t, followRange(), mustSee)) return false;
        mob.setTarget(t);
        return true;
    }
    public void start() { mob.setTarget(other); timestamp = seen; }
    public void stop() { mob.setTarget(null); targetMob = null; }
    double followRange() { return mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE); }
    boolean validTarget(LivingEntity t, double range, boolean sight) {
        return t != null && t != mob && mob.canAttack(t) && !mob.isAlliedTo(t) && (range < 0 || mob.distanceToSqr(t) <= range * range) && (!sight || mob.hasLineOfSight(t));
    }
    boolean newTarget(LivingEntity t, int time, boolean sight) { other = t; seen = time; return time != timestamp && validTarget(t, -1, sight); }
}
