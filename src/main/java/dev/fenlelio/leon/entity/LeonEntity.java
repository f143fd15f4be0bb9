/*
 * A humanoid sword boss whose behaviour runs on the server from three synced values: an action
 * code, the game tick it started, and a sequence counter that goes up on each start. tick() moves
 * timed actions forward (sitting, standing up, block poses and the gaps between them, dodges,
 * sword swings) and passes other combat to the combat-skill and spiritron helpers. hurt() picks
 * one outcome for each hit: dodge invulnerability, a sword block, a dodge leap, or normal damage.
 * Clients read the same synced values to choose and time GeckoLib clips through a body controller
 * and a separate guard controller. The AI goals only act while the action is NORMAL.
 */
package dev.fenlelio.leon.entity;

import dev.fenlelio.leon.network.LeonBossBarPayload;

import io.github.manasmods.tensura.ability.TensuraSkill;
import io.github.manasmods.tensura.config.ability.AbilityConfig;
import io.github.manasmods.tensura.damage.TensuraDamageHelper;
import io.github.manasmods.tensura.damage.TensuraDamageSource;
import io.github.manasmods.tensura.data.TensuraTags;
import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.registry.item.TensuraToolItems;
import io.github.manasmods.tensura.registry.sound.TensuraSoundEvents;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.EasingType;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.state.BoneSnapshot;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class LeonEntity extends TensuraHumanoidEntity implements GeoEntity {
    /**
     * Action codes stored in the synced ACTION value. ATTACK through CROSS form one unbroken
     * range, because isCombatAnimation tests it with >= and <= and beginSwordAttack builds combo
     * codes as ATTACK plus an offset.
     */
    public static final int NORMAL = 0, ATTACK = 1, HORIZONTAL = 2, RISING = 3, HEAVY = 4, ADVANCING = 5, CROSS = 6,
            SIT = 7, SIT_IDLE = 8, STAND_UP = 9, CAST = 10, DEATH = 11, PREVIEW = 12, BLOCK = 13, DODGE = 14;
    public static final double BASE_ATTACK_DAMAGE = 150;
    /**
     * Length in ticks of one block pose. tick() waits this long before a pose may counter, end the
     * guard or move into a gap, and a preview uses it as the length of a block clip.
     */
    static final int SWORD_BLOCK_TICKS = 12;
    /**
     * Ticks a DODGE action lasts before tick() returns to NORMAL. It is also the preview length of
     * the dodge clips.
     */
    static final int DODGE_TICKS = 8;
    /**
     * Limits on a guard sequence. A counter needs at least MIN_GUARD_TICKS since the first block
     * and at least MIN_GUARD_CONTACTS blocked hits. Once MAX_GUARD_TICKS have passed since the
     * guard began, tick() drops the guard.
     */
    private static final int MIN_GUARD_TICKS = 24, MAX_GUARD_TICKS = 48, MIN_GUARD_CONTACTS = 2;
    /**
     * A counter also needs this many block poses. Each call to startNextSwordBlockPose counts one.
     */
    private static final int MIN_GUARD_POSES = 3;
    /**
     * The enter and exit distances differ, so the guard flag switches on within 5 blocks but only
     * switches off beyond 6. Moving between those distances does not change it. GUARD_WALK_SPEED
     * replaces COMBAT_CHASE_SPEED while guarding.
     */
    private static final double GUARD_ENTER_DISTANCE = 5, GUARD_EXIT_DISTANCE = 6, GUARD_WALK_SPEED = 0.9;
    private static final double COMBAT_CHASE_SPEED = 1.25;
    /**
     * Both are rolled for each eligible hit in hurt(). The block roll comes first, and the dodge
     * roll only happens when no block was chosen.
     */
    private static final float SWORD_BLOCK_CHANCE = 0.7F, DODGE_CHANCE = 0.3F;
    /**
     * Entity type tag that the nearest-attackable target goal uses both to pick a target and to
     * keep it.
     */
    private static final TagKey<EntityType<?>> HOSTILE_TARGETS = TagKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("fenlelio_leon_cromwell", "hostile_targets"));
    /**
     * ACTION_SEQUENCE goes up on every action start, so the client controller can restart a clip
     * even when the same action code repeats. BLOCK_VARIANT starts at -1, which means no earlier
     * pose.
     */
    private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData
            .defineId(LeonEntity.class, EntityDataSerializers.INT),
            BLOCK_VARIANT = SynchedEntityData.defineId(LeonEntity.class, EntityDataSerializers.INT),
            DODGE_VARIANT = SynchedEntityData.defineId(LeonEntity.class, EntityDataSerializers.INT),
            ACTION_SEQUENCE = SynchedEntityData.defineId(LeonEntity.class, EntityDataSerializers.INT),
            SPIRITRON_MODE = SynchedEntityData.defineId(LeonEntity.class, EntityDataSerializers.INT);
    /**
     * Game-tick timestamps. ACTION_START is the tick the current action began, and the spiritron
     * pair marks when the active spiritron mode starts and ends.
     */
    private static final EntityDataAccessor<Long> ACTION_START = SynchedEntityData
            .defineId(LeonEntity.class, EntityDataSerializers.LONG),
            SPIRITRON_ACTIVE_AT = SynchedEntityData.defineId(LeonEntity.class, EntityDataSerializers.LONG),
            SPIRITRON_ENDS_AT = SynchedEntityData.defineId(LeonEntity.class, EntityDataSerializers.LONG);
    /**
     * Set while the target is close enough for the guard stance. isGuarding also requires a NORMAL
     * action and no preview.
     */
    private static final EntityDataAccessor<Boolean> COMBAT_GUARD = SynchedEntityData
            .defineId(LeonEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Clip id of a preview started by playDebugAnimation. An empty value means no preview is
     * running.
     */
    private static final EntityDataAccessor<String> DEBUG_ANIMATION = SynchedEntityData
            .defineId(LeonEntity.class, EntityDataSerializers.STRING);
    /**
     * Shared instances. The body controller checks whether the expected clip is exactly the WALK
     * or RUN instance to detect gait playback.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.leon.idle"),
            WALK = RawAnimation.begin().thenLoop("animation.leon.walk"),
            RUN = RawAnimation.begin().thenLoop("animation.leon.run"),
            SITTING = RawAnimation.begin().thenLoop("animation.leon.sit_idle"),
            GUARD = RawAnimation.begin().thenLoop("animation.leon.guard_idle");
    /**
     * Indexed by BLOCK_VARIANT and DODGE_VARIANT after clamping. The third dodge clip, dodge_back,
     * sits at the same index as the backward impulse in tryDodge's direction array.
     */
    private static final List<String> SWORD_BLOCK_ANIMATIONS = List.of(
            "animation.leon.sword_block", "animation.leon.sword_block_left",
            "animation.leon.sword_block_high", "animation.leon.sword_block_hanging"),
            DODGE_ANIMATIONS = List.of("animation.leon.dodge_left", "animation.leon.dodge_right",
                    "animation.leon.dodge_back");
    /**
     * List of clips that playDebugAnimation accepts, also returned by animationIds().
     */
    private static final List<String> ANIMATION_IDS = List.of("animation.leon.idle", "animation.leon.walk",
            "animation.leon.run", "animation.leon.attack", "animation.leon.slash_horizontal",
            "animation.leon.slash_rising", "animation.leon.cleave_heavy", "animation.leon.slash_advancing",
            "animation.leon.slash_cross_combo", "animation.leon.death", "animation.leon.sit_down",
            "animation.leon.sit_idle", "animation.leon.stand_up", "animation.leon.sword_block",
            "animation.leon.sword_block_left", "animation.leon.sword_block_high",
            "animation.leon.sword_block_hanging", "animation.leon.guard_idle", "animation.leon.dodge_left",
            "animation.leon.dodge_right", "animation.leon.dodge_back");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Server boss bar. tick() refreshes its name, progress and visibility each server tick, and
     * players are added to it when they start tracking this entity.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(getDisplayName(), BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS);
    private final LeonCombatSkills combatSkills = new LeonCombatSkills(this);
    private final LeonSpiritronSkills spiritrons = new LeonSpiritronSkills(this);
    /**
     * Sampled by the body controller on the client. animationForState reads it to choose between
     * WALK and RUN.
     */
    private final LeonLocomotion locomotion = new LeonLocomotion();
    /**
     * Target locked when a sword swing starts. tickSwordAttack checks it every tick of the swing,
     * and finishAction clears it.
     */
    private LivingEntity attackTarget;
    /**
     * comboIndex cycles through the melee combo. attackRecovery is a server-tick countdown that
     * must reach zero before the goal swings again. debugDuration is the current preview length.
     * dodgeInvulnerability counts the ticks after a dodge during which avoidable hits are ignored.
     */
    private int comboIndex, attackRecovery, debugDuration, dodgeCooldown, dodgeInvulnerability;
    /**
     * Game times. counterReadyAt is the earliest counter, blockStartedAt is when the current guard
     * sequence began, and blockReentryAt is the earliest tick a new block may begin after a guard
     * or dodge ends.
     */
    private long counterReadyAt, blockStartedAt, blockReentryAt;
    private int blockContacts, blockPoses;
    /**
     * True from the first block of a sequence until a counter or exit. It stays set through the
     * NORMAL gaps between poses.
     */
    private boolean guardSequenceActive;
    /**
     * Length of the NORMAL gap between block poses. It is also the delay before blocking may start
     * again after a guard or dodge ends.
     */
    private static final int GUARD_GAP_TICKS = 4;
    /**
     * Set when a swing comes from the aura-slash art. At the first hit frame, tickSwordAttack
     * fires the aura slash instead of a melee hit and then clears this flag.
     */
    private boolean auraSlashPending;

    public LeonEntity(EntityType<? extends LeonEntity> type, Level world) {
        super(type, world);
        this.xpReward = 100;
        // Together with removeWhenFarAway and shouldDespawnInPeaceful, keeps the entity from
        // despawning.
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the parent humanoid attribute builder and adds or overrides these entries.
        // ATTACK_DAMAGE uses BASE_ATTACK_DAMAGE.
        return setAttributes()
                .add(Attributes.MAX_HEALTH, 4000)
                .add(Attributes.ARMOR, 16)
                .add(Attributes.ATTACK_DAMAGE, BASE_ATTACK_DAMAGE)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.FOLLOW_RANGE, 48)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1)
                .add(Attributes.STEP_HEIGHT, 1);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACTION, NORMAL);
        builder.define(ACTION_START, 0L);
        builder.define(ACTION_SEQUENCE, 0);
        // -1 lets the first pose of a sequence pick any variant instead of excluding one.
        builder.define(BLOCK_VARIANT, -1);
        builder.define(DODGE_VARIANT, 0);
        builder.define(COMBAT_GUARD, false);
        builder.define(DEBUG_ANIMATION, "");
        builder.define(SPIRITRON_MODE, 0);
        builder.define(SPIRITRON_ACTIVE_AT, 0L);
        builder.define(SPIRITRON_ENDS_AT, 0L);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty,
                                        MobSpawnType reason, SpawnGroupData data) {
        data = super.finalizeSpawn(world, difficulty, reason, data);
        // The sword is only given when the main hand is empty. It is written both to the inventory
        // slot and to the equipment slot, and then updateContainerEquipment runs, so the container
        // and the equipment agree.
        setLeftHanded(false);

        if (getMainHandItem().isEmpty()) {
            ItemStack sword = new ItemStack(TensuraToolItems.MOONLIGHT.get());
            this.inventory.setItem(getSlotId(EquipmentSlot.MAINHAND), sword);
            this.setItemSlot(EquipmentSlot.MAINHAND, sword);
            this.updateContainerEquipment();
        }

        return data;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor world, MobSpawnType reason) {
        // The spawn-chance check runs first. The parent rules only run when it passes.
        return LeonSpawning.checkSpawnChance(world, reason) && super.checkSpawnRules(world, reason);
    }

    @Override
    protected void registerGoals() {
        // Has the highest priority and claims MOVE and LOOK while any non-NORMAL action, sit order
        // or preview is in progress. This keeps the lower-priority movement and look goals from
        // running during scripted actions.
        this.goalSelector.addGoal(0, new ScriptedGoal());
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new SwordCombatGoal());
        this.goalSelector.addGoal(3, new LeonFollowOwnerGoal());
        // An untamed instance wanders freely. A tamed one only wanders while isWandering is set,
        // and only with a NORMAL action.
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.75D) {
            @Override
            public boolean canUse() {
                return action() == NORMAL && (!isTame() || isWandering()) && super.canUse();
            }
        });
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Only picks entities in HOSTILE_TARGETS. canContinueToUse repeats the tag and combat
        // checks on the current target, so the goal ends when combat is blocked or the target is
        // not in the tag.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10,
                true, false, target -> target.getType().is(HOSTILE_TARGETS)) {
            @Override
            public boolean canUse() {
                return canActInCombat() && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                LivingEntity target = LeonEntity.this.getTarget();
                return canActInCombat() && target != null && target.getType().is(HOSTILE_TARGETS)
                        && super.canContinueToUse();
            }
        });
    }

    public int action() { return entityData.get(ACTION); }
    public float actionAge() { return actionTicks(0); }
    public float actionTicks(float partialTick) {
        // Ticks since the action started, plus the partial tick, never below zero. For example, a
        // start at 1000, game time 1012 and partial 0.5 give 12.5. The clamp covers a client clock
        // that is still behind the synced start.
        return Math.max(0, level().getGameTime() - entityData.get(ACTION_START) + partialTick);
    }
    public boolean isCombatAnimation() { return action() >= ATTACK && action() <= CROSS; }
    public boolean isDebugAnimation() { return !entityData.get(DEBUG_ANIMATION).isEmpty(); }
    public static List<String> animationIds() { return ANIMATION_IDS; }
    public boolean startSpiritronSkill(int mode, boolean debug) {
        return spiritrons.start(mode, debug);
    }
    public void stopSpiritronSkill() { spiritrons.stop(); }
    public int getSpiritronMode() { return entityData.get(SPIRITRON_MODE); }
    long spiritronActiveAt() { return entityData.get(SPIRITRON_ACTIVE_AT); }
    long spiritronEndsAt() { return entityData.get(SPIRITRON_ENDS_AT); }
    /**
     * Ticks until the spiritron mode becomes active. For example, activeAt 500 at game time 490
     * gives 10.
     */
    public int getSpiritronWarmupRemaining() {
        return (int) Math.max(0, spiritronActiveAt() - level().getGameTime());
    }
    public int getSpiritronTicksRemaining() {
        // Counted from the later of now and activeAt, so the warmup is not counted as active time.
        // With activeAt 500 and endsAt 700, this gives 200 at time 490 and 100 at time 600.
        return (int) Math.max(0, spiritronEndsAt() - Math.max(level().getGameTime(), spiritronActiveAt()));
    }
    public int getSpiritronCooldownTicks() { return spiritrons.cooldown(); }
    private boolean spiritronActive(int mode) {
        // The mode is a bit mask tested with &. isSpiritSwordActive checks bit 1 and
        // isSpiritBodyActive checks bit 2. The mode also has to be past its warmup, still inside
        // its window, and the entity alive, not ordered to sit and not sleeping.
        return (getSpiritronMode() & mode) != 0 && getSpiritronWarmupRemaining() == 0
                && getSpiritronTicksRemaining() > 0 && isAlive() && !isOrderedToSit() && !isSleeping();
    }
    public boolean isSpiritSwordActive() { return spiritronActive(1) && holdingSword(); }
    public boolean isSpiritBodyActive() { return spiritronActive(2); }
    public boolean isSpiritSwordSwinging() {
        // True during any combat action and also while a slash clip is previewed, so spirit-sword
        // effects follow previews too.
        return isCombatAnimation() || switch (entityData.get(DEBUG_ANIMATION)) {
            case "animation.leon.attack", "animation.leon.slash_horizontal", "animation.leon.slash_rising",
                 "animation.leon.cleave_heavy", "animation.leon.slash_advancing",
                 "animation.leon.slash_cross_combo" -> true;
            default -> false;
        };
    }
    /**
     * Writes the spiritron timing into the synced values so clients can compute warmup and
     * remaining ticks.
     */
    void syncSpiritrons(int mode, long activeAt, long endsAt) {
        entityData.set(SPIRITRON_MODE, mode);
        entityData.set(SPIRITRON_ACTIVE_AT, activeAt);
        entityData.set(SPIRITRON_ENDS_AT, endsAt);
    }
    void cancelForSpiritronCast() {
        // Cancels combat skills, clears any preview and returns to NORMAL, so that a cast starts
        // from a neutral state.
        combatSkills.cancel();
        entityData.set(DEBUG_ANIMATION, "");
        finishAction();
    }
    private String swordBlockAnimation() {
        // The clamp maps any out-of-range value to a valid index, so the initial -1 reads as the
        // first block clip.
        return SWORD_BLOCK_ANIMATIONS.get(Mth.clamp(entityData.get(BLOCK_VARIANT), 0,
                SWORD_BLOCK_ANIMATIONS.size() - 1));
    }
    private String dodgeAnimation() {
        return DODGE_ANIMATIONS.get(Mth.clamp(entityData.get(DODGE_VARIANT), 0, DODGE_ANIMATIONS.size() - 1));
    }
    boolean holdingSword() {
        // Counts both SwordItem subclasses and items in the swords tag as swords.
        return getMainHandItem().getItem() instanceof SwordItem || getMainHandItem().is(ItemTags.SWORDS);
    }
    public boolean isGuarding() {
        return entityData.get(COMBAT_GUARD) && action() == NORMAL && isAlive() && !isDebugAnimation();
    }
    private void updateCombatGuard() {
        // The threshold depends on the current flag. For example, a target 5.5 blocks away keeps
        // the flag off if it was off and on if it was on. During a guard sequence, distance is
        // ignored. The short-circuit order means distanceToSqr is only called once a target is
        // confirmed.
        boolean hasTarget = canActInCombat() && hasCombatTarget();
        double threshold = entityData.get(COMBAT_GUARD) ? GUARD_EXIT_DISTANCE : GUARD_ENTER_DISTANCE;
        entityData.set(COMBAT_GUARD, hasTarget && holdingSword()
                && (guardSequenceActive || distanceToSqr(getTarget()) <= threshold * threshold));
        // Chase speed and sprinting are only changed here while the action is NORMAL. Scripted
        // actions stop navigation themselves.
        if (hasTarget && action() == NORMAL) {
            getNavigation().setSpeedModifier(isGuarding() ? GUARD_WALK_SPEED : COMBAT_CHASE_SPEED);
            setSprinting(!isGuarding());
        }
    }
    boolean canActInCombat() {
        return isAlive() && !isNoAi() && !isOrderedToSit() && !isSleeping() && !isDebugAnimation();
    }
    boolean hasCombatTarget() {
        LivingEntity target = getTarget();
        // A target only counts if it is in the same level, alive and attackable under this
        // entity's canAttack rules.
        return target != null && target.level() == level() && target.isAlive() && canAttack(target);
    }

    void startAction(int action) {
        // The server owns all action changes, so the client never writes these synced values.
        if (level().isClientSide()) return;
        // Non-combat actions end any remaining dodge invulnerability.
        if (action == SIT || action == SIT_IDLE || action == STAND_UP || action == DEATH || action == PREVIEW)
            dodgeInvulnerability = 0;
        // Every action except BLOCK resets the guard bookkeeping. That lets consecutive block
        // poses add up their contacts and poses, while finishAction (which starts NORMAL) ends the
        // sequence.
        if (action != BLOCK) {
            counterReadyAt = 0;
            blockStartedAt = 0;
            blockContacts = blockPoses = 0;
            guardSequenceActive = false;
        }
        entityData.set(ACTION_START, level().getGameTime());
        entityData.set(ACTION, action);
        // Bumping the sequence tells the client controller to restart the clip even if the same
        // action code repeats.
        entityData.set(ACTION_SEQUENCE, entityData.get(ACTION_SEQUENCE) + 1);
        getNavigation().stop();
        setSprinting(false);
    }

    void finishAction() {
        // Clears the swing state, returns to NORMAL, and levels the pitch that face() may have
        // tilted.
        attackTarget = null;
        auraSlashPending = false;
        startAction(NORMAL);
        setXRot(0);
    }

    void face(Vec3 target) {
        getLookControl().setLookAt(target.x, target.y, target.z, 360, 360);
        Vec3 direction = target.subtract(getEyePosition());
        // atan2 gives the angle from +X. Subtracting 90 turns it into Minecraft yaw, where 0 faces
        // +Z. For example, a target straight along +Z gives atan2(1,0) = 90 degrees, so the yaw is
        // 0.
        float yaw = (float) Math.toDegrees(Mth.atan2(direction.z, direction.x)) - 90;
        setYRot(yaw);
        setYHeadRot(yaw);
        setYBodyRot(yaw);
        // Pitch is negated because Minecraft pitch is negative when looking up. A target level
        // with the eyes gives 0.
        setXRot((float) -Math.toDegrees(Mth.atan2(direction.y, direction.horizontalDistance())));
    }

    private boolean inSwordReach(LivingEntity target) {
        // Needs a live, attackable target in the same level and in line of sight before any
        // distance is measured.
        if (target == null || !target.isAlive() || target.level() != level()
                || !canAttack(target) || !hasLineOfSight(target)) return false;
        AABB box = target.getBoundingBox();
        // Clamps a point at 0.65 of this entity's height into the target's box to find the nearest
        // box point. The hit lands if that point is within 3 blocks (9 squared). For example, a
        // box edge 2.5 blocks away horizontally gives 6.25, which is in reach.
        Vec3 point = new Vec3(Mth.clamp(getX(), box.minX, box.maxX),
                Mth.clamp(getY() + getBbHeight() * 0.65, box.minY, box.maxY),
                Mth.clamp(getZ(), box.minZ, box.maxZ));
        return point.distanceToSqr(position().add(0, getBbHeight() * 0.65, 0)) <= 9;
    }

    private void beginSwordAttack(LivingEntity target, boolean fromArt) {
        // An art swing always uses HORIZONTAL. Otherwise the modulo applies before the addition,
        // so comboIndex cycles the combo. With six attacks, comboIndex 7 gives ATTACK + 1.
        int action = fromArt ? HORIZONTAL : ATTACK + comboIndex++ % LeonAttackTimeline.ATTACKS.length;
        attackTarget = target;
        auraSlashPending = fromArt;
        startAction(action);
        // The target is faced after startAction so the swing starts already aimed at it.
        face(target.getEyePosition());
    }

    @Override
    public void tick() {
        if (!level().isClientSide()) {
            // Runs before super.tick() so that skills, dodge timers and invulnerability are up to
            // date before the goals run this tick.
            if (!canActInCombat() || !hasCombatTarget()) combatSkills.cancel();
            if (dodgeCooldown > 0) dodgeCooldown--;
            if (dodgeInvulnerability > 0) dodgeInvulnerability--;
            if (!canActInCombat()) dodgeInvulnerability = 0;
        }
        super.tick();
        if (level().isClientSide()) return;
        spiritrons.tick();
        // Boss bar refresh. It is hidden while tamed or dead, and progress is clamped to 0..1 in
        // case health exceeds max.
        bossEvent.setName(getDisplayName());
        bossEvent.setProgress(Mth.clamp(getHealth() / getMaxHealth(), 0, 1));
        bossEvent.setVisible(!isTame() && isAlive());
        if (!isAlive()) return;
        // Drops a target that left the level, died or became an ally.
        if (getTarget() != null && !hasCombatTarget()) clearTarget();
        updateCombatGuard();
        // Counts down after super.tick(), so a recovery of 1 set at the end of a swing still
        // blocks that swing's next goal update.
        if (attackRecovery > 0) attackRecovery--;

        // A running preview returns before sitting, blocking and attack logic, so none of them
        // interrupts it. It ends after debugDuration ticks.
        if (isDebugAnimation()) {
            if (actionAge() >= debugDuration) stopDebugAnimation();
            return;
        }

        // A sit order runs SIT and then switches to SIT_IDLE after 36 ticks. Lifting the order
        // runs STAND_UP, which returns to NORMAL after 36 ticks. 36 also matches the preview
        // length of these clips.
        if (isOrderedToSit()) {
            clearTarget();
            setInSittingPose(true);
            if (action() != SIT && action() != SIT_IDLE) startAction(SIT);
        } else if (action() == SIT || action() == SIT_IDLE) {
            setInSittingPose(false);
            startAction(STAND_UP);
        }
        combatSkills.tick();

        int age = (int) actionAge();
        if (action() == SIT && age >= 36) startAction(SIT_IDLE);
        else if (action() == STAND_UP && age >= 36) finishAction();
        else if (action() == BLOCK) {
            long now = level().getGameTime();
            boolean poseFinished = age >= SWORD_BLOCK_TICKS;
            if (poseFinished && canActInCombat() && hasCombatTarget() && blockContacts >= MIN_GUARD_CONTACTS
                    && blockPoses >= MIN_GUARD_POSES && inSwordReach(getTarget()) && now >= counterReadyAt) {
                guardSequenceActive = false;
                beginSwordAttack(getTarget(), false);
            } else if (poseFinished && blockContacts > 0 && now - blockStartedAt >= MAX_GUARD_TICKS) {
                // Clearing recovery and setting the re-entry time lets the goal swing at once
                // while still blocking a new guard for GUARD_GAP_TICKS.
                attackRecovery = 0;
                blockReentryAt = now + GUARD_GAP_TICKS;
                finishAction();
            } else if (poseFinished) enterGuardGap();
        }
        else if (action() == NORMAL && guardSequenceActive) {
            long now = level().getGameTime();
            if (!canActInCombat() || !hasCombatTarget() || !holdingSword()) finishAction();
            else if (blockContacts >= MIN_GUARD_CONTACTS && blockPoses >= MIN_GUARD_POSES
                    && now >= counterReadyAt && inSwordReach(getTarget())) {
                guardSequenceActive = false;
                beginSwordAttack(getTarget(), false);
            } else if (now - blockStartedAt >= MAX_GUARD_TICKS) {
                attackRecovery = 0;
                blockReentryAt = now + GUARD_GAP_TICKS;
                finishAction();
            } else if (actionAge() >= GUARD_GAP_TICKS) startNextSwordBlockPose();
        }
        else if (action() == DODGE && age >= DODGE_TICKS) {
            attackRecovery = 0;
            blockReentryAt = level().getGameTime() + GUARD_GAP_TICKS;
            finishAction();
        }
        else if (isCombatAnimation()) tickSwordAttack(age);

        // While any action runs, navigation and sprinting stay off and horizontal motion is
        // zeroed. A dodge is the exception, because its push impulse has to carry the entity.
        if (action() != NORMAL) {
            getNavigation().stop();
            setSprinting(false);
            if (action() != DODGE) setDeltaMovement(0, getDeltaMovement().y, 0);
        }
    }

    private void tickSwordAttack(int realAge) {
        // The swing is dropped if combat becomes impossible or the locked target dies or becomes
        // unattackable.
        if (!canActInCombat() || attackTarget == null || !attackTarget.isAlive() || !canAttack(attackTarget)) {
            finishAction();
            return;
        }
        var attack = LeonAttackTimeline.forAction(action());
        // The timeline maps real action ticks to animation ticks. A hit fires when a hit frame
        // falls between last tick's value and this tick's value, so each frame fires once even if
        // it lies between two ticks.
        float age = LeonAttackTimeline.animationTicks(action(), realAge);
        float previous = LeonAttackTimeline.animationTicks(action(), Math.max(0, realAge - 1));

        // Keeps aiming at the target until the first hit frame has passed.
        if (previous < attack.firstHit()) face(attackTarget.getEyePosition());
        if (attack.hitsBetween(previous, age)) {
            // An art swing spends its first hit frame on the aura slash, and only that frame.
            if (auraSlashPending) {
                combatSkills.fireAuraSlash(attackTarget);
                auraSlashPending = false;
            } else if (inSwordReach(attackTarget)) {
                LivingEntity hitTarget = attackTarget;
                // The spiritron helper is only told about hits that doHurtTarget reports as
                // landed. The sweep sound plays either way, at a lower pitch for HEAVY.
                if (doHurtTarget(hitTarget, attack.multiplier())) {
                    spiritrons.swordHit(hitTarget, attack.multiplier());
                }
                playSound(SoundEvents.PLAYER_ATTACK_SWEEP, 1, action() == HEAVY ? 0.7F : 1.1F);
            }
        }
        if (age >= attack.duration()) {
            // A recovery of 1 survives this tick's countdown, which has already run, so the goal
            // skips its next update before it can swing again.
            attackRecovery = 1;
            finishAction();
        }
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Excludes self, spectators and allies before the parent checks.
        return target != this && !target.isSpectator() && !isAlliedTo(target) && super.canAttack(target);
    }

    @Override
    public boolean isAlliedTo(Entity other) {
        // A tamed instance treats its owner, and any pet with the same owner, as allies.
        if (isTame() && getOwnerUUID() != null && (getOwnerUUID().equals(other.getUUID())
                || other instanceof OwnableEntity pet && getOwnerUUID().equals(pet.getOwnerUUID()))) return true;
        return super.isAlliedTo(other);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The sit order is read before any handling, so the reaction steps use the order as it was
        // when the hit arrived.
        boolean sitIntent = isOrderedToSit();
        // Checks run in this order: active dodge invulnerability, then a 70% block roll, then a
        // dodge attempt with its own 30% roll. When both a block and a dodge could apply, about
        // 0.3 × 0.3 = 9% of hits end in a dodge. A defended hit returns false without damage but
        // still triggers a reaction and is recorded as a hit by the attacker.
        if (!this.level().isClientSide() && amount > 0 && canActInCombat()
                && dodgeInvulnerability > 0 && canAvoidWithDodge(source) && !negatesDodge(source)) {
            rememberDefendedAttack(source, amount, sitIntent);
            return false;
        }
        if (canSwordBlock(source, amount) && random.nextFloat() < SWORD_BLOCK_CHANCE) {
            LivingEntity attacker = (LivingEntity) source.getEntity();
            swordBlock(source, attacker);
            rememberDefendedAttack(source, amount, sitIntent);
            return false;
        }
        if (tryDodge(source, amount)) {
            rememberDefendedAttack(source, amount, sitIntent);
            return false;
        }
        boolean hurt = super.hurt(source, amount);
        reactToAttack(source, amount, sitIntent);
        return hurt;
    }

    private boolean canSwordBlock(DamageSource source, float amount) {
        // Only living, attackable attackers with a physical damage source can be blocked, and only
        // on the server while holding a sword.
        return !level().isClientSide() && amount > 0 && canActInCombat() && !isInvulnerableTo(source)
                && source.getEntity() instanceof LivingEntity attacker && attacker.isAlive()
                && canAttack(attacker) && holdingSword() && TensuraDamageHelper.isPhysicalAttack(source);
    }

    private void swordBlock(DamageSource source, LivingEntity attacker) {
        // Guard state only changes when no swing or dodge is running and the re-entry time has
        // passed. Otherwise only the effects and knockback below happen. The first contact starts
        // a sequence, so a start at tick 2000 makes a counter possible from 2024.
        if (!isCombatAnimation() && action() != DODGE && level().getGameTime() >= blockReentryAt) {
            boolean enteringBlock = !guardSequenceActive;
            combatSkills.cancel();
            attackTarget = null;
            auraSlashPending = false;
            if (enteringBlock) {
                blockStartedAt = level().getGameTime();
                counterReadyAt = blockStartedAt + MIN_GUARD_TICKS;
                blockContacts = blockPoses = 0;
                guardSequenceActive = true;
            }
            blockContacts++;
            // Only the first contact starts a pose. Later contacts just add to blockContacts and
            // leave the current pose or gap running.
            if (enteringBlock) startNextSwordBlockPose();
            face(attacker.getEyePosition());
            if (action() == BLOCK) setDeltaMovement(0, getDeltaMovement().y, 0);
        }

        // Effects appear 0.7 of the height up and 0.65 blocks toward the attacker, along the
        // horizontal line between them.
        Vec3 toward = attacker.position().subtract(position()).multiply(1, 0, 1).normalize();
        Vec3 impact = position().add(0, getBbHeight() * 0.7, 0).add(toward.scale(0.65));
        ServerLevel server = (ServerLevel) level();
        server.sendParticles(ParticleTypes.ELECTRIC_SPARK, impact.x, impact.y, impact.z, 10, 0.12, 0.13, 0.12, 0.1);
        server.sendParticles(ParticleTypes.CRIT, impact.x, impact.y, impact.z, 6, 0.1, 0.1, 0.1, 0.12);
        playSound(SoundEvents.ANVIL_HIT, 0.8F, 1.6F + random.nextFloat() * 0.2F);

        // Knockback only applies when the attacker hit directly, not through a projectile, and is
        // within 5 blocks (25 squared). hurtMarked makes the changed velocity reach clients.
        if (source.getDirectEntity() == attacker && distanceToSqr(attacker) <= 25) {
            attacker.knockback(0.25, getX() - attacker.getX(), getZ() - attacker.getZ());
            attacker.hurtMarked = true;
        }
    }

    private void startNextSwordBlockPose() {
        int previous = entityData.get(BLOCK_VARIANT);
        // The first pose is fully random. After that, an offset of 1 to size-1 always gives a
        // different pose. With four poses and previous 2, offsets 1 to 3 give 3, 0 or 1, never 2.
        int variant = previous < 0 ? random.nextInt(SWORD_BLOCK_ANIMATIONS.size())
                : (previous + 1 + random.nextInt(SWORD_BLOCK_ANIMATIONS.size() - 1))
                % SWORD_BLOCK_ANIMATIONS.size();
        entityData.set(BLOCK_VARIANT, variant);
        blockPoses++;
        startAction(BLOCK);
    }

    /** Keeps the engagement open without counting this neutral tick as another defended contact. */
    private void enterGuardGap() {
        // Writes the synced values directly instead of calling startAction(NORMAL), which would
        // reset the guard counters and guardSequenceActive. With the action NORMAL, the client
        // does not restart a clip for this sequence bump.
        entityData.set(ACTION_START, level().getGameTime());
        entityData.set(ACTION, NORMAL);
        entityData.set(ACTION_SEQUENCE, entityData.get(ACTION_SEQUENCE) + 1);
        setSprinting(false);
    }

    private boolean canAvoidWithDodge(DamageSource source) {
        // Rejects sources that bypass invulnerability or dodges, and hits without a direct entity
        // or whose direct entity is this entity itself.
        return !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                && !source.is(TensuraTags.DamageTypes.BYPASS_DODGE)
                && !((TensuraDamageSource) source).tensura$isDodgeBypass()
                && source.getDirectEntity() != null && source.getDirectEntity() != this;
    }

    private boolean negatesDodge(DamageSource source) {
        if (source.getEntity() instanceof LivingEntity attacker) {
            // The attribute is a percentage. For example, a value of 25 passes when nextFloat ×
            // 100 < 25, which is one roll in four.
            double negate = attacker.getAttributeValue(TensuraAttributes.DODGE_NEGATE_CHANCE);
            return negate > 0 && attacker.getRandom().nextFloat() * 100 < negate;
        }
        return false;
    }

    private boolean tryDodge(DamageSource source, float amount) {
        // Only dodges from a NORMAL or BLOCK action, standing on ground or with no gravity, not
        // riding, crouching, swimming or using an item, against a non-creative living attacker,
        // outside the cooldown. The 30% roll comes last.
        if (level().isClientSide() || amount <= 0 || !canActInCombat() || isInvulnerableTo(source)
                || dodgeCooldown > 0 || action() != NORMAL && action() != BLOCK
                || !(source.getEntity() instanceof LivingEntity attacker) || !attacker.isAlive()
                || !canAttack(attacker) || attacker instanceof Player player && player.isCreative()
                || !canAvoidWithDodge(source)
                || !onGround() && !isNoGravity() || isPassenger() || isCrouching() || isSwimming()
                || isUsingItem() || getAttributeValue(Attributes.MOVEMENT_SPEED) <= 0
                || negatesDodge(source) || random.nextFloat() >= DODGE_CHANCE) return false;

        AbilityConfig.Dodge config = TensuraSkill.BASE_CONFIG.Dodge;
        // A dodge-strength attribute of zero or less picks the weak horizontal strength. The
        // vertical lift is jump strength times the configured multiplier.
        double strength = getAttributeValue(TensuraAttributes.DODGE_STRENGTH) <= 0
                ? config.weakDodgeStrength : config.strongDodgeStrength;
        double jump = getAttributeValue(Attributes.JUMP_STRENGTH) * config.verticalDodgeMultiplier;
        Vec3 forward = attacker.position().subtract(position()).multiply(1, 0, 1).normalize();
        // An attacker straight above or below normalizes to a zero vector, so the entity's own
        // facing is used instead.
        if (forward.lengthSqr() < 0.001) forward = Vec3.directionFromRotation(0, getYRot());
        // Two sideways perpendiculars and a backward direction. Trying starts at a random index
        // and wraps around, so a start of 2 tries 2, 0, 1. The first clear direction wins, and if
        // none is clear there is no dodge.
        Vec3[] directions = {
                new Vec3(forward.z, 0, -forward.x),
                new Vec3(-forward.z, 0, forward.x),
                forward.scale(-1)};
        int first = random.nextInt(directions.length);
        for (int offset = 0; offset < directions.length; offset++) {
            int variant = (first + offset) % directions.length;
            Vec3 horizontal = directions[variant].scale(strength);
            Vec3 impulse = new Vec3(horizontal.x, jump, horizontal.z);
            if (!dodgeDirectionFree(impulse)) continue;
            entityData.set(DODGE_VARIANT, variant);
            startAction(DODGE);
            face(attacker.getEyePosition());
            push(impulse.x, impulse.y, impulse.z);
            hurtMarked = true;
            // The cooldown comes from the shared dodge config and the invulnerability length from
            // this entity's attribute. hurt() checks both on later hits.
            dodgeCooldown = config.dodgeCooldown;
            dodgeInvulnerability = (int) getAttributeValue(TensuraAttributes.DODGE_INVULNERABILITY);
            playSound(TensuraSoundEvents.INSTANT_MOVE.get(), 0.5F, 1);
            ((ServerLevel) level()).sendParticles(ParticleTypes.SWEEP_ATTACK,
                    getX(), getY() + getBbHeight() * 0.5, getZ(), 1, 0, 0, 0, 0);
            return true;
        }
        return false;
    }

    private boolean dodgeDirectionFree(Vec3 impulse) {
        // Sweeps the box along twice the horizontal impulse, and only upward vertically. The path
        // must be in loaded chunks, free of block collisions and free of liquid.
        AABB path = getBoundingBox().expandTowards(impulse.x * 2, Math.max(0, impulse.y),
                impulse.z * 2);
        return level().hasChunksAt(BlockPos.containing(path.minX, path.minY, path.minZ),
                BlockPos.containing(path.maxX, path.maxY, path.maxZ))
                && level().noCollision(this, path) && !level().containsAnyLiquid(path);
    }

    private void rememberDefendedAttack(DamageSource source, float amount, boolean sitIntent) {
        // Sets the same last-hurt-by fields a landed hit would, and keeps player credit for 100
        // ticks, so retaliation targeting and player attribution treat a defended hit like a
        // landed one.
        reactToAttack(source, amount, sitIntent);
        if (source.getEntity() instanceof LivingEntity attacker && canAttack(attacker)) {
            setLastHurtByMob(attacker);
            if (attacker instanceof Player player) {
                lastHurtByPlayer = player;
                lastHurtByPlayerTime = 100;
            }
        }
    }

    private void reactToAttack(DamageSource source, float amount, boolean sitIntent) {
        // Ignores hits while the sit order was set when the hit arrived. A valid hit stops any
        // preview, and the attacker only becomes the target when there is no live target already.
        if (!level().isClientSide() && isAlive() && amount > 0 && !isInvulnerable()
                && !sitIntent && source.getEntity() instanceof LivingEntity attacker && canAttack(attacker)) {
            if (isDebugAnimation()) stopDebugAnimation();
            LivingEntity current = getTarget();
            if (current == null || !current.isAlive()) {
                clearTarget();
                setTarget(attacker);
            }
            updateCombatGuard();
        }
    }

    @Override
    public void die(DamageSource source) {
        // Server-side cleanup runs before super.die. It stops spiritrons and skills, clears the
        // preview and guard, and starts DEATH so clients play the death clip.
        if (!level().isClientSide()) {
            spiritrons.stop();
            combatSkills.cancel();
            entityData.set(DEBUG_ANIMATION, "");
            entityData.set(COMBAT_GUARD, false);
            startAction(DEATH);
            bossEvent.setVisible(false);
        }
        super.die(source);
    }

    @Override
    protected void tickDeath() {
        deathTime++;
        // Replaces the parent death countdown. The entity is removed after 46 ticks, the same as
        // the death clip's preview length.
        if (deathTime >= 46 && !level().isClientSide()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        // Visibility is recomputed, and the payload is sent before the player is added to the bar.
        // When tracking stops, the player is removed first and then told.
        super.startSeenByPlayer(player);
        bossEvent.setVisible(!isTame() && isAlive());
        PacketDistributor.sendToPlayer(player, new LeonBossBarPayload(bossEvent.getId(), true));
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
        PacketDistributor.sendToPlayer(player, new LeonBossBarPayload(bossEvent.getId(), false));
    }

    public boolean canOpenMountInventory(Player player) {
        // Only the owner, in the same level and within 8 blocks (64 squared), can open the
        // inventory.
        return isAlive() && isTame() && player.getUUID().equals(getOwnerUUID())
                && player.level() == level() && distanceToSqr(player) < 64;
    }

    @Override
    public void openMainInventory(Player player) {
        if (canOpenMountInventory(player)) super.openMainInventory(player);
    }

    @Override
    public void openSideInventory(Player player, int page) {
        // Side pages hold 36 slots each, using rounded-up division. For example, 40 chest slots
        // give (40 + 35) / 36 = 2 pages, so page 0 and page 1.
        if (canOpenMountInventory(player) && page >= 0 && page < (getChestSlots() + 35) / 36) {
            super.openSideInventory(player, page);
        }
    }

    @Override
    protected void createInventory() {
        super.createInventory();
        // Replaces the parent's container with one whose stillValid also requires
        // canOpenMountInventory. The listener moves to the new container and the items are copied
        // over.
        HumanoidContainer original = inventory;
        original.removeListener(this);
        inventory = new HumanoidContainer(this, getInventorySize(), getMiscSlots()) {
            @Override
            public boolean stillValid(Player player) {
                return LeonEntity.this.canOpenMountInventory(player) && super.stillValid(player);
            }
        };
        for (int slot = 0; slot < original.getContainerSize(); slot++) {
            inventory.setItem(slot, original.getItem(slot).copy());
        }
        inventory.addListener(this);
        updateContainerEquipment();
    }

    @Override
    public boolean removeWhenFarAway(double distance) { return false; }

    @Override
    protected boolean shouldDespawnInPeaceful() { return false; }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saves only the combat counters and the helpers' state. Guard, dodge-invulnerability and
        // action state are rebuilt on load.
        combatSkills.save(tag);
        spiritrons.save(tag);
        tag.putInt("LeonAttackRecovery", attackRecovery);
        tag.putInt("LeonCombo", comboIndex);
        tag.putInt("LeonDodgeCooldown", dodgeCooldown);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        combatSkills.load(tag);
        // Clamps loaded values. floorMod keeps the combo index in range, so -1 with six attacks
        // becomes 5.
        attackRecovery = Math.max(0, tag.getInt("LeonAttackRecovery"));
        comboIndex = Math.floorMod(tag.getInt("LeonCombo"), LeonAttackTimeline.ATTACKS.length);
        dodgeCooldown = Math.max(0, tag.getInt("LeonDodgeCooldown"));
        // Short-lived combat state is cleared, and the action restarts against current world time,
        // so old timestamps do not carry over.
        dodgeInvulnerability = 0;
        blockReentryAt = 0;
        entityData.set(COMBAT_GUARD, false);
        entityData.set(DEBUG_ANIMATION, "");
        startAction(isOrderedToSit() ? SIT_IDLE : NORMAL);
        spiritrons.load(tag);
    }

    public boolean playDebugAnimation(String id) {
        // Accepts only ids from ANIMATION_IDS, on the server, while alive. The target is cleared
        // before updateCombatGuard, so the guard flag turns off.
        if (level().isClientSide() || !isAlive() || !ANIMATION_IDS.contains(id)) return false;
        combatSkills.cancel();
        clearTarget();
        updateCombatGuard();
        entityData.set(DEBUG_ANIMATION, id);
        // Preview length per clip. Looping clips run 100 ticks, and clips not listed run 31.
        debugDuration = switch (id) {
            case "animation.leon.sit_down", "animation.leon.stand_up" -> 36;
            case "animation.leon.dodge_left", "animation.leon.dodge_right", "animation.leon.dodge_back" -> DODGE_TICKS;
            case "animation.leon.sword_block", "animation.leon.sword_block_left", "animation.leon.sword_block_high",
                 "animation.leon.sword_block_hanging" -> SWORD_BLOCK_TICKS;
            case "animation.leon.cleave_heavy", "animation.leon.slash_cross_combo" -> 38;
            case "animation.leon.death" -> 46;
            case "animation.leon.idle", "animation.leon.walk", "animation.leon.run", "animation.leon.sit_idle",
                 "animation.leon.guard_idle" -> 100;
            default -> 31;
        };
        // PREVIEW is outside the combat range, so tick() runs no attack timeline during a preview.
        startAction(PREVIEW);
        return true;
    }

    public void stopDebugAnimation() {
        if (level().isClientSide()) return;
        entityData.set(DEBUG_ANIMATION, "");
        finishAction();
    }

    private RawAnimation animationForState(boolean walking) {
        if (isDebugAnimation()) {
            String clip = entityData.get(DEBUG_ANIMATION);
            // Previewed idle, walk and run clips loop. Every other previewed clip plays once and
            // holds its last frame.
            return clip.endsWith("idle") || clip.endsWith("walk") || clip.endsWith("run")
                    ? RawAnimation.begin().thenLoop(clip) : RawAnimation.begin().thenPlayAndHold(clip);
        }
        if (!isAlive() || action() == DEATH) return RawAnimation.begin().thenPlayAndHold("animation.leon.death");
        if (isCombatAnimation())
            return RawAnimation.begin().thenPlayAndHold(LeonAttackTimeline.forAction(action()).animation());
        return switch (action()) {
            case SIT -> RawAnimation.begin().thenPlayAndHold("animation.leon.sit_down");
            case SIT_IDLE -> SITTING;
            case STAND_UP -> RawAnimation.begin().thenPlayAndHold("animation.leon.stand_up");
            case CAST -> IDLE;
            case BLOCK -> RawAnimation.begin().thenPlayAndHold(swordBlockAnimation());
            case DODGE -> RawAnimation.begin().thenPlayAndHold(dodgeAnimation());
            // Without a scripted action, a moving entity uses RUN or WALK depending on locomotion,
            // and IDLE otherwise.
            default -> walking ? locomotion.running() ? RUN : WALK : IDLE;
        };
    }

    private PlayState animate(AnimationState<LeonEntity> state) {
        return state.setAndContinue(animationForState(locomotion.moving()));
    }

    private PlayState animateGuard(AnimationState<LeonEntity> state) {
        if (isGuarding()) return state.setAndContinue(GUARD);
        // When not guarding, clears the guard controller's queued bone keyframes before stopping.
        state.getController().getBoneAnimationQueues().clear();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body controller plays every action and gait clip. The guard controller, with a
        // 1-tick blend, only plays the guard stance while isGuarding.
        controllers.add(new SyncedController(this));
        controllers.add(new AnimationController<>(this, "guard", 1, this::animateGuard));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /** Drives one-shot clips from the synced action clock and scales gait clips by locomotion speed. */
    private static final class SyncedController extends AnimationController<LeonEntity> {
        private float partialTick;
        /**
         * Starts at MIN_VALUE so the first non-NORMAL action always restarts its clip.
         */
        private int lastSequence = Integer.MIN_VALUE;
        private final LeonLocomotion.Clock clock = new LeonLocomotion.Clock();

        SyncedController(LeonEntity leon) {
            super(leon, "body", 3, leon::animate);
            // Sine easing applies only during transitions between clips. Otherwise the clip's own
            // easing is kept.
            setOverrideEasingTypeFunction(e -> getAnimationState() == State.TRANSITIONING
                    ? EasingType.EASE_IN_OUT_SINE : null);
        }

        @Override
        public void process(GeoModel<LeonEntity> model, AnimationState<LeonEntity> state,
                            Map<String, GeoBone> bones, Map<String, BoneSnapshot> snapshots,
                            double seekTime, boolean crash) {
            partialTick = state.getPartialTick();
            // Passes the horizontal movement since the last tick. It counts as walking only with a
            // NORMAL action, no preview and not riding.
            animatable.locomotion.sample(animatable.tickCount, animatable.getX() - animatable.xo,
                    animatable.getZ() - animatable.zo,
                    animatable.isAlive() && animatable.action() == NORMAL
                            && !animatable.isDebugAnimation() && !animatable.isPassenger(),
                    animatable.isGuarding());
            // Block and dodge clips blend in over 1 tick, all other clips over 3.
            transitionLength(animatable.action() == BLOCK || animatable.action() == DODGE ? 1 : 3);
            int sequence = animatable.entityData.get(ACTION_SEQUENCE);
            // A new sequence number with a non-NORMAL action restarts the clip, so two BLOCK poses
            // or two equal swings in a row each play from the start.
            if (sequence != lastSequence && animatable.action() != NORMAL) {
                forceAnimationReset();
                lastSequence = sequence;
            }
            RawAnimation expected = animatable.animationForState(animatable.locomotion.moving());
            // Playback is scaled by locomotion's rate only while the expected clip is exactly WALK
            // or RUN and that same clip is already running. Otherwise the clock runs at rate 1.
            boolean gait = (expected == WALK || expected == RUN)
                    && expected.equals(getCurrentRawAnimation())
                    && getAnimationState() == State.RUNNING;
            double time = clock.advance(seekTime, gait ? animatable.locomotion.playbackRate() : 1);
            super.process(model, state, bones, snapshots, time, crash);
        }

        @Override
        protected double adjustTick(double tick) {
            tick = super.adjustTick(tick);
            boolean oneShot = animatable.isCombatAnimation() || animatable.action() == SIT
                    || animatable.action() == STAND_UP || animatable.action() == DEATH
                    || animatable.action() == BLOCK || animatable.action() == DODGE;
            // One-shot actions, while running or paused, take their time from the synced action
            // clock instead of the controller's own time, so a client that joins mid-action shows
            // the right frame. Combat clips also go through the timeline mapping.
            if (!oneShot || getAnimationState() != State.RUNNING && getAnimationState() != State.PAUSED) return tick;
            float actionTick = animatable.actionTicks(partialTick);
            return animatable.isCombatAnimation()
                    ? LeonAttackTimeline.animationTicks(animatable.action(), actionTick) : actionTick;
        }
    }

    private final class ScriptedGoal extends Goal {
        ScriptedGoal() { setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

        @Override
        public boolean canUse() { return action() != NORMAL || isOrderedToSit() || isDebugAnimation(); }

        @Override
        public void start() { getNavigation().stop(); }
    }

    private final class SwordCombatGoal extends Goal {
        private int nextPathTick;

        SwordCombatGoal() { setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

        @Override
        public boolean canUse() { return canActInCombat() && action() == NORMAL && hasCombatTarget(); }

        @Override
        public boolean requiresUpdateEveryTick() { return true; }

        @Override
        public void tick() {
            // Checked again each tick, because the action or target may change after the goal was
            // picked. This also makes sure the target below is not null.
            if (!canUse()) return;
            LivingEntity target = getTarget();
            updateCombatGuard();
            face(target.getEyePosition());
            // Spiritron activation is tried first each tick, but never during a guard sequence.
            if (!guardSequenceActive && spiritrons.tryCombatActivation(target)) return;
            // Outside a guard, a counter is always allowed. Inside one, it needs enough contacts
            // and poses and the counter time. For example, with counterReadyAt 2024, time 2020
            // still waits.
            boolean guardCounterReady = !guardSequenceActive
                    || blockContacts >= MIN_GUARD_CONTACTS && blockPoses >= MIN_GUARD_POSES
                    && level().getGameTime() >= counterReadyAt;
            if (attackRecovery <= 0 && guardCounterReady && inSwordReach(target)) {
                guardSequenceActive = false;
                beginSwordAttack(target, false);
                return;
            }
            // Combat skills and the aura slash are skipped during a guard sequence, so only a
            // counter or a walk can happen then.
            if (!guardSequenceActive && combatSkills.choose(target)) return;
            // The aura slash is used at 6 to 16 blocks, which is 36 to 256 squared, with line of
            // sight.
            if (!guardSequenceActive && attackRecovery <= 0
                    && distanceToSqr(target) >= 36.0
                    && distanceToSqr(target) <= 256.0
                    && hasLineOfSight(target) && combatSkills.canAuraSlash()) {
                beginSwordAttack(target, true);
                return;
            }
            // Repaths at most every 10 ticks, and only when the path is done or the target has
            // moved to another block.
            if (tickCount >= nextPathTick && (getNavigation().isDone()
                    || !target.blockPosition().equals(getNavigation().getTargetPos()))) {
                getNavigation().moveTo(target, isGuarding() ? GUARD_WALK_SPEED : COMBAT_CHASE_SPEED);
                nextPathTick = tickCount + 10;
            }
        }

        @Override
        public void stop() {
            getNavigation().stop();
            setSprinting(false);
        }
    }

    private final class LeonFollowOwnerGoal extends FollowOwnerGoal {
        /**
         * Follows at speed 1.15, starting beyond 3 blocks and stopping within 2.
         */
        LeonFollowOwnerGoal() { super(LeonEntity.this, 1.15, 3, 2); }

        private boolean ready() {
            // Does not follow while an action, preview or combat target is active, or while
            // wandering or unable to move to the owner.
            return action() == NORMAL && !isWandering() && !hasCombatTarget() && !isDebugAnimation()
                    && !isNoAi() && !unableToMoveToOwner();
        }

        @Override
        public boolean canUse() { return ready() && super.canUse(); }

        @Override
        public boolean canContinueToUse() { return ready() && super.canContinueToUse(); }

        @Override
        public boolean requiresUpdateEveryTick() { return true; }

        @Override
        public void tick() {
            if (!ready()) return;
            super.tick();
            LivingEntity owner = LeonEntity.this.getOwner();
            // Starts running beyond 7 blocks (49 squared) and keeps running until within 6 (36).
            // For example, at 6.5 blocks a running instance keeps running and a walking one keeps
            // walking.
            boolean run = owner != null
                    && distanceToSqr(owner) >= (isSprinting() ? 36D : 49D);
            setSprinting(run);
            getNavigation().setSpeedModifier(run ? 1.45 : 1.15);
        }

        @Override
        public void stop() {
            super.stop();
            setSprinting(false);
        }
    }
}
