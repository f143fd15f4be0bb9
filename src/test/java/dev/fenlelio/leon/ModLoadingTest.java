/*
 * Starts one game and checks that loading the mod registered each of its pieces: the entity type
 * and its default attributes, the spawn egg's creative tab, the boss bar payload, the common
 * config, the renderer and the debug command tree. Each check reads the registry or table that the
 * running game itself consults, so a missing or misplaced registration fails here.
 */
package dev.fenlelio.leon;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.client.LeonRenderer;
import dev.fenlelio.leon.config.LeonConfig;
import dev.fenlelio.leon.network.LeonBossBarPayload;
import dev.fenlelio.leon.network.LeonBossBars;
import dev.fenlelio.leon.registry.LeonEntities;
import dev.fenlelio.leon.registry.LeonItems;
import host.Game;
import io.github.manasmods.tensura.registry.item.misc.TensuraCreativeTabs;
import java.util.UUID;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void loadingRegistersLeonHisEggPayloadConfigRendererAndCommands() {
        Game game = Game.start();
        var type = LeonEntities.LEON_CROMWELL.get();
        assertSame(type, BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("fenlelio_leon_cromwell:leon_cromwell")));
        AttributeSupplier attributes = DefaultAttributes.getSupplier(type);
        assertEquals(4000, attributes.getValue(Attributes.MAX_HEALTH));
        assertEquals(150, attributes.getValue(Attributes.ATTACK_DAMAGE));

        // Every registered tab is checked, so the egg must appear in the spawn-egg tab and in no
        // other; the tab's own string labels whichever tab fails.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) {
            boolean egg = tab.getDisplayItems().stream().anyMatch(s -> s.getItem() == LeonItems.LEON_CROMWELL_SPAWN_EGG.get());
            assertEquals(tab == TensuraCreativeTabs.SPAWN_EGG.get(), egg, tab.toString());
        }

        // A fresh random id keeps the check apart from any bar already tracked. Sending the
        // payload with true adds the id to the set that LeonBossBars.contains reads, and sending
        // it with false removes the id again.
        UUID boss = UUID.randomUUID();
        PacketDistributor.sendToPlayer(game.player(), new LeonBossBarPayload(boss, true));
        assertTrue(LeonBossBars.contains(boss));
        PacketDistributor.sendToPlayer(game.player(), new LeonBossBarPayload(boss, false));
        assertFalse(LeonBossBars.contains(boss));

        assertSame(LeonConfig.SPEC, Game.mod().getConfigs().get(ModConfig.Type.COMMON));
        assertInstanceOf(LeonRenderer.class, EntityRenderers.createRenderers().get(type));
        // With no Leon summoned, the command can only answer with its no-target message, which
        // shows the command tree is registered without needing an entity.
        assertEquals("No Leon Cromwell was selected or looked at", game.run("fenlelio_leon debug spiritron_status"));
    }
}
