// Stand-in for Minecraft's HurtByTargetGoal: revenge.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
    final Class<?>[] toIgnoreDamage;
    int timestamp;
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true, false); this.toIgnoreDamage = toIgnoreDamage; }
    public boolean canUse() {
        LivingEntity a = mob.getLastHurtByMob();
        return mob.getLastHurtByMobTimestamp() != timestamp && validTarget(a, -1, false) && Arrays.stream(toIgnoreDamage).noneMatch(c -> c.isInstance(a));
    }
    public void start() { mob.setTarget(targetMob = mob.getLastHurtByMob()); timestamp = mob.getLastHurtByMobTimestamp(); unseenMemoryTicks = 300; super.start(); }
}
