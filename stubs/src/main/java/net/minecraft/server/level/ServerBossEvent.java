// Stand-in for Minecraft's ServerBossEvent: a boss bar shown on the clients of its visible players.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    private void show(boolean shown) {
        var overlay = Minecraft.getInstance().gui.getBossOverlay();
        if (shown) overlay.add(this);
        else overlay.remove(getId());
    }

    @Override
    public void setName(Component name) {
        boolean changed = !name.getString().equals(getName().getString());
        super.setName(name);
        if (changed && visible && !players.isEmpty()) Minecraft.getInstance().gui.getBossOverlay().update(this);
    }

    @Override
    public void setProgress(float progress) {
        boolean changed = progress != getProgress();
        super.setProgress(progress);
        if (changed && visible && !players.isEmpty()) Minecraft.getInstance().gui.getBossOverlay().update(this);
    }

    public void setVisible(boolean visible) {
        if (visible == this.visible) return;
        this.visible = visible;
        for (ServerPlayer ignored : players) show(visible);
    }

    public void addPlayer(ServerPlayer player) { if (players.add(player) && visible) show(true); }
    public void removePlayer(ServerPlayer player) { if (players.remove(player) && visible) show(false); }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
    public boolean isVisible() { return visible; }
}
