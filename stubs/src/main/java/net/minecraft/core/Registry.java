// Stand-in for Minecraft's Registry: id to value lookups.
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    Holder.Reference<T> register(ResourceLocation id, T value);
    T get(ResourceLocation id);
    ResourceLocation getKey(T value);
    Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);
    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Collection<T> values();
    boolean containsKey(ResourceLocation id);
}
