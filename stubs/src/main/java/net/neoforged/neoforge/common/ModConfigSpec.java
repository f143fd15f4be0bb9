// Stand-in for NeoForge's ModConfigSpec: values, defaults, ranges.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<Consumer<UnmodifiableConfig>> values = new ArrayList<>();

    public void acceptConfig(UnmodifiableConfig config) { values.forEach(v -> v.accept(config)); }

    public static class Builder {
        private String path = "";
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * The comment is dropped; NeoForge writes it above the entry in the file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path += name + "."; return this; }
        public Builder pop() { path = path.replaceAll("[^.]+\\.$", ""); return this; }
        private <T, V extends ConfigValue<T>> V add(V v, String name, Function<Object, T> check) {
            String at = path + name;
            // Bad or missing values just read as the default; NeoForge also corrects the file.
            spec.values.add(c -> v.value = check.apply(c.get(at)));
            return v;
        }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(), path, o -> o instanceof Boolean b ? b : defaultValue); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(), path, o -> o instanceof Integer n && n >= min && n <= max ? n : defaultValue); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(), path, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : defaultValue); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) { return add(new EnumValue<V>(), path, o -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).filter(c -> c.name().equals(o)).findFirst().orElse(defaultValue)); }
        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        T value;

        /**
         * Null until acceptConfig runs; NeoForge throws when a value is read before its config
         * loads.
         */
        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {}
}
