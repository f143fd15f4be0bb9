// Stand-in for Minecraft's ParticleOptions: what a particle send carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
