/*
 * Writes a common config file before registering the spec and starting a game, so the values are
 * read at startup, then checks their effect on one spiritron run. The finally block deletes the
 * file, deletes the config folder only if this test created it, and registers the spec again so
 * later games read defaults.
 */
package dev.fenlelio.leon.config;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenlelio.leon.Worlds;
import dev.fenlelio.leon.entity.LeonEntity;
import host.Game;
import java.nio.file.*;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class LeonConfigTest {
    @Test
    void fileShortensTheSpiritronAndOutOfRangeValueFallsBackToDefault() throws Exception {
        Path file = Path.of("config", "fenlelio_leon_cromwell-common.toml");
        boolean newFolder = !Files.isDirectory(file.getParent());
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[leon.spiritron]\ndurationTicks = 60\nwarmupTicks = 5000\n");
        try {
            Game.mod().registerConfig(ModConfig.Type.COMMON, LeonConfig.SPEC);
            Game game = Game.start();
            LeonEntity leon = Worlds.leon(game, 0, 3);
            game.run("fenlelio_leon debug spiritron @e[type=fenlelio_leon_cromwell:leon_cromwell]");
            // warmupTicks 5000 is outside the allowed range and falls back to the default, read
            // here as 20.
            assertEquals(20, leon.getSpiritronWarmupRemaining());
            // 20 warmup ticks plus 60 duration ticks make 80. After 79 ticks one tick is left, and
            // the 80th ends the run with mode 0.
            game.tick(79);
            assertEquals(1, leon.getSpiritronTicksRemaining());
            game.tick(1);
            assertEquals(0, leon.getSpiritronMode());
        } finally {
            Files.deleteIfExists(file);
            if (newFolder) Files.deleteIfExists(file.getParent());
            Game.mod().registerConfig(ModConfig.Type.COMMON, LeonConfig.SPEC);
        }
    }
}
