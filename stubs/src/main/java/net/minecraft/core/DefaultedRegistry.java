// Stand-in for Minecraft's DefaultedRegistry: a registry.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {}
