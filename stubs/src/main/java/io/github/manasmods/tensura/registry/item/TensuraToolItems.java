// Stand-in for Tensura's TensuraToolItems: Moonlight.
package io.github.manasmods.tensura.registry.item;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class TensuraToolItems {
    public static final Supplier<Item> MOONLIGHT = () -> BuiltInRegistries.ITEM.get(ResourceLocation.parse("tensura:moonlight"));
}
