// Stand-in for Minecraft's EntityRenderers: registered providers.
package net.minecraft.client.renderer.entity;
import java.util.*;
import net.minecraft.world.entity.*;
public class EntityRenderers {
    static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    public static Map<EntityType<?>, EntityRenderer<?>> createRenderers() {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        // Providers get an empty Context, unlike Minecraft's filled one.
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(new EntityRendererProvider.Context())));
        return renderers;
    }
}
