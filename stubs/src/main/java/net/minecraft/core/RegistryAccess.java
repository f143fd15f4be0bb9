// Stand-in for Minecraft's RegistryAccess: registries by key.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface RegistryAccess {
    <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey);
}
