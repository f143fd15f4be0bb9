// Stand-in for ManasCore's SkillAPI: skills per entity.
package io.github.manasmods.manascore.skill.api;

import io.github.manasmods.manascore.skill.impl.TickingSkill;
import java.util.*;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.*;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class SkillAPI {
    public static final MappedRegistry<ManasSkill> SKILLS = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("manascore:skills")));
    private static final Map<LivingEntity, Storage> STORAGES = new HashMap<>();
    public static Skills getSkillsFrom(LivingEntity entity) { return STORAGES.computeIfAbsent(entity, Storage::new); }
    public static void tick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof LivingEntity entity && STORAGES.get(entity) instanceof Storage storage) {
            storage.held.forEach(TickingSkill::tick);
            storage.learnt.values().forEach(skill -> skill.tick(entity));
        }
    }

    private record Storage(LivingEntity owner, Map<ResourceLocation, ManasSkillInstance> learnt, List<TickingSkill> held) implements Skills {
        Storage(LivingEntity owner) { this(owner, new LinkedHashMap<>(), new ArrayList<>()); }
        public Optional<ManasSkillInstance> getSkill(ResourceLocation id) { return Optional.ofNullable(learnt.get(id)); }
        public List<TickingSkill> getHeldSkills() { return held; }
        public void learnSkill(ManasSkill skill) { learnt.putIfAbsent(SKILLS.getKey(skill), new ManasSkillInstance(skill)); }
        public void checkAndMarkDirty(ManasSkillInstance skill) {}
        public boolean startHoldSkill(ManasSkillInstance skill, int keyNumber, int mode) {
            if (!skill.canInteractSkill(owner) || skill.onCoolDown(mode)) return false;
            held.add(new TickingSkill(skill.getSkill(), keyNumber, mode));
            HostLog.print("skill held " + skill.getSkillId() + " by " + owner);
            return true;
        }
        public void handleSkillRelease(ManasSkillInstance skill, int keyNumber, int mode, boolean interrupted) {
            for (TickingSkill hold : held) if (hold.matches(skill.getSkill(), mode) && hold.getKeyNumber() == keyNumber) {
                held.remove(hold);
                HostLog.print("skill released " + skill.getSkillId() + " by " + owner + " after " + hold.getDuration() + " ticks");
                if (!interrupted) skill.release(owner, mode);
                return;
            }
        }
    }
}
