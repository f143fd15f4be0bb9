// Stand-in for Minecraft's Mob: AI mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

/**
 * Runs target and goal selectors, navigation and look control each tick unless AI is off or the
 * mob is dying, and saves hand items with its flags.
 */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    PathNavigation navigation = new PathNavigation(this) {};
    LookControl lookControl = new LookControl(this);
    protected int xpReward;
    LivingEntity target;
    boolean persistenceRequired, leftHanded, noAi;
    protected Mob(EntityType<? extends Mob> entityType, Level level) { super(entityType, level); registerGoals(); }
    public static AttributeSupplier.Builder createMobAttributes() { return AttributeSupplier.builder().add(Attributes.FOLLOW_RANGE, 16); }
    protected void registerGoals() {}
    protected void aiStep() {
        if (noAi || isDeadOrDying()) return;
        boolean all = (tickCount + getId()) % 2 == 0 && tickCount > 1;
        targetSelector.tick(all);
        goalSelector.tick(all);
        navigation.tick();
        lookControl.tick();
    }
    /**
     * Only deals attribute damage, unlike Minecraft, which also applies enchantments, knockback
     * and fire aspect.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    /**
     * Only rolls left-handedness here; Minecraft also adds a random follow-range bonus.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) { setLeftHanded(random.nextFloat() < 0.05F); return spawnGroupData; }
    /**
     * Always allows the spawn, where Minecraft checks the position's pathfinding cost.
     */
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType spawnReason) { return true; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    protected boolean shouldDespawnInPeaceful() { return false; }
    public LookControl getLookControl() { return lookControl; }
    public PathNavigation getNavigation() { return navigation; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public boolean isNoAi() { return noAi; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public boolean isLeftHanded() { return leftHanded; }
    public void setLeftHanded(boolean leftHanded) { this.leftHanded = leftHanded; }
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        tag.putBoolean("LeftHanded", leftHanded);
        tag.putBoolean("NoAI", noAi);
        var hands = new CompoundTag();
        // Hand items are saved as a compound keyed by slot name, where Minecraft writes a
        // two-entry list, so the two formats do not read each other.
        equipment.forEach((slot, stack) -> { if (!stack.isEmpty()) hands.put(slot.name().toLowerCase(), stack.save()); });
        tag.put("HandItems", hands);
    }
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        leftHanded = tag.getBoolean("LeftHanded");
        noAi = tag.getBoolean("NoAI");
        var hands = tag.getCompound("HandItems");
        hands.getAllKeys().forEach(k -> equipment.put(EquipmentSlot.valueOf(k.toUpperCase()), ItemStack.parse(hands.getCompound(k))));
    }
}
