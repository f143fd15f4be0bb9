// Stand-in for Minecraft's ServerBossEvent: boss bar.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;

public class ServerBossEvent extends net.minecraft.world.BossEvent {
    Set<ServerPlayer> players = new HashSet<>();
    boolean visible = true;
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }
    /**
     * Unlike Minecraft, which sends boss bar packets to each player, this updates the local
     * client's overlay directly.
     */
    private static net.minecraft.client.gui.components.BossHealthOverlay client() { return net.minecraft.client.Minecraft.getInstance().gui.getBossOverlay(); }
    private void show(boolean shown) { if (shown) client().add(this); else client().remove(getId()); }
    public void setName(Component name) { super.setName(name); client().update(this); }
    public void setProgress(float progress) { super.setProgress(progress); client().update(this); }
    public void setVisible(boolean visible) { if (visible != this.visible) { this.visible = visible; players.forEach(p -> show(visible)); } }
    public void addPlayer(ServerPlayer player) { if (players.add(player) && visible) show(true); }
    public void removePlayer(ServerPlayer player) { if (players.remove(player) && visible) show(false); }
}
