// Stand-in for Minecraft's CreativeModeTab: a titled item list.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.*;

public class CreativeModeTab {
    private final Component title;
    private final List<ItemStack> displayItems = new ArrayList<>();
    public CreativeModeTab(Component title) { this.title = title; }
    /**
     * Callers fill this list; Minecraft builds it from a generator.
     */
    public List<ItemStack> getDisplayItems() { return displayItems; }
    public String toString() { return title.getString(); }
}
