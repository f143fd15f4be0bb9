// Stand-in for NeoForge's DeferredHolder: a late-bound entry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    T value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public R value() { return get(); }

    /**
     * Never looks up the registry; NeoForge's get binds the value from it.
     */
    public T get() {
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key.location());
        return value;
    }
}
