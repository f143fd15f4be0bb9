// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(net.minecraft.world.entity.PathfinderMob mob, double speedModifier) { super(mob, speedModifier); }
}
