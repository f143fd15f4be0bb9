// Stand-in for Minecraft's BlockHitResult: a ray end with no block (there are none).
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    private BlockHitResult(Vec3 location) { super(location); }
    public static BlockHitResult miss(Vec3 location) { return new BlockHitResult(location); }
}
