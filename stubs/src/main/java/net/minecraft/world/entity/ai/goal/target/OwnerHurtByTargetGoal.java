// Stand-in for Minecraft's OwnerHurtByTargetGoal: owner's attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class OwnerHurtByTargetGoal extends TargetGoal {
    final TamableAnimal tameAnimal;
    final boolean ownersVictim;
    LivingEntity other;
    int timestamp, seen;
    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) { this(tameAnimal, false); }
    OwnerHurtByTargetGoal(TamableAnimal tameAnimal, boolean ownersVictim) { super(tameAnimal, false, false); this.tameAnimal = tameAnimal; this.ownersVictim = ownersVictim; }
    public boolean canUse() {
        LivingEntity owner = tameAnimal.isTame() && !tameAnimal.isOrderedToSit() ? tameAnimal.getOwner() : null;
        if (owner == null) return false;
        other = ownersVictim ? owner.getLastHurtMob() : owner.getLastHurtByMob();
        seen = ownersVictim ? owner.getLastHurtMobTimestamp() : owner.getLastHurtByMobTimestamp();
        return seen != timestamp && validTarget(other, -1, true);
    }
    public void start() { mob.setTarget(other); timestamp = seen; super.start(); }
}
