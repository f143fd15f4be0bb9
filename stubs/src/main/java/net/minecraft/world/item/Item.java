// Stand-in for Minecraft's Item: an item kind.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    public Item(Item.Properties properties) {}
    public Item asItem() { return this; }
    /**
     * Always false; Minecraft's useOn returns an interaction result.
     */
    public boolean useOn(Level level, Player player, BlockPos pos) { return false; }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {}
}
