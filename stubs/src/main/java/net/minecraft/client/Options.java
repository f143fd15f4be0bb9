// Stand-in for Minecraft's Options: the particle setting.
package net.minecraft.client;
public class Options {
    final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);
    public OptionInstance<ParticleStatus> particles() { return particles; }
}
