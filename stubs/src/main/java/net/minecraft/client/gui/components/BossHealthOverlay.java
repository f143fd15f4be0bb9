// Stand-in for Minecraft's BossHealthOverlay: the boss bars.
package net.minecraft.client.gui.components;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
public class BossHealthOverlay {
    final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();
    public void add(BossEvent e) { events.put(e.getId(), new LerpingBossEvent(e.getId(), e.getName(), e.getColor(), e.getOverlay())); update(e); }
    public void update(BossEvent e) {
        LerpingBossEvent copy = events.get(e.getId());
        if (copy != null) { copy.setName(e.getName()); copy.setProgress(e.getProgress()); }
    }
    public void remove(UUID id) { events.remove(id); }
    public Collection<LerpingBossEvent> events() { return events.values(); }
    public void render(GuiGraphics graphics) {
        // Fixed x and cutoff, unlike Minecraft, which centres the bar on the screen width and
        // stops at a third of the screen height.
        int x = 122, y = 12;
        for (LerpingBossEvent e : events.values()) {
            var event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(graphics, e, x, y, 19));
            if (!event.isCanceled()) {
                String bar = "textures/gui/sprites/boss_bar/" + e.getColor().name().toLowerCase();
                graphics.blit(ResourceLocation.withDefaultNamespace(bar + "_background.png"), x, y, 0, 0, 182, 5, 182, 5);
                graphics.blit(ResourceLocation.withDefaultNamespace(bar + "_progress.png"), x, y, 0, 0, (int) (e.getProgress() * 182), 5, 182, 5);
            }
            if ((y += event.getIncrement()) >= 80) break;
        }
    }
}
