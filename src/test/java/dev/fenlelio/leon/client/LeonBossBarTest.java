/*
 * Checks how the client draws boss bars while a Leon is in view, using the frame summary, whose
 * entries read as texture path, size, position and a count. Each test first takes a summary to
 * discard earlier frames. It then compares the next summary against Leon's own frame and fill
 * textures and against the stock textures for any other bar.
 */
package dev.fenlelio.leon.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.entity.LeonEntity;
import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import org.junit.jupiter.api.Test;

class LeonBossBarTest {
    private static final String BARS = "fenlelio_leon_cromwell:textures/gui/boss_bar/leon_", VANILLA = "minecraft:textures/gui/sprites/boss_bar/";

    @Test
    void seenLeonBarDrawsFrameAndHealthFillAndOtherBarsStayVanilla() {
        Game game = Game.start();
        Minecraft.getInstance().takeFrameSummary();
        LeonEntity leon = Worlds.leon(game, 0, 5);
        // A quarter of the 4000 maximum health, which the next frame is expected to draw as a
        // 45-pixel-wide fill.
        leon.setHealth(1000);
        String frame = game.run("tick 1");
        assertTrue(frame.contains(BARS + "frame.png 288x76 at 69,0=1"), frame);
        assertTrue(frame.contains(BARS + "progress.png 45x5 at 122,34=1"), frame);
        // A second, ordinary bar is expected to start at y 76, directly under Leon's 76-pixel-tall
        // frame drawn from y 0, and not at the stock first-row position y 12.
        new ServerBossEvent(Component.literal("Other"), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS).addPlayer(game.player());
        frame = game.run("tick 1");
        assertTrue(frame.contains(VANILLA + "yellow_progress.png 182x5 at 122,76=1") && !frame.contains("at 122,12"), frame);
    }

    @Test
    void nonFiniteProgressDrawsNoFillAndLogoutLeavesTheBarToVanilla() {
        Game game = Game.start();
        Worlds.leon(game, 0, 5);
        Minecraft client = Minecraft.getInstance();
        client.takeFrameSummary();
        // Every bar's progress is forced to infinity and the frame is rendered without a tick, so
        // no update runs between setting the value and drawing it.
        client.gui.getBossOverlay().events().forEach(bar -> bar.setProgress(Float.POSITIVE_INFINITY));
        client.renderFrame(game.level(), game.player(), 1);
        String frame = client.takeFrameSummary();
        assertTrue(frame.contains(BARS + "frame.png"), frame);
        assertFalse(frame.contains(BARS + "progress.png"), frame);
        // After quitting, the following frame must show only the stock textures.
        game.quit();
        frame = game.run("tick 1");
        assertTrue(frame.contains(VANILLA + "yellow_background.png"), frame);
        assertFalse(frame.contains(BARS), frame);
    }
}
