// Stand-in for Minecraft's OwnableEntity: owner.
package net.minecraft.world.entity;

public interface OwnableEntity { java.util.UUID getOwnerUUID(); }
