package dev.fenlelio.leon;

import com.mojang.logging.LogUtils;

import dev.fenlelio.leon.config.LeonConfig;
import dev.fenlelio.leon.entity.LeonEntity;
import dev.fenlelio.leon.network.LeonBossBars;
import dev.fenlelio.leon.registry.LeonEntities;
import dev.fenlelio.leon.registry.LeonItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.slf4j.Logger;

/**
 * Entry point for the Leon mod.
 */
@Mod("fenlelio_leon_cromwell")
public final class FenleLioLeon {
    public static final String MOD_ID = "fenlelio_leon_cromwell";
    public static final Logger LOGGER = LogUtils.getLogger();

    /** Registers the mod's shared content with the matching event buses. */
    public FenleLioLeon(final IEventBus modBus, final ModContainer container) {
        // Register the entity and the mod's items.
        LeonEntities.TYPES.register(modBus);
        LeonItems.ITEMS.register(modBus);
        // Without this listener the registered type has no attribute set for Leon to be built
        // with.
        modBus.addListener(FenleLioLeon::attributes);
        // The creative tab consumes the exact item instances registered above.
        modBus.addListener(LeonItems::creativeTabContents);
        // Register the boss-bar networking.
        modBus.addListener(LeonBossBars::register);
        // One COMMON spec, loaded on both client and server.
        container.registerConfig(ModConfig.Type.COMMON, LeonConfig.SPEC);
    }

    /** Publishes Leon's finished attribute set to entity construction. */
    private static void attributes(final EntityAttributeCreationEvent event) {
        // Runs after registration, so get() resolves here; build() seals the builder into the
        // final map.
        event.put(LeonEntities.LEON_CROMWELL.get(), LeonEntity.createAttributes().build());
    }

}
