// Stand-in for Minecraft's FloatGoal: float.
package net.minecraft.world.entity.ai.goal;

/**
 * There is no tick, so the mob never jumps, unlike Minecraft's goal.
 */
public class FloatGoal extends Goal {
    public FloatGoal(net.minecraft.world.entity.Mob mob) { super(Flag.JUMP); this.mob = mob; }
    public boolean canUse() { return mob.level().containsAnyLiquid(mob.getBoundingBox()); }
}
