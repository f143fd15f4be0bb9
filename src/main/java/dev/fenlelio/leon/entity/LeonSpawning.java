/*
 * Registers how Leon's entity type is placed when it spawns and adds an extra roll for natural
 * spawns. register runs during spawn-placement registration and replaces any earlier entry with
 * on-ground placement on the no-leaves motion-blocking heightmap, checked by Tensura's tamable-mob
 * spawn rules. checkSpawnChance is a separate gate that needs Tensura's otherworlder roll and then
 * rollVariant to both pass.
 */
package dev.fenlelio.leon.entity;

import dev.fenlelio.leon.config.LeonConfig;
import dev.fenlelio.leon.registry.LeonEntities;

import io.github.manasmods.tensura.config.entity.SpawnRateConfig;
import io.github.manasmods.tensura.entity.template.TensuraTamableEntity;
import io.github.manasmods.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "fenlelio_leon_cromwell", bus = EventBusSubscriber.Bus.MOD)
public final class LeonSpawning {
    private LeonSpawning() {
    }

    @SubscribeEvent
    public static void register(RegisterSpawnPlacementsEvent event) {
        event.register((EntityType) LeonEntities.LEON_CROMWELL.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    public static boolean checkSpawnChance(LevelAccessor level, MobSpawnType reason) {
        // Any spawn reason other than natural or chunk generation passes without a roll.
        if (reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION) return true;

        SpawnRateConfig tensura = TensuraEntityTypes.CONFIG;
        // The variant roll runs only when the otherworlder roll passes, because && short-circuits.
        return TensuraEntityTypes.rollSpawn(tensura.SpawnChance.otherworlder, level, reason) &&
                rollVariant(LeonConfig.NATURAL_SPAWN_REFERENCE.get(), tensura.SpecialVariant.shizuChance,
                        tensura.SpecialVariant.hinataChance, level.getRandom());
    }

    /**
     * The shizu roll is always made first, whichever reference is configured.
     */
    static boolean rollVariant(LeonConfig.SpawnReference reference, int shizuDenominator,
                               int hinataDenominator, RandomSource random) {
        boolean shizu = TensuraEntityTypes.rollChance(shizuDenominator, random);
        // With the SHIZU reference the result is that first roll alone. Otherwise it passes only
        // when the shizu roll fails and a second roll with hinataDenominator succeeds, so a
        // passing shizu roll rejects the spawn.
        return reference == LeonConfig.SpawnReference.SHIZU ? shizu
                : !shizu && TensuraEntityTypes.rollChance(hinataDenominator, random);
    }
}
