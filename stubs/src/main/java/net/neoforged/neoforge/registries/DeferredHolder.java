// Stand-in for NeoForge's DeferredHolder: a registry entry bound once its RegisterEvent runs.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    void bind(T value) { this.value = value; }
    public ResourceLocation getId() { return key.location(); }

    public T get() {
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key.location());
        return value;
    }

    public R value() { return get(); }
}
