// Stand-in for FML's ModContainer: a mod and its configs.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;

public abstract class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, IConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    protected ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public Map<ModConfig.Type, IConfigSpec> getConfigs() { return configs; }
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) { configs.put(type, configSpec); ModConfig.load(type, configSpec, this); }
}
