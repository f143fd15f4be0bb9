// Stand-in for Minecraft's Heightmap: heightmap kinds (the ground is flat at y 0).
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
