package dev.fenlelio.leon.client;

import static dev.fenlelio.leon.FenleLioLeon.MOD_ID;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.fenlelio.leon.network.LeonBossBars;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

/** Renders Leon's custom boss bar. */
@EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
public final class LeonBossBarOverlay {
    private static final ResourceLocation FRAME = texture("leon_frame");
    private static final ResourceLocation PROGRESS = texture("leon_progress");
    private static final int BAR_WIDTH = 182;
    private static final int BAR_HEIGHT = 5;
    private static final int TEXTURE_WIDTH = 288;
    private static final int TEXTURE_HEIGHT = 76;
    // Position of the progress track inside the frame texture.
    private static final int BAR_OFFSET_X = 53;
    private static final int BAR_OFFSET_Y = 34;
    /**
     * Worked example: event y 12 gives a track y of 12 + 34 - 12 = 34, and the frame is blitted at
     * y 0.
     */
    private static final int FRAME_TOP = 10 + 2;

    /** Replaces vanilla's row and leaves every other boss bar to vanilla. */
    @SubscribeEvent
    public static void render(CustomizeGuiOverlayEvent.BossEventProgress event) {
        // Only ids tracked by LeonBossBars are taken over. Any other boss event returns before
        // cancelling and draws as vanilla.
        if (!LeonBossBars.contains(event.getBossEvent().getId())) {
            return;
        }
        event.setCanceled(true);
        // The next row starts 64 px lower, clear of this taller frame.
        event.setIncrement(64);

        final GuiGraphics graphics = event.getGuiGraphics();
        // This event supplies the row top, not its centre. The frame covers the label slot above the callback y.
        final int x = event.getX();
        final int y = event.getY() + BAR_OFFSET_Y - FRAME_TOP;

        // Blending lets the frame's transparent pixels show the game beneath. It is switched off
        // after drawing so later GUI draws do not inherit it.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Shifting by the track offset puts texture point (53, 34) at (x, y), directly under the
        // progress blit.
        graphics.blit(FRAME, x - BAR_OFFSET_X, y - BAR_OFFSET_Y, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT, TEXTURE_WIDTH,
                TEXTURE_HEIGHT);
        final float progress = event.getBossEvent().getProgress();
        // Partial progress reveals exact columns across the whole track.
        final int fill = Float.isFinite(progress) ? Mth.clamp((int) (progress * BAR_WIDTH), 0, BAR_WIDTH) : 0;
        // A zero-width blit would draw nothing, so it is skipped.
        if (fill > 0) {
            graphics.blit(PROGRESS, x, y, BAR_OFFSET_X, BAR_OFFSET_Y, fill, BAR_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        }
        RenderSystem.disableBlend();
    }

    /** Clears client-local presentation flags before another world can join. */
    @SubscribeEvent
    public static void disconnect(final ClientPlayerNetworkEvent.LoggingOut event) {
        // Without this, ids from the previous world would still replace bars in the next one.
        LeonBossBars.clear();
    }

    private static ResourceLocation texture(final String name) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, "textures/gui/boss_bar/" + name + ".png");
    }

    private LeonBossBarOverlay() {
    }
}
