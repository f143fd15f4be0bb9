/*
 * Checks a tamed Leon through the harness commands. Taming hides his boss bar, and he sprints to
 * his owner only when far away. The sit order toggles sitting with its animations. He holds no
 * grudge against his owner or the owner's pets, and his inventory opens only for the owner
 * standing nearby.
 */
package dev.fenlelio.leon.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class LeonTamedTest {
    /**
     * The leading space lets the selector be appended straight after a command word.
     */
    private static final String LEON = " @e[type=fenlelio_leon_cromwell:leon_cromwell]";

    @Test
    void tamedLeonHidesHisBossBarAndFollowsRunningBeyondSevenBlocks() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 0);
        // Two ticks render frames, so the boss overlay holds the untamed bar before it is checked.
        game.tick(2);
        var bossBars = Minecraft.getInstance().gui.getBossOverlay().events();
        assertFalse(bossBars.isEmpty());
        game.run("tame" + LEON);
        game.run("tp 10 0 0");
        game.tick(3);
        assertTrue(bossBars.isEmpty());
        // Running starts beyond 7 blocks and goes on until he is within 6.
        Worlds.tickUntil(game, () -> leon.distanceToSqr(game.player()) < 49, 100);
        game.tick(1);
        assertTrue(leon.isSprinting());
        Worlds.tickUntil(game, () -> leon.distanceToSqr(game.player()) < 30.25, 100);
        game.tick(1);
        assertFalse(leon.isSprinting());
        double x = leon.getX();
        // 6.9 blocks is inside the 7-block sprint threshold, so he must close in at a walk.
        game.run("tp " + (x + 6.9) + " 0 " + leon.getZ());
        game.tick(2);
        assertTrue(leon.getX() > x);
        assertFalse(leon.isSprinting());
    }

    @Test
    void sitOrderSitsDownThenIdlesInPlaceAndStandsUpAgain() {
        Game game = Game.start();
        LeonEntity leon = tamed(game);
        game.run("sit" + LEON);
        game.run("tp 10 0 0");
        // 36 ticks in, he is still in SIT with the sitting pose; one tick more moves him to
        // SIT_IDLE. His x stays 0 although the player moved away.
        game.tick(36);
        assertEquals(LeonEntity.SIT, leon.action());
        assertTrue(leon.isInSittingPose());
        game.tick(1);
        assertEquals(LeonEntity.SIT_IDLE, leon.action());
        assertEquals(0, leon.getX());
        // sit toggles the order, so a second run stands him up.
        game.run("sit" + LEON);
        game.tick(36);
        assertEquals(LeonEntity.STAND_UP, leon.action());
        assertFalse(leon.isInSittingPose());
        game.tick(1);
        assertEquals(LeonEntity.NORMAL, leon.action());
    }

    @Test
    void tamedLeonNeitherDefendsAgainstNorTargetsHisOwnerOrTheOwnersOtherPets() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 0), pet = Worlds.leon(game, 2, 0);
        // The selector matches both Leons, so pet becomes another pet of the same owner.
        game.run("tame" + LEON);
        game.tick(1);
        var sources = game.level().damageSources();
        for (int i = 0; i < 10; i++) {
            // Each hit must land, since hurt returns true, yet after 20 ticks neither Leon has a
            // target.
            assertTrue(leon.hurt(sources.playerAttack(game.player()), 1));
            assertTrue(leon.hurt(sources.mobAttack(pet), 1));
        }
        game.tick(20);
        assertNull(leon.getTarget());
        assertNull(pet.getTarget());
    }

    @Test
    void inventoryOpensOnlyForTheOwnerWithinEightBlocksOnExistingPages() {
        Game game = Game.start();
        LeonEntity leon = tamed(game);
        ServerPlayer other = new ServerPlayer(game.level(), "Alex");
        game.level().addFreshEntity(other);
        leon.openMainInventory(other);
        assertNull(other.getOpenContainer());
        // 7.9 opens and 8 does not, so the reach is strictly under eight blocks; page 1 exists and
        // page 2 does not.
        game.run("tp 7.9 0 0");
        assertTrue(opens(game, ""));
        assertTrue(opens(game, " 1"));
        assertFalse(opens(game, " 2"));
        game.run("tp 8 0 0");
        assertFalse(opens(game, ""));
        game.run("tp 2 0 0");
        assertTrue(opens(game, ""));
        // Walking out to 9 blocks and ticking closes the open inventory.
        game.run("tp 9 0 0");
        game.tick(1);
        assertNull(game.player().getOpenContainer());
    }

    private static LeonEntity tamed(Game game) {
        LeonEntity leon = Worlds.leon(game, 0, 0);
        game.run("tame" + LEON);
        return leon;
    }

    /**
     * The inventory command closes any open container first, so the result reflects only this
     * attempt.
     */
    private static boolean opens(Game game, String page) {
        game.run("inventory" + LEON + page);
        return game.player().getOpenContainer() != null;
    }
}
