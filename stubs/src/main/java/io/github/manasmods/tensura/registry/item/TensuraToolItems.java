// Stand-in for Tensura's TensuraToolItems: Moonlight.
package io.github.manasmods.tensura.registry.item;

import static io.github.manasmods.tensura.Tensura.id;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class TensuraToolItems {
    public static final Supplier<Item> MOONLIGHT = () -> BuiltInRegistries.ITEM.get(id("moonlight"));
}
