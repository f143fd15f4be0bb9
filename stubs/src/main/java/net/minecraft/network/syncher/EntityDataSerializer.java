// Stand-in for Minecraft's EntityDataSerializer: marks the value type of synched data.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
