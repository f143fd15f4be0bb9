// Stand-in for Minecraft's TargetGoal: target upkeep.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;
    protected int unseenMemoryTicks = 60;
    int unseenTicks;
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.mob = mob; this.mustSee = mustSee; setFlags(java.util.EnumSet.of(Flag.TARGET)); }
    public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
        if (!validTarget(t, followRange(), false)) return false;
        if (mustSee && !mob.hasLineOfSight(t) && ++unseenTicks > reducedTickDelay(unseenMemoryTicks)) return false;
        if (mob.hasLineOfSight(t)) unseenTicks = 0;
        mob.setTarget(t);
        return true;
    }
    public void start() { unseenTicks = 0; }
    public void stop() { mob.setTarget(null); targetMob = null; }
    protected double followRange() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
    protected boolean validTarget(LivingEntity t, double range, boolean sight) {
        return t != null && t != mob && mob.canAttack(t) && !mob.isAlliedTo(t) && (range < 0 || mob.distanceToSqr(t) <= range * range) && (!sight || mob.hasLineOfSight(t));
    }
}
