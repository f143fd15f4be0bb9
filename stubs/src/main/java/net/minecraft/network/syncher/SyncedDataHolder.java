// Stand-in for Minecraft's SyncedDataHolder: owns synched data.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {}
