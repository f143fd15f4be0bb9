// Stand-in for Minecraft's NearestAttackableTargetGoal: nearest target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import net.minecraft.world.entity.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    Class<T> targetType;
    int randomInterval;
    Predicate<LivingEntity> selector;
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> targetPredicate) {
        // mustReach is dropped; Minecraft's target goals can require a path to the target.
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        selector = targetPredicate;
    }
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        double r = followRange();
        other = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(r, 4, r), e -> selector.test(e) && validTarget(e, r, mustSee))
                .stream().min(java.util.Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return other != null;
    }
}
