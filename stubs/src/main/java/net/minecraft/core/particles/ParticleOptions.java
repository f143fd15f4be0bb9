// Stand-in for Minecraft's ParticleOptions: a particle.
package net.minecraft.core.particles;

public interface ParticleOptions {}
