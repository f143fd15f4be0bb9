// Stand-in for ManasCore's TickingSkill: a held skill.
package io.github.manasmods.manascore.skill.impl;

import io.github.manasmods.manascore.skill.api.ManasSkill;

public class TickingSkill {
    private final ManasSkill skill;
    private final int keyNumber, mode;
    private int duration;
    public TickingSkill(ManasSkill skill, int keyNumber, int mode) { this.skill = skill; this.keyNumber = keyNumber; this.mode = mode; }
    public ManasSkill getSkill() { return skill; }
    public int getKeyNumber() { return keyNumber; }
    public int getDuration() { return duration; }
    public boolean matches(ManasSkill skill, int mode) { return this.skill == skill && this.mode == mode; }
    public void tick() { duration++; }
}
