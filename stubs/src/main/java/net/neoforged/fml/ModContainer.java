// Stand-in for FML's ModContainer: a mod and its configs.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import java.util.*;
import net.neoforged.fml.config.*;

public abstract class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, IConfigSpec> configs = new HashMap<>();

    protected ModContainer(String modId) { this.modId = modId; }
    public Map<ModConfig.Type, IConfigSpec> getConfigs() { return configs; }

    /**
     * Parses the file at once and never writes a missing one, unlike NeoForge, which creates it
     * with defaults.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        configs.put(type, configSpec);
        configSpec.acceptConfig(new TomlParser().parse(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"), FileNotFoundAction.READ_NOTHING));
    }
}
