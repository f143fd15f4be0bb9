// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs the host needs.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs", "itemGroup.spawnEggs");
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", "itemGroup.combat");

    private static ResourceKey<CreativeModeTab> register(String name, String title) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        BuiltInRegistries.CREATIVE_MODE_TAB.register(id, new CreativeModeTab(Component.translatable(title)));
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
    }

    public static void bootstrap() {
    }
}
