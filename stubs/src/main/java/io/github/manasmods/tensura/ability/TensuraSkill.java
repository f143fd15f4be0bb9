// Stand-in for Tensura's TensuraSkill: base config.
package io.github.manasmods.tensura.ability;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.tensura.config.ability.AbilityConfig;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

public class TensuraSkill extends ManasSkill {
    public static final AbilityConfig BASE_CONFIG = new AbilityConfig();
    public TensuraSkill(boolean toggleable, int cooldown, Consumer<LivingEntity> effect) { this.toggleable = toggleable; this.cooldown = cooldown; this.effect = effect; }
}
