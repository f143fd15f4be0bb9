// Stand-in for Minecraft's ItemLike: item source.
package net.minecraft.world.level;

public interface ItemLike { net.minecraft.world.item.Item asItem(); }
