/*
 * Registers a spawn egg for the LEON_CROMWELL entity and lists it in the Tensura spawn-egg
 * creative tab. creativeTabContents must be subscribed to BuildCreativeModeTabContentsEvent, which
 * fires once per tab.
 */
package dev.fenlelio.leon.registry;

import io.github.manasmods.tensura.registry.item.misc.TensuraCreativeTabs;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class LeonItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("fenlelio_leon_cromwell");

    /**
     * The egg takes the entity holder instead of the built type because items can be registered
     * before entity types. The two hex values are the egg's base and spot colours.
     */
    public static final DeferredItem<DeferredSpawnEggItem> LEON_CROMWELL_SPAWN_EGG = ITEMS.register(
            "leon_cromwell_spawn_egg",
            () -> new DeferredSpawnEggItem(LeonEntities.LEON_CROMWELL, 0x25263B, 0xEAC661,
                    new Item.Properties())
    );

    private LeonItems() {
    }

    public static void creativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // This check keeps the egg out of every other tab.
        if (event.getTab() == TensuraCreativeTabs.SPAWN_EGG.get()) {
            event.accept(LEON_CROMWELL_SPAWN_EGG.get());
        }
    }
}
