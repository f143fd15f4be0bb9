// Stand-in for Minecraft's GoalSelector: goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
    final List<Entry> goals = new ArrayList<>();
    final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);
    public void addGoal(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
    public void tick(boolean full) {
        if (full) {
            for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) halt(e);
            locks.values().removeIf(e -> !e.running);
            for (Entry e : goals) {
                if (e.running || !e.goal.getFlags().stream().allMatch(f -> free(locks.get(f), e)) || !e.goal.canUse()) continue;
                for (Goal.Flag f : e.goal.getFlags()) { Entry old = locks.put(f, e); if (old != null && old.running) halt(old); }
                e.running = true;
                e.goal.start();
            }
        }
        for (Entry e : goals) if (e.running && (full || e.goal.requiresUpdateEveryTick())) e.goal.tick();
    }
    private static boolean free(Entry lock, Entry e) { return lock == null || !lock.running || e.priority < lock.priority; }
    private void halt(Entry e) { e.running = false; e.goal.stop(); }
}
