/*
 * Runs Leon's Spiritron transformation on the server. start validates the request, pays a cost for
 * each enabled mode bit, pushes the mode and its active and end times to the entity through
 * syncSpiritrons, and opens a CAST action for the warmup. tick, driven by the entity, counts the
 * cooldown down and ends the transform on expiry, loss of control or a replaced warmup. Once the
 * transform is active, tick charges upkeep every 20 ticks and at a set interval damages nearby
 * enemies. save stores times as ticks relative to the current game time, and load turns them back
 * into absolute times.
 */
package dev.fenlelio.leon.entity;

import dev.fenlelio.leon.config.LeonConfig;

import io.github.manasmods.tensura.ability.magic.Element;
import io.github.manasmods.tensura.damage.TensuraDamageSource;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Server-side state and validation for Leon's Spiritron transformation and combat hooks. */
final class LeonSpiritronSkills {
    /**
     * source() looks these keys up in the damage-type registry on every hit and throws if they are
     * absent.
     */
    private static final ResourceKey<DamageType> SWORD = damageType("spiritron_sword");
    private static final ResourceKey<DamageType> BODY = damageType("spiritron_body");
    private final LeonEntity leon;
    /**
     * A new instance, or a load whose tag has no cooldown, waits 100 ticks before a non-debug
     * start.
     */
    private int cooldown = 100;
    /**
     * nextUpkeep and nextContact are absolute game times.
     */
    private long nextUpkeep;
    private long nextContact;
    /**
     * Set from start (or load) until the first active tick or a stop. It decides whether this code
     * may finish CAST.
     */
    private boolean warming;

    LeonSpiritronSkills(LeonEntity leon) {
        this.leon = leon;
    }

