// Stand-in for Minecraft's Goal: AI goal.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Flags, priority and running state live here; Minecraft keeps priority and running in a wrapping
 * class.
 */
public abstract class Goal {
    EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    int priority;
    boolean running;
    protected net.minecraft.world.entity.Mob mob;
    protected Goal(Flag... f) { flags.addAll(List.of(f)); }
    public abstract boolean canUse();
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void stop() {}
    public boolean requiresUpdateEveryTick() { return false; }
    public void tick() {}
    void halt() { running = false; stop(); }
    public void setFlags(EnumSet<Flag> flagSet) { flags = flagSet; }
    int adjustedTickDelay(int ticks) { return requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks); }
    protected static int reducedTickDelay(int ticks) { return (ticks + 1) / 2; }
    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
