// Stand-in for Minecraft's EntityDataSerializer: a value type.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
