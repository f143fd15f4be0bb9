// Stand-in for Minecraft's Vec3: a vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;
    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3(org.joml.Vector3f v) { this(v.x(), v.y(), v.z()); }
    /**
     * Exact double trigonometry here; Minecraft uses its float sine table, so results can differ
     * slightly.
     */
    public static Vec3 directionFromRotation(float xRot, float yRot) { double p = Math.toRadians(xRot), w = Math.toRadians(yRot); return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p)); }
    public Vec3 normalize() { double l = length(); return l < 1.0E-4 ? ZERO : new Vec3(x / l, y / l, z / l); }
    public double dot(Vec3 vec) { return x * vec.x + y * vec.y + z * vec.z; }
    public Vec3 subtract(Vec3 vec) { return add(-vec.x, -vec.y, -vec.z); }
    public Vec3 add(Vec3 vec) { return add(vec.x, vec.y, vec.z); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public double distanceToSqr(Vec3 vec) { return subtract(vec).lengthSqr(); }
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
    public Vec3 scale(double factor) { return multiply(factor, factor, factor); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double length() { return Math.sqrt(lengthSqr()); }
    public double lengthSqr() { return dot(this); }
    public double horizontalDistance() { return Math.sqrt(x * x + z * z); }
    public Vec3 lerp(Vec3 to, double delta) { return add(to.subtract(this).scale(delta)); }
}
