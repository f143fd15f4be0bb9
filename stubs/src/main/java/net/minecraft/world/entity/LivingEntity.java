// Stand-in for Minecraft's LivingEntity: health, hurt, death.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.HostLog;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;

/**
 * Tracks health, attributes, effects and who last hurt whom, and removes the entity 20 ticks after
 * its health reaches 0.
 */
public abstract class LivingEntity extends Entity {
    public int deathTime;
    protected net.minecraft.world.entity.player.Player lastHurtByPlayer;
    protected int lastHurtByPlayerTime;
    protected Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    float health;
    LivingEntity lastHurtByMob, lastHurtMob;
    int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    protected LivingEntity(EntityType<? extends LivingEntity> entityType, net.minecraft.world.level.Level level) { super(entityType, level); health = getMaxHealth(); }
    protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {}
    public void tick() {
        super.tick();
        if (isDeadOrDying()) tickDeath();
        effects.values().removeIf(e -> !e.tick());
    }
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || isDeadOrDying()) return false;
        Entity attacker = source.getEntity();
        // Only the mob links are recorded; Minecraft also sets lastHurtByPlayer when the attacker
        // is a player, which never happens here.
        if (attacker instanceof LivingEntity living) { setLastHurtByMob(living); living.setLastHurtMob(this); }
        // Applies the full amount with no armor, absorption or hurt cooldown, unlike Minecraft.
        setHealth(health - amount);
        HostLog.print("hurt " + this + (attacker != null ? " by " + attacker : "") + ": " + amount + " (health " + health + ")");
        if (attacker != null && source.getDirectEntity() == attacker) knockback(0.4, attacker.getX() - getX(), attacker.getZ() - getZ());
        if (isDeadOrDying()) die(source);
        return true;
    }
    public void die(DamageSource damageSource) { HostLog.print("killed " + this + ": " + damageSource.getLocalizedDeathMessage(this).getString()); level().broadcastEntityEvent(this, (byte) 3); }
    protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) { level().broadcastEntityEvent(this, (byte) 60); remove(RemovalReason.KILLED); } }
    public boolean canAttack(LivingEntity target) { return target.isAlive() && !target.isInvulnerable() && !target.isSpectator(); }
    /**
     * Checks only that both share a level, where Minecraft ray-casts through blocks.
     */
    public boolean hasLineOfSight(Entity entity) { return entity.level() == level(); }
    public void knockback(double strength, double x, double z) {
        strength *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        double len = Math.sqrt(x * x + z * z) / strength;
        var m = getDeltaMovement();
        if (strength > 0 && len > 0) setDeltaMovement(m.x / 2 - x / len, onGround() ? Math.min(0.4, m.y / 2 + strength) : m.y, m.z / 2 - z / len);
    }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0, getMaxHealth()); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isAlive() { return !isRemoved() && health > 0; }
    public boolean isPickable() { return !isRemoved(); }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a, DefaultAttributes.getSupplier(type).getValue(a))); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    /**
     * Replaces any instance of the same effect and always returns true; Minecraft merges with an
     * existing instance and can refuse the effect.
     */
    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public void setLastHurtByMob(LivingEntity livingEntity) { lastHurtByMob = livingEntity; lastHurtByMobTimestamp = tickCount; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtMob(Entity entity) { lastHurtMob = entity instanceof LivingEntity l ? l : null; lastHurtMobTimestamp = tickCount; }
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    /**
     * Fixed false here, where Minecraft tracks sleeping and item use.
     */
    public boolean isSleeping() { return false; }
    public boolean isUsingItem() { return false; }
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    public ItemStack getMainHandItem() { return equipment.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.EMPTY); }
    public ItemStack getOffhandItem() { return equipment.getOrDefault(EquipmentSlot.OFFHAND, ItemStack.EMPTY); }
    public void addAdditionalSaveData(CompoundTag compound) { compound.putFloat("Health", health); }
    public void readAdditionalSaveData(CompoundTag compound) { if (compound.contains("Health")) setHealth(compound.getFloat("Health")); }
}
