/*
 * Checks how Leon defends against incoming hits: which hits he may dodge or block, how he strikes
 * back, and what timing a guard counter needs. A defence happens by chance, so
 * landedBeforeDefended repeats a hit until one is negated and reports how many landed first, and
 * the tests build their expectations on that count. HIT_BY_PLAYER goes through the damage command
 * so the player counts as the attacker.
 */
package dev.fenlelio.leon.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import host.Game;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import java.util.function.BooleanSupplier;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class LeonDefenseTest {
    private static final String HIT_BY_PLAYER = "damage @e[type=fenlelio_leon_cromwell:leon_cromwell] 10 by @p";

    @Test
    void hitFromALivingAttackerIsDefendedWithoutDamageAndTurnsLeonOnIt() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 0);
        game.tick(1);
        // Each landed hit costs 10 health, so counting the hits that land before the first
        // defended one predicts 4000 - 10 * landed.
        int landed = landedBeforeDefended(() -> game.run(HIT_BY_PLAYER).startsWith("Applied"));
        assertEquals(4000 - 10 * landed, leon.getHealth());
        assertSame(game.player(), leon.getTarget());
        // Once turned on the player, Leon is expected to kill him within 100 ticks and to be
        // recorded as the last mob that hurt him.
        Worlds.tickUntil(game, () -> !game.player().isAlive(), 100);
        assertSame(leon, game.player().getLastHurtByMob());
        // Twenty ticks later the player is expected back at 20 health and able to run a teleport
        // again.
        game.tick(20);
        assertEquals(20, game.player().getHealth());
        assertTrue(game.run("tp 0 0 0").startsWith("Teleported Dev"));
    }

    @Test
    void dodgeSkipsCreativeAndBypassingHitsAndLeavesAWindowThatOnlyTheNegateChancePierces() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 0);
        Zombie zombie = Worlds.zombie(game, 30, 0);
        zombie.setNoAi(true);
        // Without a sword he cannot block, so every defended hit is a dodge.
        leon.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        game.tick(1);
        // In creative, every one of the 20 hits is applied, and Leon does not turn on the player.
        game.run("gamemode creative");
        for (int i = 0; i < 20; i++) assertTrue(game.run(HIT_BY_PLAYER).startsWith("Applied"));
        assertNotSame(game.player(), leon.getTarget());

        var sources = game.level().damageSources();
        // The zombie is the attacker from here on, and the first defended hit leaves Leon in
        // DODGE.
        landedBeforeDefended(() -> leon.hurt(sources.mobAttack(zombie), 1));
        assertEquals(LeonEntity.DODGE, leon.action());
        // During the window an ordinary hit is negated. A source flagged to bypass dodges, an
        // out-of-world source and an attacker with dodge negate chance 100 all land.
        assertFalse(leon.hurt(sources.mobAttack(zombie), 1));
        DamageSource flagged = sources.mobAttack(zombie);
        flagged.tensura$setDodgeBypass(true);
        assertTrue(leon.hurt(flagged, 1));
        assertTrue(leon.hurt(sources.source(DamageTypes.OUT_OF_WORLD, zombie, zombie), 1));
        zombie.getAttribute(TensuraAttributes.DODGE_NEGATE_CHANCE).setBaseValue(100);
        assertTrue(leon.hurt(sources.mobAttack(zombie), 1));
        zombie.getAttribute(TensuraAttributes.DODGE_NEGATE_CHANCE).setBaseValue(0);
        // The window lasts ten ticks from the dodge: after nine a plain hit is still negated, and
        // on the tenth it lands.
        game.tick(9);
        assertFalse(leon.hurt(sources.mobAttack(zombie), 1));
        game.tick(1);
        assertTrue(leon.hurt(sources.mobAttack(zombie), 1));
    }

    @Test
    void guardCountersOnlyAfterTwoContactsAndThreeFinishedPoses() {
        // One contact followed by 44 ticks never starts a counter. Two contacts leave Leon in
        // BLOCK after 43 ticks, and the counter starts on the 44th.
        assertFalse(guardAfter(Game.start(), 1, 44).isCombatAnimation());
        Game game = Game.start();
        LeonEntity leon = guardAfter(game, 2, 43);
        assertEquals(LeonEntity.BLOCK, leon.action());
        game.tick(1);
        assertTrue(leon.isCombatAnimation());
    }

    /**
     * The zombie stands 1.5 blocks away. Each contact is a dodge-bypassing hit repeated until Leon
     * defends it, and the ticks are run after all contacts.
     */
    private static LeonEntity guardAfter(Game game, int contacts, int ticks) {
        LeonEntity leon = Worlds.leon(game, 0, 0);
        Zombie zombie = Worlds.zombie(game, 1.5, 0);
        zombie.setNoAi(true);
        DamageSource undodgeable = game.level().damageSources().mobAttack(zombie);
        undodgeable.tensura$setDodgeBypass(true);
        for (int i = 0; i < contacts; i++) landedBeforeDefended(() -> leon.hurt(undodgeable, 1));
        game.tick(ticks);
        return leon;
    }

    /** Hits until one is negated (a roll, bounded) and returns how many landed before it. */
    private static int landedBeforeDefended(BooleanSupplier hitLands) {
        for (int landed = 0; landed < 40; landed++) if (!hitLands.getAsBoolean()) return landed;
        return fail("no hit was defended");
    }
}
