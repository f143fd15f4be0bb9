// Stand-in for Minecraft's FollowOwnerGoal: follow owner.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;

public class FollowOwnerGoal extends Goal {
    final TamableAnimal tamable;
    final double speedModifier;
    final float startDistance, stopDistance;
    LivingEntity owner;
    int timeToRecalcPath;
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable; this.speedModifier = speedModifier; this.startDistance = startDistance; this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean canUse() {
        owner = tamable.getOwner();
        return owner != null && !owner.isSpectator() && !tamable.unableToMoveToOwner() && tamable.distanceToSqr(owner) >= startDistance * startDistance;
    }
    public boolean canContinueToUse() { return !tamable.getNavigation().isDone() && !tamable.unableToMoveToOwner() && owner.isAlive() && tamable.distanceToSqr(owner) > stopDistance * stopDistance; }
    public void start() { timeToRecalcPath = 0; }
    public void stop() { tamable.getNavigation().stop(); }
    public void tick() {
        var r = tamable.getRandom();
        if (tamable.distanceToSqr(owner) >= 144) {
            tamable.moveTo(owner.getX() + r.nextInt(5) - 2, owner.getY(), owner.getZ() + r.nextInt(5) - 2, tamable.getYRot(), 0);
            tamable.getNavigation().stop();
        } else tamable.getLookControl().setLookAt(owner, 10F, 40F);
        if (--timeToRecalcPath <= 0) { timeToRecalcPath = adjustedTickDelay(10); tamable.getNavigation().moveTo(owner, speedModifier); }
    }
}
