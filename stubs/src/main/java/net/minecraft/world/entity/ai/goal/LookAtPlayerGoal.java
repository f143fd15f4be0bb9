// Stand-in for Minecraft's LookAtPlayerGoal: look at nearby.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    Class<? extends LivingEntity> lookAtType;
    float lookDistance;
    Entity lookAt;
    int lookTime;
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { super(Flag.LOOK); this.mob = mob; this.lookAtType = lookAtType; this.lookDistance = lookDistance; }
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= 0.02F) return false;
        // The box grows by lookDistance vertically; the game's grows 3 blocks and applies
        // targeting conditions.
        lookAt = mob.getTarget() != null ? mob.getTarget() : mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance), e -> e != mob)
                .stream().min(java.util.Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return lookAt != null;
    }
    public boolean canContinueToUse() { return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0; }
    public void start() { lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40)); }
    public void tick() { mob.getLookControl().setLookAt(lookAt, 10F, 40F); lookTime--; }
}
