// Stand-in for Minecraft's RandomLookAroundGoal: random glances.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    final Mob mob;
    double angle;
    int lookTime;
    public RandomLookAroundGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }
    public boolean canContinueToUse() { return lookTime >= 0; }
    public void start() { angle = Math.PI * 2 * mob.getRandom().nextDouble(); lookTime = 20 + mob.getRandom().nextInt(20); }
    public boolean requiresUpdateEveryTick() { return true; }
    public void tick() { lookTime--; mob.getLookControl().setLookAt(mob.getX() + Math.cos(angle), mob.getEyeY(), mob.getZ() + Math.sin(angle), 10F, 40F); }
}
