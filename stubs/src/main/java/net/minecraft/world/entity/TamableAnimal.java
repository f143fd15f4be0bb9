// Stand-in for Minecraft's TamableAnimal: owner, tame flag and sit order, saved.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID ownerUUID;
    private boolean tame, orderedToSit, inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> entityType, Level level) { super(entityType, level); }

    public void tame(Player player) {
        setTame(true, true);
        setOwnerUUID(player.getUUID());
    }

    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }
    public boolean isTame() { return tame; }
    @Override
    public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
    public LivingEntity getOwner() { return ownerUUID != null && level().getEntity(ownerUUID) instanceof LivingEntity owner ? owner : null; }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }
    public boolean unableToMoveToOwner() { return isOrderedToSit() || isPassenger(); }

    @Override
    public boolean isAlliedTo(Entity entity) { return isTame() && getOwner() == entity || super.isAlliedTo(entity); }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        if (ownerUUID != null) compound.putUUID("Owner", ownerUUID);
        compound.putBoolean("Sitting", orderedToSit);
        compound.putBoolean("Tame", tame);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        ownerUUID = compound.hasUUID("Owner") ? compound.getUUID("Owner") : null;
        orderedToSit = compound.getBoolean("Sitting");
        inSittingPose = orderedToSit;
        tame = compound.getBoolean("Tame");
    }
}
