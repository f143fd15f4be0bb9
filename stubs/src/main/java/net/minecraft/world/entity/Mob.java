// Stand-in for Minecraft's Mob: AI mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    protected final PathNavigation navigation = new PathNavigation(this) {};
    protected final LookControl lookControl = new LookControl(this);
    protected int xpReward;
    LivingEntity target;
    boolean persistenceRequired, leftHanded, noAi;
    protected Mob(EntityType<? extends Mob> entityType, Level level) { super(entityType, level); if (!level.isClientSide()) registerGoals(); }
    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_DAMAGE, 2); }
    protected void registerGoals() {}
    protected void aiStep() {
        if (level().isClientSide() || noAi || isDeadOrDying()) return;
        boolean all = (tickCount + getId()) % 2 == 0 && tickCount > 1;
        targetSelector.tick(all);
        goalSelector.tick(all);
        navigation.tick();
        lookControl.tick();
    }
    public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        setLeftHanded(random.nextFloat() < 0.05F);
        return spawnGroupData;
    }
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
        equipment.forEach((slot, stack) -> { if (!stack.isEmpty()) hands.put(slot.name().toLowerCase(), stack.save()); });
        tag.put("HandItems", hands);
    }
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        leftHanded = tag.getBoolean("LeftHanded");
        noAi = tag.getBoolean("NoAI");
        var hands = tag.getCompound("HandItems");
        for (EquipmentSlot slot : EquipmentSlot.values()) { String key = slot.name().toLowerCase(); if (hands.contains(key)) equipment.put(slot, ItemStack.parse(hands.getCompound(key))); }
    }
}
