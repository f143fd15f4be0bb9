/*
 * Runs only on the physical client and listens on the mod event bus, where the renderer
 * registration event pairs each entity type with a renderer factory.
 */
package dev.fenlelio.leon.client;

import static dev.fenlelio.leon.FenleLioLeon.MOD_ID;

import dev.fenlelio.leon.registry.LeonEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Binds Leon's registered entity type to its GeckoLib renderer. */
@EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class LeonClient {
    @SubscribeEvent
    public static void renderers(final EntityRenderersEvent.RegisterRenderers event) {
        // LeonRenderer::new is passed as a factory that is called later with a renderer context,
        // so no renderer is built at this point.
        event.registerEntityRenderer(LeonEntities.LEON_CROMWELL.get(), LeonRenderer::new);
    }

    private LeonClient() {
    }
}
