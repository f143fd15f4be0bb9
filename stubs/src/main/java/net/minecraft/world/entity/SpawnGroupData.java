// Stand-in for Minecraft's SpawnGroupData: group data.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
