// Stand-in for Minecraft's OptionInstance: one option value.
package net.minecraft.client;
public final class OptionInstance<T> {
    T value;
    public OptionInstance(T value) { this.value = value; }
    public T get() { return value; }
    public void set(T value) { this.value = value; }
}
