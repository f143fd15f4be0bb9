// Stand-in for ManasCore's SkillAPI: the skill registry and a skill storage per living entity.
package io.github.manasmods.manascore.skill.api;

import io.github.manasmods.manascore.skill.impl.TickingSkill;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;

public final class SkillAPI {
    public static final MappedRegistry<ManasSkill> SKILLS =
            new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("manascore:skills")));
    private static final Map<LivingEntity, Storage> STORAGES = new WeakHashMap<>();

    public static Skills getSkillsFrom(LivingEntity entity) {
        return STORAGES.computeIfAbsent(entity, Storage::new);
    }

    public static void tick(LivingEntity entity) {
        Storage storage = STORAGES.get(entity);
        if (storage != null) storage.tick();
    }

    private static final class Storage implements Skills {
        private final WeakReference<LivingEntity> owner;
        private final Map<ResourceLocation, ManasSkillInstance> learnt = new LinkedHashMap<>();
        private final List<TickingSkill> held = new ArrayList<>();

        Storage(LivingEntity owner) { this.owner = new WeakReference<>(owner); }

        public Optional<ManasSkillInstance> getSkill(ResourceLocation id) { return Optional.ofNullable(learnt.get(id)); }
        public List<TickingSkill> getHeldSkills() { return held; }
        public void learnSkill(ManasSkill skill) { learnt.putIfAbsent(SKILLS.getKey(skill), new ManasSkillInstance(skill)); }
        // Nothing to sync: the stand-in has no separate client copy of skills.
        public void checkAndMarkDirty(ManasSkillInstance skill) {}

        public boolean startHoldSkill(ManasSkillInstance skill, int keyNumber, int mode) {
            if (!skill.canInteractSkill(owner.get()) || skill.onCoolDown(mode)
                    || held.stream().anyMatch(t -> t.matches(skill.getSkill(), mode))) return false;
            held.add(new TickingSkill(skill.getSkill(), keyNumber, mode));
            HostLog.print("skill held " + skill.getSkillId() + " by " + owner.get());
            return true;
        }

        public void handleSkillRelease(ManasSkillInstance skill, int keyNumber, int mode, boolean interrupted) {
            TickingSkill hold = held.stream()
                    .filter(t -> t.matches(skill.getSkill(), mode) && t.getKeyNumber() == keyNumber)
                    .findFirst().orElse(null);
            if (hold == null) return;
            held.remove(hold);
            HostLog.print("skill released " + skill.getSkillId() + " by " + owner.get() + " after " + hold.getDuration() + " ticks");
            if (!interrupted) skill.release(owner.get(), hold.getDuration(), mode);
        }

        void tick() {
            held.forEach(TickingSkill::tick);
            learnt.values().forEach(skill -> skill.tick(owner.get()));
        }
    }
}
