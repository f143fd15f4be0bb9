// Stand-in for ManasCore's ManasSkillInstance: one learnt skill with its toggle and cooldowns.
package io.github.manasmods.manascore.skill.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private final int[] coolDowns = new int[4];
    private boolean toggled;
    private int modifierTicks;

    public ManasSkillInstance(ManasSkill skill) { this.skill = skill; }
    public ManasSkill getSkill() { return skill; }
    public ResourceLocation getSkillId() { return SkillAPI.SKILLS.getKey(skill); }
    public boolean isToggled() { return toggled; }
    public void setToggled(boolean toggled) { this.toggled = toggled; }
    public boolean canBeToggled(LivingEntity entity) { return skill.isToggleable(); }
    public boolean canInteractSkill(LivingEntity entity) { return entity.isAlive(); }
    public boolean onCoolDown(int mode) { return coolDowns[mode] > 0; }

    public void onToggleOn(LivingEntity entity) {
        HostLog.print("skill toggled on " + getSkillId() + " by " + entity);
        skill.onToggleOn(this, entity);
    }

    public void removeAttributeModifiers(LivingEntity entity, int mode) {
        modifierTicks = 0;
        skill.removeAttributeModifiers(this, entity, mode);
    }

    void release(LivingEntity entity, int heldTicks, int mode) {
        coolDowns[mode] = skill.getCooldown();
        if (skill.isToggleable()) {
            toggled = !toggled;
            if (toggled) onToggleOn(entity);
            return;
        }
        skill.onRelease(this, entity, heldTicks);
        modifierTicks = skill.getModifierTicks();
    }

    void tick(LivingEntity entity) {
        for (int mode = 0; mode < coolDowns.length; mode++) coolDowns[mode] = Math.max(0, coolDowns[mode] - 1);
        if (modifierTicks > 0 && --modifierTicks == 0) skill.removeAttributeModifiers(this, entity, 0);
        if (toggled && entity.tickCount % 20 == 0) skill.onToggleOn(this, entity);
    }
}
