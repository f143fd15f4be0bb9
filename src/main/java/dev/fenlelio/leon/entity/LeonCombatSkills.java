/*
 * Drives the AI's use of Tensura skills for a LeonEntity. It keeps passive and aura-sword toggles
 * on, presses instant skills, and holds charged casts (hero_haki, solar_beam, solar_wave) until
 * they are released. tick counts down every cooldown and then advances any active cast. choose is
 * the AI decision hook: it may start a cast and returns true while one is running. Every skill is
 * bound to ability slot SLOT and held or released through the SkillAPI. A cast sets the CAST
 * action, which finishCast ends. Cooldowns and the spell alternation are saved with the entity,
 * but an active cast is not.
 */
package dev.fenlelio.leon.entity;

import dev.fenlelio.leon.config.LeonConfig;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.impl.TickingSkill;
import io.github.manasmods.tensura.ability.magic.Magic;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.registry.effect.TensuraMobEffects;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ability.IAbility;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

final class LeonCombatSkills {
    /**
     * The ability slot that every held or pressed skill is bound to. tickCast finds the held skill
     * by this key number.
     */
    private static final int SLOT = 2;
    private static final String[] PASSIVES = {
            "universal_perception", "ultraspeed_regeneration", "thought_acceleration", "chant_annulment"
    };

    private final LeonEntity leon;
    /**
     * The skill being held as a charged cast, or null. While it is non-null, choose returns true
     * at once and tick advances the cast.
     */
    private ManasSkillInstance active;
    private LivingEntity castTarget;
    /**
     * Starts at 100 so that a new Leon waits before its first light spell. load restores this
     * value when the key is absent.
     */
    private int magicCooldown = 100;
    private int hakiCooldown;
    private int barrierCooldown;
    private int swordCooldown;
    private int auraSlashCooldown = 40;
    /**
     * Its parity picks the next light spell: even means solar_beam and odd means solar_wave.
     */
    private int castSequence;
    /**
     * Ticks the current cast has been advanced. A cast that goes past 600 is canceled.
     */
    private int activeTicks;

    LeonCombatSkills(LeonEntity leon) {
        this.leon = leon;
    }

    /**
     * Cooldowns keep counting down even while Leon cannot act. In that state any cast is then
     * canceled.
     */
    void tick() {
        if (magicCooldown > 0) magicCooldown--;
        if (hakiCooldown > 0) hakiCooldown--;
        if (barrierCooldown > 0) barrierCooldown--;
        if (swordCooldown > 0) swordCooldown--;
        if (auraSlashCooldown > 0) auraSlashCooldown--;

        if (!leon.canActInCombat()) {
            cancel();
            return;
        }
        // Every 20 ticks, turns the passives back on, and aura_sword too when Leon has a combat
        // target. toggleOn skips skills that are already on or not allowed.
        if (leon.tickCount % 20 == 0) {
            for (String name : PASSIVES) toggleOn(skill(name));
            if (leon.hasCombatTarget()) toggleOn(skill("aura_sword"));
        }
        if (active != null) tickCast();
    }

    /**
     * Sets the toggle flag, runs the skill's toggle-on hook, and then marks the skill storage
     * dirty.
     */
    private void toggleOn(ManasSkillInstance skill) {
        if (skill != null && !skill.isToggled()
                && skill.canBeToggled(leon) && skill.canInteractSkill(leon)) {
            skill.setToggled(true);
            skill.onToggleOn(leon);
            SkillAPI.getSkillsFrom(leon).checkAndMarkDirty(skill);
        }
    }

