// Stand-in for Minecraft's OwnerHurtTargetGoal: owner's victim.
package net.minecraft.world.entity.ai.goal.target;

public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(net.minecraft.world.entity.TamableAnimal tameAnimal) { super(tameAnimal, true); }
}
