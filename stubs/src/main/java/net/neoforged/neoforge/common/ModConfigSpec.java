// Stand-in for NeoForge's ModConfigSpec: typed values with defaults and range checks.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public void acceptConfig(UnmodifiableConfig config) { values.forEach(v -> v.load(config)); }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String comment) { return this; }

        public Builder push(String path) {
            this.path.add(path);
            return this;
        }

        public Builder pop() {
            path.removeLast();
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            return p;
        }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path(path), defaultValue)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path(path), defaultValue, min, max)); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path(path), defaultValue, min, max)); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) { return add(new EnumValue<>(path(path), defaultValue)); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, T> check;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, T> check) {
            this.path = path;
            this.defaultValue = value = defaultValue;
            this.check = check;
        }

        void load(UnmodifiableConfig config) {
            Object raw = config.get(path);
            T checked = raw == null ? null : check.apply(raw);
            value = checked == null ? defaultValue : checked;
        }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def, o -> o instanceof Boolean b ? b : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, int min, int max) {
            super(path, def, o -> o instanceof Integer n && n >= min && n <= max ? n : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) {
            super(path, def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T def) {
            super(path, def, o -> {
                for (T c : def.getDeclaringClass().getEnumConstants()) if (c.name().equals(o)) return c;
                return null;
            });
        }
    }
}
