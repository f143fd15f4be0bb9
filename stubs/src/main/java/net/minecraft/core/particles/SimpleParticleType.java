// Stand-in for Minecraft's SimpleParticleType: a particle id.
package net.minecraft.core.particles;

import net.minecraft.resources.*;

public record SimpleParticleType(ResourceLocation id) implements ParticleOptions {
    public String toString() { return id.toString(); }
}
