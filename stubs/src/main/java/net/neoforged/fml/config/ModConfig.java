// Stand-in for FML's ModConfig: config types.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
