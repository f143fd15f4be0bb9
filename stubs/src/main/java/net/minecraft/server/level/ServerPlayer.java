// Stand-in for Minecraft's ServerPlayer: local player.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    boolean creative;
    public ServerPlayer(ServerLevel level, String name) { super(EntityType.PLAYER, level, name); permissionLevel = 4; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
}
