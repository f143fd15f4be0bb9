// Stand-in for NeoForge's ModConfigSpec: values, defaults, ranges.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.Function;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public void acceptConfig(UnmodifiableConfig config) { values.forEach(v -> v.load(config)); }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.removeLast(); return this; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
        private String at(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(at(path), defaultValue)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(at(path), defaultValue, min, max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(at(path), defaultValue, min, max)); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) { return add(new EnumValue<>(at(path), defaultValue)); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final Function<Object, T> check;
        private T value;

        ConfigValue(String path, T defaultValue, Function<Object, T> check) { this.path = path; this.defaultValue = value = defaultValue; this.check = check; }
        void load(UnmodifiableConfig config) { value = Objects.requireNonNullElse(check.apply(config.get(path)), defaultValue); }
        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean def) { super(path, def, o -> o instanceof Boolean b ? b : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int def, int min, int max) { super(path, def, o -> o instanceof Integer n && n >= min && n <= max ? n : null); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double def, double min, double max) { super(path, def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, T def) { super(path, def, o -> Arrays.stream(def.getDeclaringClass().getEnumConstants()).filter(c -> c.name().equals(o)).findFirst().orElse(null)); }
    }
}
