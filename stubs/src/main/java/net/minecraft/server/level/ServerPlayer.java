// Stand-in for Minecraft's ServerPlayer: local player.
package net.minecraft.server.level;

/**
 * Respawns itself at the origin 20 ticks after dying, where Minecraft waits for the client to ask
 * for a respawn.
 */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    boolean creative;
    public ServerPlayer(ServerLevel level, String name) { super(net.minecraft.world.entity.EntityType.PLAYER, level, name); permissionLevel = 4; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
    protected void tickDeath() {
        if (++deathTime < 20) return;
        deathTime = 0;
        setHealth(getMaxHealth());
        moveTo(0, 0, 0, 0, 0);
        setDeltaMovement(0, 0, 0);
        net.minecraft.server.HostLog.print("respawned " + this + " at 0 0 0");
    }
}
