// Stand-in for Minecraft's Attribute: ranged value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    double defaultValue, min, max;
    public Attribute(String descriptionId, double defaultValue, double min, double max) { this.defaultValue = defaultValue; this.min = min; this.max = max; }
    public double getDefaultValue() { return defaultValue; }
    /**
     * NaN stays NaN here; Minecraft sanitizes it to the minimum.
     */
    public double sanitize(double value) { return Math.clamp(value, min, max); }
}
