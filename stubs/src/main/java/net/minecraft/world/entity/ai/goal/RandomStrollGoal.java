// Stand-in for Minecraft's RandomStrollGoal: random walks.
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends Goal {
    double speedModifier;
    public RandomStrollGoal(net.minecraft.world.entity.PathfinderMob mob, double speedModifier) { super(Flag.MOVE); this.mob = mob; this.speedModifier = speedModifier; }
    public boolean canUse() { return mob.getRandom().nextInt(60) == 0; }
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    /**
     * The mob walks to a raw random offset; Minecraft picks a reachable position.
     */
    public void start() { var r = mob.getRandom(); mob.getNavigation().moveTo(mob.getX() + r.nextInt(21) - 10, mob.getY(), mob.getZ() + r.nextInt(21) - 10, speedModifier); }
    public void stop() { mob.getNavigation().stop(); }
}
