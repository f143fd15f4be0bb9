// Stand-in for Minecraft's MappedRegistry: an ordered registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    /**
     * Duplicate ids silently replace the entry here; Minecraft's registry throws instead.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) { ids.put(value, id); var ref = new Holder.Reference<>(ResourceKey.create(key, id), value); byId.put(id, ref); return ref; }
    /**
     * Missing ids give null, where Minecraft's DefaultedRegistry gives its default.
     */
    public T get(ResourceLocation id) { return getHolder(id).map(Holder::value).orElse(null); }
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) { return getHolder(k.location()).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + k.location())); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Collection<T> values() { return byId.values().stream().map(Holder.Reference::value).toList(); }
}
