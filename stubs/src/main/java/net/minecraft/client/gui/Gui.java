// Stand-in for Minecraft's Gui: holds the boss bars.
package net.minecraft.client.gui;
import net.minecraft.client.gui.components.BossHealthOverlay;
public class Gui {
    final BossHealthOverlay bossOverlay = new BossHealthOverlay();
    public BossHealthOverlay getBossOverlay() { return bossOverlay; }
}
