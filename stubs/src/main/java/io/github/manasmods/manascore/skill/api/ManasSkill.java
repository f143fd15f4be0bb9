// Stand-in for ManasCore's ManasSkill: a registered skill whose toggle or release runs one effect.
package io.github.manasmods.manascore.skill.api;

import java.util.function.ObjIntConsumer;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkill {
    private final boolean toggleable;
    private final int cooldown;
    private final ObjIntConsumer<LivingEntity> effect;

    public ManasSkill(boolean toggleable, int cooldown, ObjIntConsumer<LivingEntity> effect) {
        this.toggleable = toggleable;
        this.cooldown = cooldown;
        this.effect = effect;
    }

    public boolean isToggleable() { return toggleable; }
    public int getCooldown() { return cooldown; }
    public int getModifierTicks() { return 0; }
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) { effect.accept(entity, 0); }
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) { effect.accept(entity, heldTicks); }
    public void removeAttributeModifiers(ManasSkillInstance instance, LivingEntity entity, int mode) {}
}
