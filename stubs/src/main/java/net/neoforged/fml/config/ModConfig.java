// Stand-in for FML's ModConfig: reads config/<modid>-common.toml.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.nio.file.*;
import net.neoforged.fml.ModContainer;

public class ModConfig {
    public enum Type { COMMON }

    public static void load(Type type, IConfigSpec spec, ModContainer container) {
        Path path = Path.of("config", container.getModId() + "-" + type.name().toLowerCase() + ".toml");
        try (Reader reader = Files.exists(path) ? Files.newBufferedReader(path) : null) {
            spec.acceptConfig(reader == null ? Config.inMemory() : new TomlParser().parse(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
