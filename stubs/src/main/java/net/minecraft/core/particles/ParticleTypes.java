// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType ELECTRIC_SPARK = make("electric_spark");
    public static final SimpleParticleType CRIT = make("crit");
    public static final SimpleParticleType SWEEP_ATTACK = make("sweep_attack");
    public static final SimpleParticleType FLASH = make("flash");
    public static final SimpleParticleType END_ROD = make("end_rod");
    public static final SimpleParticleType POOF = make("poof");

    private static SimpleParticleType make(String name) {
        return new SimpleParticleType(ResourceLocation.withDefaultNamespace(name));
    }
}
