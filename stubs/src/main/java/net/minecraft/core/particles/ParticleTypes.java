// Stand-in for Minecraft's ParticleTypes: vanilla particles.
package net.minecraft.core.particles;

import net.minecraft.resources.*;

public class ParticleTypes {
    /**
     * Unlike the game's, these are never registered.
     */
    public static final SimpleParticleType ELECTRIC_SPARK = make("electric_spark"), CRIT = make("crit"), SWEEP_ATTACK = make("sweep_attack"), FLASH = make("flash"), END_ROD = make("end_rod");
    private static SimpleParticleType make(String name) { return new SimpleParticleType(ResourceLocation.withDefaultNamespace(name)); }
}
