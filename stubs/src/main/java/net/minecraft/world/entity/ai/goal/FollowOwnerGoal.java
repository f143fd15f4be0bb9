// Stand-in for Minecraft's FollowOwnerGoal: walks to the owner, teleports when far behind.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final PathNavigation navigation;
    private final double speedModifier;
    private final float startDistance, stopDistance;
    private LivingEntity owner;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.navigation = tamable.getNavigation();
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity found = tamable.getOwner();
        if (found == null || found.isSpectator() || tamable.unableToMoveToOwner()
                || tamable.distanceToSqr(found) < startDistance * startDistance) return false;
        owner = found;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return !navigation.isDone() && !tamable.unableToMoveToOwner() && owner.isAlive()
                && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
    }

    @Override
    public void start() { timeToRecalcPath = 0; }

    @Override
    public void stop() {
        owner = null;
        navigation.stop();
    }

    @Override
    public void tick() {
        if (tamable.distanceToSqr(owner) >= 144) {
            tamable.moveTo(owner.getX() + tamable.getRandom().nextInt(5) - 2, owner.getY(), owner.getZ() + tamable.getRandom().nextInt(5) - 2, tamable.getYRot(), 0);
            navigation.stop();
        } else tamable.getLookControl().setLookAt(owner, 10F, 40F);
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = adjustedTickDelay(10);
            navigation.moveTo(owner, speedModifier);
        }
    }
}
