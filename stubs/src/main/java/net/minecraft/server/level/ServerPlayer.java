// Stand-in for Minecraft's ServerPlayer: the local player in the server level.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private boolean creative;

    public ServerPlayer(ServerLevel level, String name) {
        super(EntityType.PLAYER, level, name);
        permissionLevel = 4;
    }

    @Override
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
