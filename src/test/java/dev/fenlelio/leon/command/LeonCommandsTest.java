/*
 * Runs the debug command tree as the player, from the console and at reduced permission, and
 * checks the exact replies and the Leon state each command leaves behind. A command with no
 * selector is expected to reach the Leon summoned at 0 0 5. It is expected to fail once the player
 * is turned to yaw 180.
 */
package dev.fenlelio.leon.command;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.entity.LeonEntity;
import host.Game;
import org.junit.jupiter.api.Test;

class LeonCommandsTest {
    private static final String DEBUG = "fenlelio_leon debug ", LEONS = " @e[type=fenlelio_leon_cromwell:leon_cromwell]";
    private static final String NO_TARGET = "No Leon Cromwell was selected or looked at";

    @Test
    void statusOfTargetedLeonAndStartOnTheLeonLookedAt() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        // A fresh Leon reports no spiritron, no warmup and no run time; the cooldown part of the
        // reply is not checked.
        assertTrue(game.run(DEBUG + "spiritron_status" + LEONS).startsWith("Leon Cromwell: spiritron none, warmup 0 ticks, 0 ticks left, cooldown "));
        assertEquals("Started spiritron sword and body on 1 Leon(s)", game.run(DEBUG + "spiritron"));
        // After the start message, the mode is expected to read 3.
        assertEquals(3, leon.getSpiritronMode());
    }

    @Test
    void failuresForNoLeonCannotStartConsoleAndLowPermission() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        // @s selects the player, who is not a Leon, so the command reports no target.
        assertEquals(NO_TARGET, game.run(DEBUG + "spiritron @s"));
        game.run("tp 0 0 0 180 0");
        assertEquals(NO_TARGET, game.run(DEBUG + "spiritron_status"));
        assertEquals("A player is required to run this command here", game.run("console " + DEBUG + "spiritron"));
        leon.setOrderedToSit(true);
        // A sitting Leon is selected but cannot start, which gives a different message from having
        // no target at all.
        assertEquals("No selected Leon Cromwell could start that", game.run(DEBUG + "spiritron" + LEONS));
        leon.setOrderedToSit(false);
        game.player().setPermissionLevel(1);
        // At permission level 1 the debug branch is rejected by the parser before any Leon is
        // touched, so the mode stays 0.
        assertEquals("Unknown or incomplete command", game.run(DEBUG + "spiritron" + LEONS));
        assertEquals(0, leon.getSpiritronMode());
    }

    @Test
    void animationPreviewPlaysForItsLengthAndUnknownIdFails() {
        Game game = Game.start();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        assertEquals("Playing animation.leon.death on 1 Leon(s)", game.run(DEBUG + "animation animation.leon.death"));
        // The death clip keeps Leon in PREVIEW for 45 ticks and returns him to NORMAL on the 46th.
        game.tick(45);
        assertEquals(LeonEntity.PREVIEW, leon.action());
        assertTrue(leon.isDebugAnimation());
        game.tick(1);
        assertFalse(leon.isDebugAnimation());
        assertEquals(LeonEntity.NORMAL, leon.action());
        // An id that is not a known clip fails at parse time.
        assertEquals("Unknown or incomplete command", game.run(DEBUG + "animation animation.leon.flip" + LEONS));
    }
}
