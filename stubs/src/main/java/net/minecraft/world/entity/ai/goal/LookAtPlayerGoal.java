// Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at a nearby entity of a type.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= 0.02F) return false;
        lookAt = mob.getTarget() != null ? mob.getTarget() : mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance), e -> e != mob)
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
    }

    @Override
    public void start() { lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40)); }

    @Override
    public void stop() { lookAt = null; }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ(), 10F, 40F);
        lookTime--;
    }
}
