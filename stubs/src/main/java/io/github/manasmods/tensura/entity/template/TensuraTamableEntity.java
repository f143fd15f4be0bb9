// Stand-in for Tensura's TensuraTamableEntity: wandering, attacks.
package io.github.manasmods.tensura.entity.template;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.*;

public abstract class TensuraTamableEntity extends TamableAnimal {
    private boolean wandering;
    protected TensuraTamableEntity(EntityType<? extends TensuraTamableEntity> entityType, Level level) { super(entityType, level); }
    public static boolean checkTensuraMobSpawnRules(EntityType<? extends TensuraTamableEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { return pos.getY() >= 0; }
    public boolean isWandering() { return wandering; }
    public void setWandering(boolean wandering) { if (this.wandering = wandering) setOrderedToSit(false); }
    public void clearTarget() { setTarget(null); }
    public boolean doHurtTarget(Entity target, float multiplier) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * multiplier); }
    public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("Wandering", wandering); }
    public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); wandering = tag.getBoolean("Wandering"); }
}
