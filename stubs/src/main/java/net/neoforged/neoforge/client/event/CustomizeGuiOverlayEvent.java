// Stand-in for NeoForge's CustomizeGuiOverlayEvent: GUI hooks.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.neoforged.bus.api.*;
public abstract class CustomizeGuiOverlayEvent extends Event {
    final GuiGraphics guiGraphics;
    protected CustomizeGuiOverlayEvent(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public static class BossEventProgress extends CustomizeGuiOverlayEvent implements ICancellableEvent {
        final LerpingBossEvent bossEvent;
        final int x, y;
        int increment;
        public BossEventProgress(GuiGraphics guiGraphics, LerpingBossEvent bossEvent, int x, int y, int increment) {
            super(guiGraphics);
            this.bossEvent = bossEvent; this.x = x; this.y = y; this.increment = increment;
        }
        public LerpingBossEvent getBossEvent() { return bossEvent; }
        public int getX() { return x; }
        public int getY() { return y; }
        public int getIncrement() { return increment; }
        public void setIncrement(int increment) { this.increment = increment; }
    }
}
