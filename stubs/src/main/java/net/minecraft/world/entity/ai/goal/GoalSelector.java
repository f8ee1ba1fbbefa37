// Stand-in for Minecraft's GoalSelector: runs goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) e.stop();
        for (Entry e : goals) {
            // Unlike Minecraft's selector, isInterruptable is never checked: a goal with a smaller
            // priority number always displaces running goals that share a flag.
            if (e.running || goals.stream().anyMatch(o -> o.priority <= e.priority && o.blocks(e)) || !e.goal.canUse()) continue;
            for (Entry o : goals) if (o.blocks(e)) o.stop();
            e.running = true;
            e.goal.start();
        }
        tickRunningGoals(true);
    }

    public void tickRunningGoals(boolean tickAllRunning) {
        for (Entry e : goals) if (e.running && (tickAllRunning || e.goal.requiresUpdateEveryTick())) e.goal.tick();
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        boolean blocks(Entry e) { return running && !Collections.disjoint(goal.getFlags(), e.goal.getFlags()); }
        void stop() { goal.stop(); running = false; }
    }
}
