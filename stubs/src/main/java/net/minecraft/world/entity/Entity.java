// Stand-in for Minecraft's Entity: position, motion, NBT.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/**
 * Holds position, motion, rotation and save data, and its own tick moves the entity with simple
 * gravity and drag.
 */
public abstract class Entity implements SyncedDataHolder {
    static int nextId;
    protected final RandomSource random;
    protected final SynchedEntityData entityData;
    public int tickCount;
    public double xo, yo, zo;
    public float yHeadRot, yBodyRot;
    public boolean hurtMarked;
    EntityType<?> type;
    int id = ++nextId;
    Level level;
    UUID uuid;
    double x, y, z;
    float yRot, xRot;
    Vec3 motion = Vec3.ZERO;
    AABB bb;
    boolean onGround, sprinting, invulnerable;
    RemovalReason removalReason;
    public Entity(EntityType<?> entityType, Level level) {
        type = entityType;
        this.level = level;
        // Seeds each entity's random from the level random and its id, unlike Minecraft, whose
        // entity random is unseeded.
        random = RandomSource.create(level.getRandom().nextInt() * 31L + id);
        // The UUID is built from two random ints, where Minecraft draws two random longs.
        uuid = new UUID(random.nextInt(), random.nextInt());
        var b = new SynchedEntityData.Builder(this);
        defineSynchedData(b);
        entityData = b.build();
        setPos(0, 0, 0);
    }
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag compound);
    protected abstract void addAdditionalSaveData(CompoundTag compound);
    public void tick() {
        xo = x; yo = y; zo = z;
        tickCount++;
        aiStep();
        // y = 0 is the only floor and no block collides, unlike Minecraft, which moves living
        // entities through collision code in travel.
        double ny = y + motion.y, drag = (onGround = ny <= 0) ? 0.546 : 0.91;
        setPos(x + motion.x, Math.max(0, ny), z + motion.z);
        motion = new Vec3(motion.x * drag, onGround ? 0 : (motion.y - 0.08) * 0.98, motion.z * drag);
    }
    protected void aiStep() {}
    public boolean hurt(DamageSource source, float amount) { return false; }
    /**
     * Only hurts with generic_kill, so an entity that is not living stays in the world, unlike
     * Minecraft, which removes it outright.
     */
    public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }
    public void remove(RemovalReason reason) { if (removalReason == null) net.minecraft.server.HostLog.print("removed " + this + " (" + (removalReason = reason).name().toLowerCase() + ")"); }
    public boolean isRemoved() { return removalReason != null; }
    public void startSeenByPlayer(ServerPlayer serverPlayer) {}
    public void stopSeenByPlayer(ServerPlayer serverPlayer) {}
    public boolean isAlliedTo(Entity entity) { return false; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Component getName() { return Component.translatable("entity." + type.toString().replace(':', '.')); }
    public Component getDisplayName() { return getName(); }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }
    public final double getX() { return x; }
    public final double getY() { return y; }
    public final double getZ() { return z; }
    public final Vec3 position() { return new Vec3(x, y, z); }
    public final Vec3 getPosition(float p) { return new Vec3(xo, yo, zo).lerp(position(), p); }
    public final Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }
    public float getEyeHeight() { return type.eyeHeight; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public final AABB getBoundingBox() { return bb; }
    public final float getBbHeight() { return type.height; }
    public void setPos(double x, double y, double z) { double w = type.width / 2; bb = new AABB((this.x = x) - w, this.y = y, (this.z = z) - w, x + w, y + type.height, z + w); }
    public void moveTo(double x, double y, double z, float yaw, float pitch) { setPos(xo = x, yo = y, zo = z); yRot = yHeadRot = yBodyRot = yaw; xRot = pitch; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
    public Vec3 getDeltaMovement() { return motion; }
    public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void push(double x, double y, double z) { motion = motion.add(x, y, z); }
    public double distanceToSqr(double x, double y, double z) { return position().distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.x, entity.y, entity.z); }
    public void playSound(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { level.playSound(this, sound, volume, pitch); }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean isInvisible() { return false; }
    public boolean isInvulnerable() { return invulnerable; }
    /**
     * Skips the creative-player exception that Minecraft also grants against invulnerable
     * entities.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || isInvulnerable() && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY); }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return false; }
    public boolean isPassenger() { return false; }
    public boolean isCrouching() { return false; }
    public boolean isSwimming() { return false; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDoubleList("Pos", x, y, z);
        tag.putDoubleList("Motion", motion.x, motion.y, motion.z);
        tag.putDoubleList("Rotation", yRot, xRot);
        tag.putUUID("UUID", uuid);
        tag.putBoolean("OnGround", onGround);
        tag.putBoolean("Invulnerable", invulnerable);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        if (tag.contains("Pos")) {
            double[] p = tag.getDoubleList("Pos"), m = tag.getDoubleList("Motion"), r = tag.getDoubleList("Rotation");
            moveTo(p[0], p[1], p[2], (float) r[0], (float) r[1]);
            setDeltaMovement(m[0], m[1], m[2]);
        }
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        onGround = tag.getBoolean("OnGround");
        invulnerable = tag.getBoolean("Invulnerable");
        readAdditionalSaveData(tag);
    }
    public String toString() { return EntityType.getKey(type).getPath() + "#" + id; }
    public enum RemovalReason { KILLED, UNLOADED_TO_CHUNK }
}
