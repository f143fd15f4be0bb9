// Stand-in for Minecraft's GuiGraphics: counts blits.
package net.minecraft.client.gui;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
    final Map<String, Integer> blits;
    public GuiGraphics(Map<String, Integer> blits) { this.blits = blits; }
    /**
     * Only counts blits by texture, size and spot; Minecraft draws them.
     */
    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        Minecraft.getInstance().checkResource("texture", atlasLocation);
        if (width > 0 && height > 0) blits.merge(atlasLocation + " " + width + "x" + height + " at " + x + "," + y, 1, Integer::sum);
    }
}
