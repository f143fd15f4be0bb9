// Stand-in for Minecraft's ServerPlayer: local player.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    boolean creative;
    public ServerPlayer(ServerLevel level, String name) { super(net.minecraft.world.entity.EntityType.PLAYER, level, name); permissionLevel = 4; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
}
