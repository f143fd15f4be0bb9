// Stand-in for Minecraft's RandomLookAroundGoal: random glances.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal extends Goal {
    double angle;
    int lookTime;
    public RandomLookAroundGoal(net.minecraft.world.entity.Mob mob) { super(Flag.MOVE, Flag.LOOK); this.mob = mob; }
    public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }
    public boolean canContinueToUse() { return lookTime >= 0; }
    public void start() { angle = Math.PI * 2 * mob.getRandom().nextDouble(); lookTime = 20 + mob.getRandom().nextInt(20); }
    public boolean requiresUpdateEveryTick() { return true; }
    public void tick() { lookTime--; mob.getLookControl().setLookAt(mob.getX() + Math.cos(angle), mob.getEyePosition().y, mob.getZ() + Math.sin(angle), 10F, 40F); }
}
