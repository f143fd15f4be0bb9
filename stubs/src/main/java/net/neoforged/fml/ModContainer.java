// Stand-in for FML's ModContainer: a loaded mod's id and its configs.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public abstract class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, IConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    protected ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public Map<ModConfig.Type, IConfigSpec> getConfigs() { return configs; }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        configs.put(type, configSpec);
        new ModConfig(type, configSpec, this).load();
    }
}
