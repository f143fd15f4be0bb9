// Stand-in for Minecraft's RandomStrollGoal: random walks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE)); }
    public boolean canUse() { return mob.getRandom().nextInt(60) == 0; }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    public void start() { var r = mob.getRandom(); mob.getNavigation().moveTo(mob.getX() + r.nextInt(21) - 10, mob.getY(), mob.getZ() + r.nextInt(21) - 10, speedModifier); }
    public void stop() { mob.getNavigation().stop(); }
}
