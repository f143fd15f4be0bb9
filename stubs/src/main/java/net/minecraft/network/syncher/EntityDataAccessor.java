// Stand-in for Minecraft's EntityDataAccessor: a value id.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
