// Stand-in for Minecraft's ClipContext: ray.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public class ClipContext {
    Vec3 to;
    /**
     * Only the end point is kept.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, net.minecraft.world.entity.Entity entity) { this.to = to; }
    public enum Block { OUTLINE }
    public enum Fluid { NONE }
}
