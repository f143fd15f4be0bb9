// Stand-in for ManasCore's ManasSkill: a skill with one effect.
package io.github.manasmods.manascore.skill.api;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

public class ManasSkill {
    protected boolean toggleable;
    protected int cooldown;
    protected Consumer<LivingEntity> effect;
    public void removeAttributeModifiers(LivingEntity entity) {}
}
