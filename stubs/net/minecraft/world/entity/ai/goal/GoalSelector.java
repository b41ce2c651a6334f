// Stand-in for Minecraft 1.20.1's GoalSelector: runs a mob's goals in order of priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /**
     * Kept in priority order here; the game keeps adding order.
     */
    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) <= priority) i++;
        priorities.add(i, priority);
        goals.add(i, goal);
    }

    /** Stops the running goals that can't continue, starts those that can be used, then ticks the running ones. */
    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal)) {
                if (!goal.m_8045_()) {
                    running.remove(goal);
                    goal.m_8041_();
                }
            } else if (goal.m_8036_()) {
                running.add(goal);
                goal.m_8056_();
            }
        }
        for (Goal goal : goals) if (running.contains(goal)) goal.m_8037_();
    }
}
