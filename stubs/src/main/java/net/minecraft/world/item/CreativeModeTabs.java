// Stand-in for Minecraft's CreativeModeTabs: vanilla tabs.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs", "itemGroup.spawnEggs"), COMBAT = register("combat", "itemGroup.combat");
    private static ResourceKey<CreativeModeTab> register(String name, String title) { return BuiltInRegistries.CREATIVE_MODE_TAB.register(ResourceLocation.withDefaultNamespace(name), new CreativeModeTab(Component.translatable(title))).key(); }
    /**
     * Empty here; Minecraft's bootstrap registers the tabs.
     */
    public static void bootstrap() {}
}
