// Stand-in for Minecraft's LookControl: head turning.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;

public class LookControl {
    Mob mob;
    double wx, wy, wz;
    float maxYaw, maxPitch;
    int cooldown;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { var p = entity.getEyePosition(); setLookAt(p.x, p.y, p.z, deltaYaw, deltaPitch); }
    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
        wx = x; wy = y; wz = z;
        maxYaw = deltaYaw; maxPitch = deltaPitch;
        cooldown = 2;
    }
    /**
     * Unlike Minecraft, the head is not held within the mob's maximum turn from its body.
     */
    public void tick() {
        if (cooldown-- <= 0) { mob.yHeadRot = turn(mob.yHeadRot, mob.yBodyRot, 10F); return; }
        double dx = wx - mob.getX(), dy = wy - mob.getEyePosition().y, dz = wz - mob.getZ();
        mob.yHeadRot = turn(mob.yHeadRot, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F, maxYaw);
        mob.setXRot(turn(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), maxPitch));
    }
    private static float turn(float from, float to, float max) { return from + Mth.clamp(Mth.wrapDegrees(to - from), -max, max); }
}
