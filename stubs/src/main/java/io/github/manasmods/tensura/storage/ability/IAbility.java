// Stand-in for Tensura's IAbility: ability slots.
package io.github.manasmods.tensura.storage.ability;

import io.github.manasmods.manascore.skill.api.ManasSkill;

public interface IAbility {
    void setAbilitySlot(int slot, ManasSkill skill, int mode);
    void markDirty();
}
