// Stand-in for Minecraft's Registry: id to value lookups.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Registry<T> {
    Holder.Reference<T> register(ResourceLocation id, T value);
    T get(ResourceLocation id);
    ResourceLocation getKey(T value);
    Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);
}
