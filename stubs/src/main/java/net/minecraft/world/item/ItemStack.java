// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("air")), 0);
    private final Item item;
    /**
     * The count is final; Minecraft's stacks change count through grow and shrink.
     */
    private final int count;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
    public boolean isEmpty() { return count <= 0 || item == EMPTY.item; }
    public Item getItem() { return isEmpty() ? EMPTY.item : item; }
    public boolean is(TagKey<Item> tag) { return TagLoader.contains(tag, BuiltInRegistries.ITEM.getKey(item)); }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    public CompoundTag save() { var tag = new CompoundTag(); tag.putString("id", item.toString()); tag.putInt("count", count); return tag; }
    public static ItemStack parse(CompoundTag tag) { var item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))); return item == null ? EMPTY : new ItemStack(item, tag.getInt("count")); }
    public String toString() { return (isEmpty() ? 0 : count) + " " + getItem(); }
}
