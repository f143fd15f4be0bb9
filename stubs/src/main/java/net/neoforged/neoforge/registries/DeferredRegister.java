// Stand-in for NeoForge's DeferredRegister: late registration.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

    DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Items createItems(String modid) { return new Items(modid); }
    /**
     * Only entries added before this call are wired; NeoForge throws on later additions and on a
     * second call.
     */
    public void register(IEventBus bus) { entries.forEach(e -> bus.addListener(RegisterEvent.class, e)); }

    /**
     * Duplicate names are not rejected, as NeoForge rejects them.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        ResourceKey<T> key = ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name));
        DeferredHolder<T, I> holder = this instanceof Items ? new DeferredItem<>((ResourceKey) key) : new DeferredHolder<>(key);
        entries.add(event -> event.register(registryKey, key.location(), () -> holder.value = sup.get()));
        return holder;
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(Registries.ITEM, namespace); }
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return (DeferredItem<I>) super.register(name, sup); }
    }
}
