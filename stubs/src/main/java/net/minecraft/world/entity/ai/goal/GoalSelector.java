// Stand-in for Minecraft's GoalSelector: runs goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final List<Entry> availableGoals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) { availableGoals.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry e : availableGoals) {
            if (e.running && !e.goal.canContinueToUse()) e.stop();
        }
        lockedFlags.values().removeIf(e -> !e.running);
        for (Entry e : availableGoals) {
            if (!e.running && canReplaceAll(e) && e.goal.canUse()) {
                for (Goal.Flag flag : e.goal.getFlags()) {
                    Entry old = lockedFlags.put(flag, e);
                    if (old != null) old.stop();
                }
                e.running = true;
                e.goal.start();
            }
        }
        tickRunningGoals(true);
    }

    private boolean canReplaceAll(Entry e) {
        for (Goal.Flag flag : e.goal.getFlags()) {
            Entry holder = lockedFlags.get(flag);
            if (holder != null && holder.running && holder.priority <= e.priority) return false;
        }
        return true;
    }

    public void tickRunningGoals(boolean tickAllRunning) {
        for (Entry e : availableGoals) {
            if (e.running && (tickAllRunning || e.goal.requiresUpdateEveryTick())) e.goal.tick();
        }
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        void stop() { if (running) goal.stop(); running = false; }
    }
}