    private static ResourceKey<DamageType> damageType(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath("fenlelio_leon_cromwell", name));
    }

    /**
     * Debug skips only the cooldown, already-active and combat-readiness checks. The mode range,
     * the maintain checks, the sword requirement and payment still apply.
     */
    boolean start(int mode, boolean debug) {
        // Modes 1..3 are bit sets; bit 1 needs a held sword.
        if (leon.level().isClientSide || mode < 1 || mode > 3 ||
                !canMaintain() || (!debug && (cooldown > 0 || leon.getSpiritronMode() != 0 ||
                !leon.canActInCombat())) ||
                ((mode & 1) != 0 && !leon.holdingSword())) return false;
        // The cost scales with the number of set bits: mode 3 pays twice the start cost, modes 1
        // and 2 pay once. Payment comes after every check, so a rejected start costs nothing.
        if (!pay(LeonConfig.SPIRITRON_START_COST.get() * Integer.bitCount(mode))) return false;

        leon.cancelForSpiritronCast();
        long now = leon.level().getGameTime();
        long active = now + LeonConfig.SPIRITRON_WARMUP.get();

        // The duration is counted from activation, so the warmup does not use it up. For example,
        // now 1000, warmup 40 and duration 600 give active 1040 and end 1640.
        leon.syncSpiritrons(mode, active, active + LeonConfig.SPIRITRON_DURATION.get());
        // The first upkeep charge and the first contact check both fall due on the first active
        // tick.
        nextUpkeep = nextContact = active;
        warming = true;
        // This clears any remaining cooldown when a debug start bypasses it. stop() sets the
        // cooldown again.
        cooldown = 0;
        // CAST marks the warmup cast. tick() stops the transform if another action replaces
        // it before activation.
        leon.startAction(LeonEntity.CAST);
        return true;
    }

    boolean tryCombatActivation(LivingEntity target) {
        // 36.0 is 6 squared, so the target must be within 6 blocks. Mode 3 needs a held sword, so
        // without one this returns false.
        return LeonConfig.SPIRITRON_AI.get() && target != null &&
                leon.distanceToSqr(target) <= 36.0 && leon.hasLineOfSight(target) && start(3, false);
    }

    private boolean canMaintain() {
        return leon.isAlive() && !leon.isOrderedToSit() && !leon.isSleeping();
    }

    private boolean pay(double cost) {
        IExistence energy = TensuraStorages.getExistenceFrom(leon);
        // Magicule is only deducted when it covers the whole cost, so this path never drives it
        // negative.
        if (energy.getMagicule() < cost) return false;
        energy.setMagicule(energy.getMagicule() - cost);
        energy.markDirty();
        return true;
    }

    void tick() {
        if (cooldown > 0) cooldown--;
        // The cooldown keeps counting down while the transform is off.
        if (leon.getSpiritronMode() == 0) return;

        long now = leon.level().getGameTime();
        // These end conditions are checked before the warmup branch, so they apply during warmup
        // too.
        if (!canMaintain() || now >= leon.spiritronEndsAt()) {
            stop();
            return;
        }
        // Warmup ticks charge no upkeep and deal no contact damage.
        if (now < leon.spiritronActiveAt()) {
            if (leon.action() != LeonEntity.CAST) stop();
            return;
        }
        if (now >= nextUpkeep) {
            // Upkeep is charged per enabled bit, and a failed payment ends the transform.
            if (!pay(LeonConfig.SPIRITRON_UPKEEP.get() * Integer.bitCount(leon.getSpiritronMode()))) {
                stop();
                return;
            }
            nextUpkeep = now + 20;
        }
        // Warmup ends on the first active tick. CAST is finished only if it is still current,
        // so a newer action is not cut short.
        if (warming && leon.action() == LeonEntity.CAST) leon.finishAction();
        warming = false;
        // The contact timer advances even when contact() is skipped, so damage resumes only at the
        // next scheduled slot.
        if (now >= nextContact) {
            nextContact = now + LeonConfig.SPIRITRON_CONTACT_INTERVAL.get();
            if (leon.isSpiritBodyActive() && !leon.isDebugAnimation()) contact();
        }
    }

    /**
     * This does nothing on the client or when already inactive, so a repeated stop does not
     * restart the cooldown.
     */
    void stop() {
        if (!leon.level().isClientSide && leon.getSpiritronMode() != 0) {
            // Only a stop during warmup ends CAST. After activation that action slot belongs
            // to something else.
            boolean stopping = warming;
            warming = false;
            leon.syncSpiritrons(0, 0, 0);
            cooldown = LeonConfig.SPIRITRON_COOLDOWN.get();
            if (stopping && leon.action() == LeonEntity.CAST) leon.finishAction();
        }
    }

    int cooldown() {
        return cooldown;
    }

    void swordHit(LivingEntity target, float multiplier) {
        if (!leon.isSpiritSwordActive()) return;
        // A target that is no longer alive gets only the flash effect, with no damage.
        if (!target.isAlive()) {
            flash(target);
            return;
        }
        if (!leon.canAttack(target)) return;
        // Damage is the configured sword damage times multiplier. The flash shows only when hurt
        // reports the hit landed.
        if (target.hurt(source(SWORD), LeonConfig.SPIRITRON_SWORD_DAMAGE.get().floatValue() * multiplier)) flash(target);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        // Each call builds a new source that is cast to Tensura's damage-source type and tagged
        // holy with barrier bypass level 3.
        DamageSource source = new DamageSource(leon.level().registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key), leon);
        TensuraDamageSource tensura = (TensuraDamageSource) source;
        tensura.tensura$setElement(Element.HOLY);
        tensura.tensura$setBarrierBypassLevel(3F);
        return source;
    }

    private void contact() {
        double radius = LeonConfig.SPIRITRON_CONTACT_RANGE.get();
        AABB leonBox = leon.getBoundingBox();
        // The inflated box only gathers candidates. gapSquared then measures the true box-to-box
        // distance.
        for (LivingEntity target : leon.level().getEntitiesOfClass(LivingEntity.class,
                leonBox.inflate(radius), this::enemy)) {
            // Corners of the inflated box are cut off. With radius 2 and gaps of 1.5 on x and z,
            // 4.5 exceeds 4 and the target is skipped.
            if (gapSquared(leonBox, target.getBoundingBox()) > radius * radius ||
                    !leon.hasLineOfSight(target) || !target.hurt(source(BODY),
                    LeonConfig.SPIRITRON_BODY_DAMAGE.get().floatValue())) continue;
            flash(target);
        }
    }

    /**
     * A target counts as an enemy when it is alive and attackable and is Leon's target, a mob
     * targeting Leon, or something that hurt Leon within the last 100 of its own ticks.
     */
    private boolean enemy(LivingEntity target) {
        return target.isAlive() && leon.canAttack(target) &&
                (target == leon.getTarget() ||
                        target instanceof Mob mob && mob.getTarget() == leon ||
                        target.getLastHurtMob() == leon &&
                                target.tickCount - target.getLastHurtMobTimestamp() <= 100);
    }

    private static double gapSquared(AABB first, AABB second) {
        // The gap on each axis is zero when the boxes overlap on it. Otherwise it is the distance
        // between the nearest faces.
        double x = Math.max(0, Math.max(first.minX - second.maxX, second.minX - first.maxX));
        double y = Math.max(0, Math.max(first.minY - second.maxY, second.minY - first.maxY));
        double z = Math.max(0, Math.max(first.minZ - second.maxZ, second.minZ - first.maxZ));
        return x * x + y * y + z * z;
    }

    private void flash(LivingEntity target) {
        // Particles are sent only from a server level.
        if (!(leon.level() instanceof ServerLevel level)) return;

        AABB box = target.getBoundingBox();
        // The effect appears at the point of the target's box nearest to Leon at 65% of Leon's
        // height.
        Vec3 pos = new Vec3(Mth.clamp(leon.getX(), box.minX, box.maxX),
                Mth.clamp(leon.getY() + leon.getBbHeight() * 0.65, box.minY, box.maxY),
                Mth.clamp(leon.getZ(), box.minZ, box.maxZ));
        level.sendParticles(ParticleTypes.FLASH, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
        level.sendParticles(ParticleTypes.END_ROD, pos.x, pos.y, pos.z, 8, 0.12, 0.18, 0.12, 0.08);
    }

    void save(CompoundTag tag) {
        tag.putInt("LeonSpiritronMode", leon.getSpiritronMode());
        tag.putInt("LeonSpiritronWarmup", leon.getSpiritronWarmupRemaining());
        tag.putInt("LeonSpiritronRemaining", leon.getSpiritronTicksRemaining());
        tag.putInt("LeonSpiritronCooldown", cooldown);
        // A past-due time is stored as 0, so it falls due on the first tick after loading.
        tag.putInt("LeonSpiritronUpkeep", (int) Math.max(0, nextUpkeep - leon.level().getGameTime()));
        tag.putInt("LeonSpiritronContact", (int) Math.max(0, nextContact - leon.level().getGameTime()));
        tag.putBoolean("LeonSpiritronCasting", warming);
    }

    void load(CompoundTag tag) {
        // A missing cooldown falls back to 100, and negative values are raised to 0.
        cooldown = tag.contains("LeonSpiritronCooldown") ? Math.max(0, tag.getInt("LeonSpiritronCooldown")) : 100;
        int mode = tag.getInt("LeonSpiritronMode");
        // The remaining time is clamped to 0..72000 ticks and the warmup below to 0..1200. An
        // invalid mode, zero remaining time or an entity that cannot maintain the transform clears
        // it.
        int remaining = Math.max(0, Math.min(72000, tag.getInt("LeonSpiritronRemaining")));
        if (mode < 1 || mode > 3 ||
                remaining == 0 || !canMaintain()) {
            leon.syncSpiritrons(0, 0, 0);
            return;
        }
        long now = leon.level().getGameTime();
        long active = now + Math.max(0, Math.min(1200,
                tag.getInt("LeonSpiritronWarmup")));
        leon.syncSpiritrons(mode, active, active + remaining);
        nextUpkeep = now + Math.max(0, tag.getInt("LeonSpiritronUpkeep"));
        nextContact = now + Math.max(0, tag.getInt("LeonSpiritronContact"));
        // CAST is restarted for a pending warmup, otherwise tick() would stop the transform
        // at once.
        warming = tag.getBoolean("LeonSpiritronCasting") || active > now;
        if (warming) leon.startAction(LeonEntity.CAST);
    }
}
