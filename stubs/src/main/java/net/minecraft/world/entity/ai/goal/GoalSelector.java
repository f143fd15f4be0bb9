// Stand-in for Minecraft's GoalSelector: starts, runs and stops goals by priority and flag locks.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) halt(e);
        locks.values().removeIf(e -> !e.running);
        for (Entry e : goals) {
            if (e.running || !e.goal.getFlags().stream().allMatch(f -> free(f, e)) || !e.goal.canUse()) continue;
            for (Goal.Flag f : e.goal.getFlags()) {
                Entry old = locks.put(f, e);
                if (old != null && old.running) halt(old);
            }
            e.running = true;
            e.goal.start();
        }
        tickRunningGoals(true);
    }

    public void tickRunningGoals(boolean all) {
        for (Entry e : goals) if (e.running && (all || e.goal.requiresUpdateEveryTick())) e.goal.tick();
    }

    private boolean free(Goal.Flag flag, Entry e) {
        Entry lock = locks.get(flag);
        return lock == null || !lock.running || lock.goal.isInterruptable() && e.priority < lock.priority;
    }

    private void halt(Entry e) {
        e.running = false;
        e.goal.stop();
    }
}
