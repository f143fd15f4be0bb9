// Stand-in for Minecraft's BakedModel: an item model.
package net.minecraft.client.resources.model;
public interface BakedModel {}
