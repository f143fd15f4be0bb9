// Stand-in for Minecraft's AttributeInstance: base value.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeInstance {
    Holder<Attribute> attribute;
    double baseValue;
    public AttributeInstance(Holder<Attribute> attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    /**
     * Modifiers are ignored; Minecraft applies them before sanitizing.
     */
    public double getValue() { return attribute.value().sanitize(baseValue); }
}
