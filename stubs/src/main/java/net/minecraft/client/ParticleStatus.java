// Stand-in for Minecraft's ParticleStatus: particle levels.
package net.minecraft.client;
public enum ParticleStatus { ALL, DECREASED, MINIMAL }
