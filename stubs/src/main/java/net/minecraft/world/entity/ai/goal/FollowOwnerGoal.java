// Stand-in for Minecraft's FollowOwnerGoal: follow owner.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class FollowOwnerGoal extends Goal {
    TamableAnimal tamable;
    double speedModifier;
    float startDistance, stopDistance;
    LivingEntity owner;
    int recalc;
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        super(Flag.MOVE, Flag.LOOK);
        mob = this.tamable = tamable; this.speedModifier = speedModifier; this.startDistance = startDistance; this.stopDistance = stopDistance;
    }
    public boolean canUse() {
        owner = tamable.getOwner();
        return owner != null && !owner.isSpectator() && !tamable.unableToMoveToOwner() && mob.distanceToSqr(owner) >= startDistance * startDistance;
    }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone() && !tamable.unableToMoveToOwner() && owner.isAlive() && mob.distanceToSqr(owner) > stopDistance * stopDistance; }
    public void start() { recalc = 0; }
    public void stop() { mob.getNavigation().stop(); }
    public void tick() {
        var r = mob.getRandom();
        // The mob teleports near the owner without checking that the spot is safe, which
        // Minecraft's goal does check.
        if (mob.distanceToSqr(owner) >= 144) {
            mob.moveTo(owner.getX() + r.nextInt(5) - 2, owner.getY(), owner.getZ() + r.nextInt(5) - 2, mob.getYRot(), 0);
            mob.getNavigation().stop();
        } else mob.getLookControl().setLookAt(owner, 10F, 40F);
        if (--recalc <= 0) { recalc = adjustedTickDelay(10); mob.getNavigation().moveTo(owner, speedModifier); }
    }
}
