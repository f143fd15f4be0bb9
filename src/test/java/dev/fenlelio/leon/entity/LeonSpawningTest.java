/*
 * Checks how Leons enter the world and which spawns obey the Tensura spawn config. Natural,
 * spawn-egg and summoned Leons must all hold Moonlight, be right-handed and never despawn.
 * checkSpawnChance must gate only natural and chunk-generation spawns. withRates overwrites three
 * shared config fields around a body and puts the old values back, so each test sees the config as
 * it found it.
 */
package dev.fenlelio.leon.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.config.LeonConfig.SpawnReference;
import host.Game;
import io.github.manasmods.tensura.registry.entity.TensuraEntityTypes;
import io.github.manasmods.tensura.registry.item.TensuraToolItems;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import org.junit.jupiter.api.Test;

class LeonSpawningTest {
    /**
     * Rate that the assertions treat as never succeeding, against 1, which always succeeds.
     */
    private static final int NEVER = Integer.MAX_VALUE;

    @Test
    void naturalEggAndSummonSpawnsAreRightHandedPersistentAndHoldMoonlight() {
        Game game = Game.start();
        // With otherworlder at NEVER, 20 ticks must spawn nothing, so the one entity is the player
        // that Game.start adds.
        withRates(NEVER, NEVER, 1, () -> game.tick(20));
        assertEquals(1, game.level().getEntities().size());
        withRates(1, NEVER, 1, () -> game.tick(20));
        game.run("use fenlelio_leon_cromwell:leon_cromwell_spawn_egg 5 0 5");
        for (int i = 0; i < 100; i++) Worlds.leon(game, i, 0);
        List<LeonEntity> leons = game.level().getEntities().stream().filter(LeonEntity.class::isInstance).map(LeonEntity.class::cast).toList();
        // 102 is one natural spawn from the ticks at rate 1, plus the egg's one, plus the hundred
        // summons.
        assertEquals(102, leons.size());
        for (LeonEntity leon : leons) {
            leon.updateContainerEquipment();
            assertSame(TensuraToolItems.MOONLIGHT.get(), leon.getMainHandItem().getItem());
            assertFalse(leon.isLeftHanded());
            assertTrue(leon.isPersistenceRequired() && !leon.removeWhenFarAway(1000));
        }
    }

    @Test
    void onlyNaturalSpawnsRollAndTheVariantRollFollowsTheReference() {
        Game game = Game.start();
        withRates(NEVER, NEVER, 1, () -> {
            // At NEVER a rolled spawn fails, so true means the reason skipped the roll; the
            // reason's name labels any failing case.
            for (MobSpawnType reason : MobSpawnType.values())
                assertEquals(reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION,
                        LeonSpawning.checkSpawnChance(game.level(), reason), reason.name());
        });
        RandomSource random = RandomSource.create(0);
        assertTrue(LeonSpawning.rollVariant(SpawnReference.SHIZU, 1, NEVER, random));
        assertFalse(LeonSpawning.rollVariant(SpawnReference.SHIZU, NEVER, 1, random));
        // Under HINATA, only a Hinata success with a Shizu failure gives true, as the two cases
        // below show.
        assertTrue(LeonSpawning.rollVariant(SpawnReference.HINATA, NEVER, 1, random));
        assertFalse(LeonSpawning.rollVariant(SpawnReference.HINATA, 1, 1, random));
        assertFalse(LeonSpawning.rollVariant(SpawnReference.HINATA, NEVER, NEVER, random));
    }

    private static void withRates(int otherworlder, int shizu, int hinata, Runnable body) {
        var chance = TensuraEntityTypes.CONFIG.SpawnChance;
        var variant = TensuraEntityTypes.CONFIG.SpecialVariant;
        int[] old = {chance.otherworlder, variant.shizuChance, variant.hinataChance};
        chance.otherworlder = otherworlder;
        variant.shizuChance = shizu;
        variant.hinataChance = hinata;
        try {
            body.run();
        } finally {
            chance.otherworlder = old[0];
            variant.shizuChance = old[1];
            variant.hinataChance = old[2];
        }
    }
}
