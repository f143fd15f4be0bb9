// Stand-in for Minecraft's LerpingBossEvent: a client boss bar.
package net.minecraft.client.gui.components;
import net.minecraft.world.BossEvent;
public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(java.util.UUID id, net.minecraft.network.chat.Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) { super(id, name, color, overlay); }
}
