// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { this.goals.add(Map.entry(priority, goal)); this.goals.sort(Map.Entry.comparingByKey()); }

    public void tick() {
        for (Map.Entry<Integer, Goal> entry : this.goals) {
            Goal goal = entry.getValue();
            if (this.running.contains(goal)) {
                if (!goal.m_8045_()) {
                    this.running.remove(goal);
                    goal.m_8041_();
                }
            } else if (goal.m_8036_()) {
                this.running.add(goal);
                goal.m_8056_();
            }
        }
        new ArrayList<>(this.running).forEach(Goal::m_8037_);
    }
}
