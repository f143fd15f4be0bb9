// Stand-in for ManasCore's ManasSkillInstance: a learnt skill.
package io.github.manasmods.manascore.skill.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private final int[] coolDowns = new int[4];
    private boolean toggled;
    public ManasSkillInstance(ManasSkill skill) { this.skill = skill; }
    public ManasSkill getSkill() { return skill; }
    public ResourceLocation getSkillId() { return SkillAPI.SKILLS.getKey(skill); }
    public boolean isToggled() { return toggled; }
    public void setToggled(boolean toggled) { this.toggled = toggled; }
    public boolean canBeToggled(LivingEntity entity) { return skill.toggleable; }
    public boolean canInteractSkill(LivingEntity entity) { return entity.isAlive(); }
    public boolean onCoolDown(int mode) { return coolDowns[mode] > 0; }
    public void onToggleOn(LivingEntity entity) {
        HostLog.print("skill toggled on " + getSkillId() + " by " + entity);
        skill.effect.accept(entity);
    }
    public void removeAttributeModifiers(LivingEntity entity, int mode) { skill.removeAttributeModifiers(entity); }
    void release(LivingEntity entity, int mode) {
        coolDowns[mode] = skill.cooldown;
        if (!skill.toggleable) skill.effect.accept(entity);
        else if (toggled = !toggled) onToggleOn(entity);
    }
    void tick(LivingEntity entity) {
        for (int mode = 0; mode < 4; mode++) if (coolDowns[mode] > 0 && --coolDowns[mode] == 0) skill.removeAttributeModifiers(entity);
        if (toggled && entity.tickCount % 20 == 0) skill.effect.accept(entity);
    }
}