    /**
     * Returns true while a cast is in progress or when one was just started. The barrier and
     * aura_sword presses happen on the side and never change the result.
     */
    boolean choose(LivingEntity target) {
        if (active != null) return true;
        if (!leon.canActInCombat() || leon.action() != LeonEntity.NORMAL) return false;

        // The barrier is pressed only when the MULTILAYER_BARRIER attribute is at or below 0. The
        // 160-tick cooldown is set even if the press fails, and the same holds for aura_sword's
        // 100 ticks.
        if (barrierCooldown <= 0 && leon.getAttributeValue(TensuraAttributes.MULTILAYER_BARRIER) <= 0) {
            barrierCooldown = 160;
            press("multilayer_barrier");
        }
        ManasSkillInstance sword = skill("aura_sword");
        if (swordCooldown <= 0 && sword != null && !sword.isToggled()
                && !leon.hasEffect(TensuraMobEffects.getReference(TensuraMobEffects.AURA_SWORD))) {
            swordCooldown = 100;
            press("aura_sword");
        }

        // This is a squared distance. 64 means 8 blocks for haki, and the range 25 to 2304 means 5
        // to 48 blocks for light magic.
        double targetDistance = leon.distanceToSqr(target);
        if (hakiCooldown <= 0 && targetDistance <= 64 && needsHaki(target)
                && begin("hero_haki", target)) {
            hakiCooldown = LeonConfig.HERO_HAKI_COOLDOWN.get();
            return true;
        }
        if (magicCooldown <= 0 && targetDistance >= 25 && targetDistance <= 2304
                && leon.hasLineOfSight(target)) {
            // The parity advances before the cast is tried, so a failed solar_beam makes the next
            // attempt a solar_wave.
            String spell = castSequence++ % 2 == 0 ? "solar_beam" : "solar_wave";
            if (begin(spell, target)) {
                magicCooldown = LeonConfig.LIGHT_MAGIC_COOLDOWN.get();
                return true;
            }
            // A failed cast is retried after 40 ticks instead of after the full configured
            // cooldown.
            magicCooldown = 40;
        }
        return false;
    }

    /**
     * Haki is skipped when the target is already afraid. Otherwise it is wanted below half health,
     * or when at least two attackable living entities within 7 blocks qualify. An entity qualifies
     * if it is the target, a mob targeting Leon, or the last mob that hurt Leon. The target plus
     * one mob aimed at Leon is already enough.
     */
    private boolean needsHaki(LivingEntity target) {
        if (target.hasEffect(TensuraMobEffects.getReference(TensuraMobEffects.FEAR))) {
            return false;
        }
        if (leon.getHealth() < leon.getMaxHealth() * 0.5f) return true;
        return leon.level().getEntitiesOfClass(LivingEntity.class, leon.getBoundingBox().inflate(7),
                entity -> entity.isAlive() && leon.canAttack(entity)
                        && (entity == target
                        || entity instanceof Mob mob && mob.getTarget() == leon
                        || entity.getLastHurtMob() == leon)
        ).size() >= 2;
    }

    /**
     * Ready only when the 100-tick internal timer has run out and the skill is usable and off its
     * own cooldown.
     */
    boolean canAuraSlash() {
        return auraSlashCooldown <= 0 && usable(skill("aura_slash"));
    }

    /**
     * The 100-tick cooldown is reset only when the press succeeds.
     */
    void fireAuraSlash(LivingEntity target) {
        if (!leon.canActInCombat() || target == null || !target.isAlive()
                || !leon.canAttack(target) || !leon.hasLineOfSight(target)) return;
        leon.face(target.getEyePosition());
        if (press("aura_slash")) auraSlashCooldown = 100;
    }

    /**
     * Cancels the cast if Leon cannot act, the target changed, died or left sight, or the skill
     * became unusable. If the skill is no longer held in SLOT, only the local state is cleared.
     */
    private void tickCast() {
        if (!leon.canActInCombat() || castTarget != leon.getTarget()
                || castTarget == null || !castTarget.isAlive() || !leon.canAttack(castTarget)
                || !leon.hasLineOfSight(castTarget) || !active.canInteractSkill(leon)) {
            cancel();
            return;
        }
        leon.face(castTarget.getEyePosition());
        Optional<TickingSkill> held = SkillAPI.getSkillsFrom(leon).getHeldSkills().stream()
                .filter(skill -> skill.getSkill() == active.getSkill() && skill.getKeyNumber() == SLOT)
                .findFirst();
        if (held.isEmpty()) {
            finishCast();
            return;
        }
        if (++activeTicks > 600) {
            cancel();
            return;
        }

        // Release time in held ticks: 20 for hero_haki, the casting time plus 40 for solar_beam,
        // and the casting time plus 1 otherwise. For example, a solar_wave with a casting time of
        // 30 releases at 31.
        int duration = held.get().getDuration();
        String name = active.getSkillId().getPath();
        int castTime = active.getSkill() instanceof Magic magic ? magic.getCastingTime(active, leon) : 0;
        int releaseTime = name.equals("hero_haki") ? 20
                : castTime + (name.equals("solar_beam") ? 40 : 1);
        if (duration >= releaseTime) {
            SkillAPI.getSkillsFrom(leon).handleSkillRelease(active, SLOT, 0, false);
            finishCast();
        }
    }

