// Stand-in for ManasCore's ManasSkill: a skill with one effect.
package io.github.manasmods.manascore.skill.api;

import java.util.function.ObjIntConsumer;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkill {
    final boolean toggleable;
    final int cooldown;
    private final ObjIntConsumer<LivingEntity> effect;
    public ManasSkill(boolean toggleable, int cooldown, ObjIntConsumer<LivingEntity> effect) { this.toggleable = toggleable; this.cooldown = cooldown; this.effect = effect; }
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) { effect.accept(entity, 0); }
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) { effect.accept(entity, heldTicks); }
    public void removeAttributeModifiers(ManasSkillInstance instance, LivingEntity entity, int mode) {}
}
