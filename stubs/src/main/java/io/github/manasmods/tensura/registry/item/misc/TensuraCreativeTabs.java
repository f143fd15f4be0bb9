// Stand-in for Tensura's TensuraCreativeTabs: tabs.
package io.github.manasmods.tensura.registry.item.misc;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class TensuraCreativeTabs {
    public static final Supplier<CreativeModeTab> SPAWN_EGG = () -> BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("tensura:spawn_egg"));
}