    /**
     * Looks the skill up in the tensura namespace. Returns null when Leon does not have it.
     */
    private ManasSkillInstance skill(String name) {
        return SkillAPI.getSkillsFrom(leon)
                .getSkill(ResourceLocation.fromNamespaceAndPath("tensura", name)).orElse(null);
    }

    private boolean usable(ManasSkillInstance skill) {
        return skill != null && skill.canInteractSkill(leon) && !skill.onCoolDown(0);
    }

    /**
     * Binds the skill to SLOT in the ability storage and marks it dirty, then starts the hold on
     * that same slot.
     */
    private boolean hold(ManasSkillInstance skill) {
        if (!usable(skill)) return false;
        IAbility abilities = TensuraStorages.getAbilityFrom(leon);
        abilities.setAbilitySlot(SLOT, skill.getSkill(), 0);
        abilities.markDirty();
        return SkillAPI.getSkillsFrom(leon).startHoldSkill(skill, SLOT, 0);
    }

    /**
     * Leon faces the target even when the hold then fails.
     */
    private boolean begin(String name, LivingEntity target) {
        ManasSkillInstance skill = skill(name);
        leon.face(target.getEyePosition());
        if (!hold(skill)) return false;
        active = skill;
        castTarget = target;
        activeTicks = 0;
        // CAST marks casting. finishCast ends the action only if it is still CAST, so an action
        // started in between is left running.
        leon.startAction(LeonEntity.CAST);
        return true;
    }

    /**
     * Holds the skill and releases it at once, for skills that need no charge.
     */
    private boolean press(String name) {
        ManasSkillInstance skill = skill(name);
        if (!hold(skill)) return false;
        SkillAPI.getSkillsFrom(leon).handleSkillRelease(skill, SLOT, 0, false);
        return true;
    }

    /**
     * Removes the held entry, strips the skill's attribute modifiers and marks it dirty before
     * clearing the cast state.
     */
    void cancel() {
        if (active == null) return;
        ManasSkillInstance canceled = active;
        SkillAPI.getSkillsFrom(leon).getHeldSkills()
                .removeIf(skill -> skill.matches(canceled.getSkill(), 0));
        canceled.removeAttributeModifiers(leon, 0);
        SkillAPI.getSkillsFrom(leon).checkAndMarkDirty(canceled);
        finishCast();
    }

    private void finishCast() {
        active = null;
        castTarget = null;
        activeTicks = 0;
        if (leon.action() == LeonEntity.CAST) leon.finishAction();
    }

    /**
     * swordCooldown and activeTicks are not saved.
     */
    void save(CompoundTag tag) {
        tag.putInt("LeonMagicCooldown", magicCooldown);
        tag.putInt("LeonHakiCooldown", hakiCooldown);
        tag.putInt("LeonBarrierCooldown", barrierCooldown);
        tag.putInt("LeonAuraSlashCooldown", auraSlashCooldown);
        tag.putInt("LeonCastSequence", castSequence);
    }

    void load(CompoundTag tag) {
        // A missing key restores the 100-tick start delay. The other cooldowns default to 0, and
        // negative values are clamped to 0.
        magicCooldown = tag.contains("LeonMagicCooldown")
                ? Math.max(0, tag.getInt("LeonMagicCooldown")) : 100;
        hakiCooldown = Math.max(0, tag.getInt("LeonHakiCooldown"));
        barrierCooldown = Math.max(0, tag.getInt("LeonBarrierCooldown"));
        auraSlashCooldown = Math.max(0, tag.getInt("LeonAuraSlashCooldown"));
        // Only the parity matters, so the value is reduced to 0 or 1. floorMod keeps negative
        // values non-negative.
        castSequence = Math.floorMod(tag.getInt("LeonCastSequence"), 2);
        active = null;
        castTarget = null;
    }
}
