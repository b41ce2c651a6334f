// Stand-in for Minecraft 1.20.1's Goal: one behaviour that a GoalSelector starts, ticks and stops.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    /** The flags keep the game's goals apart; the stand-in's selector runs every goal that can be used. */
    public void m_7021_(EnumSet<Flag> flags) {}

    public boolean m_8036_() { return false; }
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8037_() {}
    public void m_8041_() {}

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
