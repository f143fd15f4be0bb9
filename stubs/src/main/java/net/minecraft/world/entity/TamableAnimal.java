// Stand-in for Minecraft's TamableAnimal: owner, sit.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

public abstract class TamableAnimal extends net.minecraft.world.entity.animal.Animal implements OwnableEntity {
    UUID ownerUUID;
    boolean tame, orderedToSit, inSittingPose;
    protected TamableAnimal(EntityType<? extends TamableAnimal> entityType, net.minecraft.world.level.Level level) { super(entityType, level); }
    public void tame(net.minecraft.world.entity.player.Player player) { tame = true; ownerUUID = player.getUUID(); }
    public boolean isTame() { return tame; }
    public UUID getOwnerUUID() { return ownerUUID; }
    public LivingEntity getOwner() { return level().getEntities().stream().filter(e -> e.getUUID().equals(ownerUUID)).findFirst().orElse(null) instanceof LivingEntity owner ? owner : null; }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }
    /**
     * Only the sit order blocks following here; Minecraft's version also counts riding or being
     * leashed.
     */
    public boolean unableToMoveToOwner() { return isOrderedToSit(); }
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("Sitting", orderedToSit);
        tag.putBoolean("Tame", tame);
    }
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
        inSittingPose = orderedToSit = tag.getBoolean("Sitting");
        tame = tag.getBoolean("Tame");
    }
}
