// Stand-in for Minecraft's OwnerHurtByTargetGoal: owner's attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class OwnerHurtByTargetGoal extends TargetGoal {
    boolean victim;
    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) { this(tameAnimal, false); }
    OwnerHurtByTargetGoal(TamableAnimal tameAnimal, boolean victim) { super(tameAnimal, false, false); this.victim = victim; }
    public boolean canUse() {
        var t = (TamableAnimal) mob;
        // Minecraft also asks the pet whether it wants to attack; this stub does not.
        LivingEntity o = t.isTame() && !t.isOrderedToSit() ? t.getOwner() : null;
        return o != null && newTarget(victim ? o.getLastHurtMob() : o.getLastHurtByMob(), victim ? o.getLastHurtMobTimestamp() : o.getLastHurtByMobTimestamp(), true);
    }
}
