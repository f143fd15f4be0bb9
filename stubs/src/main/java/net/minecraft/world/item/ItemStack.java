// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    private static final ResourceLocation AIR = ResourceLocation.withDefaultNamespace("air");
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.get(AIR), 0);
    private final Item item;
    private final int count;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
    public boolean isEmpty() { return count <= 0 || AIR.equals(id()); }
    public Item getItem() { return isEmpty() ? EMPTY.item : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public boolean is(TagKey<Item> tag) { return TagLoader.contains(tag, id()); }
    public boolean is(Item other) { return getItem() == other; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    private ResourceLocation id() { return BuiltInRegistries.ITEM.getKey(item); }
    public CompoundTag save() { var tag = new CompoundTag(); tag.putString("id", String.valueOf(id())); tag.putInt("count", count); return tag; }
    public static ItemStack parse(CompoundTag tag) { var item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))); return item == null ? EMPTY : new ItemStack(item, tag.getInt("count")); }
    public String toString() { return getCount() + " " + getItem(); }
}
