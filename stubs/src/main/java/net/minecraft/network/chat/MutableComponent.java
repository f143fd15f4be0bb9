// Stand-in for Minecraft's MutableComponent: text resolved through the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public String getString() {
        if (args == null) return text;
        String f = Language.getInstance().getOrDefault(text);
        StringBuilder b = new StringBuilder();
        int next = 0;
        for (int i = 0; i < f.length(); i++) {
            char c = f.charAt(i);
            int j = i + 1;
            while (c == '%' && j < f.length() && Character.isDigit(f.charAt(j))) j++;
            if (c == '%' && j > i + 1 && f.startsWith("$s", j)) {
                b.append(arg(Integer.parseInt(f.substring(i + 1, j)) - 1));
                i = j + 1;
            } else if (c == '%' && f.startsWith("s", i + 1)) {
                b.append(arg(next++));
                i++;
            } else if (c == '%' && f.startsWith("%", i + 1)) {
                b.append('%');
                i++;
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    private String arg(int i) {
        if (i < 0 || i >= args.length) return "";
        return args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
    }

    public String toString() { return getString(); }
}
