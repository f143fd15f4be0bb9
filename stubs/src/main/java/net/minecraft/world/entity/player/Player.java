// Stand-in for Minecraft's Player: container, permission.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.HostLog;
import net.minecraft.world.Container;
import net.minecraft.world.entity.*;

public abstract class Player extends LivingEntity {
    protected int permissionLevel;
    String name;
    Container openContainer;
    String openLabel;
    protected Player(EntityType<? extends Player> entityType, net.minecraft.world.level.Level level, String name) { super(entityType, level); this.name = name; }
    public abstract boolean isCreative();
    public void tick() { super.tick(); if (openContainer != null && !openContainer.stillValid(this)) closeContainer(); }
    /**
     * Opening only logs to the host log; no menu screen opens.
     */
    public void openMenu(Container container, String label) { closeContainer(); openContainer = container; HostLog.print("inventory opened " + (openLabel = label) + " for " + this); }
    public void closeContainer() { if (openContainer != null) HostLog.print("inventory closed " + openLabel + " for " + this); openContainer = null; }
    public Container getOpenContainer() { return openContainer; }
    public int getPermissionLevel() { return permissionLevel; }
    public Component getName() { return Component.literal(name); }
    public void setItemSlot(EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) { equipment.put(slot, stack); }
    /**
     * Creative mode makes this true here; Minecraft's flag ignores game mode.
     */
    public boolean isInvulnerable() { return super.isInvulnerable() || isCreative(); }
}
