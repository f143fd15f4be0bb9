// Stand-in for Minecraft's BossEvent: a boss bar.
package net.minecraft.world;

import java.util.*;
import net.minecraft.network.chat.*;

public abstract class BossEvent {
    private final UUID id;
    private final BossBarColor color;
    private final BossBarOverlay overlay;
    private Component name;
    private float progress = 1;
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { this.id = id; this.name = name; this.color = color; this.overlay = overlay; }
    public UUID getId() { return id; }
    public Component getName() { return name; }
    public void setName(Component name) { this.name = name; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public BossBarColor getColor() { return color; }
    public BossBarOverlay getOverlay() { return overlay; }
    /**
     * Only one color and one overlay exist here; Minecraft's enums define several of each.
     */
    public enum BossBarColor { YELLOW }
    public enum BossBarOverlay { PROGRESS }
}
