// Stand-in for Minecraft's CompoundTag: named values, SNBT.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new TreeMap<>();
    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putUUID(String key, UUID value) { values.put(key, value); }
    public void put(String key, CompoundTag value) { values.put(key, value); }
    /**
     * The array is stored as is, unlike Minecraft's list of separate double tags, so later writes
     * to the array change the tag.
     */
    public void putDoubleList(String key, double... value) { values.put(key, value); }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public UUID getUUID(String key) { return (UUID) values.get(key); }
    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public double[] getDoubleList(String key) { return values.get(key) instanceof double[] d ? d : new double[0]; }
    public boolean contains(String key) { return values.containsKey(key); }
    public Set<String> getAllKeys() { return values.keySet(); }
    public String toString() { var j = new StringJoiner(",", "{", "}"); values.forEach((k, v) -> j.add(k + ":" + snbt(v))); return j.toString(); }
    private static String snbt(Object v) {
        if (v instanceof UUID u) {
            long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
            return "[I;" + (int) (m >> 32) + "," + (int) m + "," + (int) (l >> 32) + "," + (int) l + "]";
        }
        if (v instanceof double[] d) return Arrays.stream(d).mapToObj(x -> x + "d").toList().toString().replace(" ", "");
        // Strings are quoted without escaping, unlike Minecraft's SNBT, which escapes quotes and
        // backslashes.
        return v instanceof Float ? v + "f" : v instanceof Boolean b ? (b ? "1b" : "0b") : v instanceof String ? "\"" + v + '"' : String.valueOf(v);
    }
}
