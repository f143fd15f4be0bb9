// Stand-in for Tensura's IAbility: the skills an entity has put in its ability slots.
package io.github.manasmods.tensura.storage.ability;

import io.github.manasmods.manascore.skill.api.ManasSkill;

public interface IAbility {
    void setAbilitySlot(int slot, ManasSkill skill, int mode);
    ManasSkill getAbilitySlot(int slot);
    void markDirty();
}
