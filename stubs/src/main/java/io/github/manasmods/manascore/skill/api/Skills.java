// Stand-in for ManasCore's skill storage.
package io.github.manasmods.manascore.skill.api;

import io.github.manasmods.manascore.skill.impl.TickingSkill;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public interface Skills {
    Optional<ManasSkillInstance> getSkill(ResourceLocation skillId);
    List<TickingSkill> getHeldSkills();
    boolean startHoldSkill(ManasSkillInstance skill, int keyNumber, int mode);
    void handleSkillRelease(ManasSkillInstance skill, int keyNumber, int mode, boolean interrupted);
    void checkAndMarkDirty(ManasSkillInstance skill);
    void learnSkill(ManasSkill skill);
}
