// Stand-in for Minecraft's ContainerListener: change hook.
package net.minecraft.world;

public interface ContainerListener {
    void containerChanged(Container container);
}
