// Stand-in for Minecraft's SyncedDataHolder: owner of synched entity data.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
