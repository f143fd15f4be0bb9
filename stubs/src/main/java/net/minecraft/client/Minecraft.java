// Stand-in for Minecraft's client: draws frames into counters.
package net.minecraft.client;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Gui gui = new Gui();
    final ItemRenderer itemRenderer = new ItemRenderer();
    final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    final Map<String, Integer> blits = new TreeMap<>();
    final Set<String> warned = new HashSet<>();
    Map<EntityType<?>, EntityRenderer<?>> renderers;
    int frames;
    public static Minecraft getInstance() { return INSTANCE; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public void renderFrame(Level level, Entity camera, float partialTick) {
        if (renderers == null) renderers = EntityRenderers.createRenderers();
        frames++;
        Vec3 eye = gameRenderer.getMainCamera().setup(camera, partialTick);
        for (Entity entity : level.getEntities()) {
            EntityRenderer renderer = renderers.get(entity.getType());
            if (renderer == null) continue;
            Vec3 at = entity.getPosition(partialTick).subtract(eye);
            PoseStack poseStack = new PoseStack();
            poseStack.translate((float) at.x, (float) at.y, (float) at.z);
            // Every entity with a renderer is drawn at full brightness and without culling, unlike
            // Minecraft, which takes light from the level and skips entities outside the view.
            renderer.render(entity, entity.getYRot(), partialTick, poseStack, buffers, LightTexture.FULL_BRIGHT);
        }
        gui.getBossOverlay().render(new GuiGraphics(blits));
    }
    public String takeFrameSummary() {
        String summary = "frames " + frames + ", vertices " + buffers.takeCounts() + ", blits " + blits;
        frames = 0;
        blits.clear();
        return summary;
    }
    public void reset() { gui.getBossOverlay().events().clear(); }
    public boolean checkResource(String kind, ResourceLocation id) {
        boolean found = id.getNamespace().equals("minecraft") || Minecraft.class.getResource("/assets/" + id.getNamespace() + "/" + id.getPath()) != null;
        if (!found) warn("missing " + kind + " " + id);
        return found;
    }
    public void warn(String text) { if (warned.add(text)) net.minecraft.server.HostLog.print("warning: " + text); }
}
