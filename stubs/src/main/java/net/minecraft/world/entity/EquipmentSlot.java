// Stand-in for Minecraft's EquipmentSlot: slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
