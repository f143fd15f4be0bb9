// Stand-in for Minecraft's MutableComponent: translated text.
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String text;
    private final Object[] args;
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    public String getString() {
        if (args == null) return text;
        int[] next = {0};
        return FORMAT.matcher(Language.getInstance().getOrDefault(text)).replaceAll(m -> Matcher.quoteReplacement(
                m.group(2).equals("%") ? "%" : arg(m.group(1) == null ? next[0]++ : Integer.parseInt(m.group(1)) - 1)));
    }
    private String arg(int i) { return i < 0 || i >= args.length ? "" : args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]); }
    public String toString() { return getString(); }
}
