// Stand-in for Tensura's TensuraCreativeTabs: tabs.
package io.github.manasmods.tensura.registry.item.misc;

import static io.github.manasmods.tensura.Tensura.id;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;

public class TensuraCreativeTabs {
    public static final Supplier<CreativeModeTab> SPAWN_EGG = () -> BuiltInRegistries.CREATIVE_MODE_TAB.get(id("spawn_egg"));
}
