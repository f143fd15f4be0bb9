// Stand-in for Brigadier's CommandContext: source and arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() { return source; }
    public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
