// Stand-in for Minecraft's FloatGoal: float.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    final Mob mob;
    public FloatGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP)); }
    public boolean canUse() { return mob.level().containsAnyLiquid(mob.getBoundingBox()); }
    public void tick() { if (mob.getRandom().nextFloat() < 0.8F) mob.push(0, 0.04, 0); }
}
