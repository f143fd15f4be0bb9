// Stand-in for Tensura's Magic: a cast skill.
package io.github.manasmods.tensura.ability.magic;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.tensura.ability.TensuraSkill;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

public class Magic extends TensuraSkill {
    private final int castingTime;
    public Magic(int castingTime, int cooldown, Consumer<LivingEntity> effect) { super(false, cooldown, effect); this.castingTime = castingTime; }
    public int getCastingTime(ManasSkillInstance instance, LivingEntity entity) { return castingTime; }
}
