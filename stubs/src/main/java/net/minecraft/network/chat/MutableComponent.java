// Stand-in for Minecraft's MutableComponent: translated text.
package net.minecraft.network.chat;

import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    /**
     * Uses String.format, which throws on bad patterns, unlike Minecraft.
     */
    public String getString() { return args == null ? text : String.format(Language.getInstance().getOrDefault(text), args); }
    public String toString() { return getString(); }
}
