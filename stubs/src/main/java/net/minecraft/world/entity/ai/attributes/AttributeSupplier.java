// Stand-in for Minecraft's AttributeSupplier: base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    Map<Holder<Attribute>, Double> values = new HashMap<>();
    public static Builder builder() { return new Builder(); }
    /**
     * A missing attribute yields its default here; Minecraft's supplier throws instead.
     */
    public double getValue(Holder<Attribute> attribute) { return values.getOrDefault(attribute, attribute.value().getDefaultValue()); }
    public static class Builder {
        AttributeSupplier supplier = new AttributeSupplier();
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double value) { supplier.values.put(attribute, value); return this; }
        public AttributeSupplier build() { return supplier; }
    }
}
