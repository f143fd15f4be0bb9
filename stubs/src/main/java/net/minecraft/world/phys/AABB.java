// Stand-in for Minecraft's AABB: a box.
package net.minecraft.world.phys;

import java.util.*;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public AABB(Vec3 start, Vec3 end) { this(start.x, start.y, start.z, end.x, end.y, end.z); }
    public AABB inflate(double value) { return inflate(value, value, value); }
    public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    public AABB expandTowards(double x, double y, double z) { return new AABB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0), maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0)); }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public boolean contains(Vec3 p) { return p.x >= minX && p.x < maxX && p.y >= minY && p.y < maxY && p.z >= minZ && p.z < maxZ; }
    /**
     * A start point inside the box yields that point (t stays 0); the game's clip returns empty
     * then, since it only tests faces the ray enters.
     */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] t = {0, 1};
        return slab(from.x, to.x, minX, maxX, t) && slab(from.y, to.y, minY, maxY, t) && slab(from.z, to.z, minZ, maxZ, t) ? Optional.of(from.lerp(to, t[0])) : Optional.empty();
    }
    private static boolean slab(double s, double e, double min, double max, double[] t) {
        if (s == e) return s >= min && s <= max;
        double a = (min - s) / (e - s), b = (max - s) / (e - s);
        t[0] = Math.max(t[0], Math.min(a, b));
        t[1] = Math.min(t[1], Math.max(a, b));
        return t[0] <= t[1];
    }
}
