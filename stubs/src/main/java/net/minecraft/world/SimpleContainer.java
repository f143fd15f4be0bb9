// Stand-in for Minecraft's SimpleContainer: item slots.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final List<ContainerListener> listeners = new ArrayList<>();
    public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.EMPTY); }
    public void addListener(ContainerListener listener) { listeners.add(listener); }
    public void removeListener(ContainerListener listener) { listeners.remove(listener); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int index) { return items[index]; }
    /**
     * Stores the stack as given, where Minecraft's SimpleContainer also trims it to the
     * container's maximum stack size.
     */
    public void setItem(int index, ItemStack stack) { items[index] = stack; setChanged(); }
    public boolean stillValid(Player player) { return true; }
    public void setChanged() { listeners.forEach(l -> l.containerChanged(this)); }
}
