// Stand-in for Minecraft's AttributeSupplier: base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    final Map<Holder<Attribute>, Double> values;
    private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = Map.copyOf(values); }
    public static Builder builder() { return new Builder(); }
    public boolean has(Holder<Attribute> attribute) { return values.containsKey(attribute); }
    public double getValue(Holder<Attribute> attribute) { return values.get(attribute); }
    public static class Builder {
        final Map<Holder<Attribute>, Double> values = new HashMap<>();
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(values); }
    }
}
