// Stand-in for Minecraft's GoalSelector: goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    List<Goal> goals = new ArrayList<>();
    Map<Goal.Flag, Goal> locks = new EnumMap<>(Goal.Flag.class);
    public void addGoal(int priority, Goal goal) { goal.priority = priority; goals.add(goal); }
    public void tick(boolean full) {
        if (full) {
            for (Goal g : goals) if (g.running && !g.canContinueToUse()) g.halt();
            for (Goal g : goals) {
                // A lower priority number takes a flag, with no interruptible check or disabled
                // flags as in Minecraft.
                if (g.running || !g.flags.stream().allMatch(f -> { Goal l = locks.get(f); return l == null || !l.running || g.priority < l.priority; }) || !g.canUse()) continue;
                for (Goal.Flag f : g.flags) { Goal old = locks.put(f, g); if (old != null && old.running) old.halt(); }
                g.running = true;
                g.start();
            }
        }
        for (Goal g : goals) if (g.running && (full || g.requiresUpdateEveryTick())) g.tick();
    }
}
