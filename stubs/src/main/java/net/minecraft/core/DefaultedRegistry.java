// Stand-in for Minecraft's DefaultedRegistry: a registry type with nothing extra.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
