// Stand-in for Minecraft's LookControl: head turning.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;

public class LookControl {
    protected final Mob mob;
    double wantedX, wantedY, wantedZ;
    float yMaxRotSpeed, xMaxRotAngle;
    int lookAtCooldown;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), deltaYaw, deltaPitch); }
    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
        wantedX = x; wantedY = y; wantedZ = z;
        yMaxRotSpeed = deltaYaw; xMaxRotAngle = deltaPitch;
        lookAtCooldown = 2;
    }
    public void tick() {
        if (lookAtCooldown-- <= 0) { mob.setYHeadRot(turn(mob.getYHeadRot(), mob.yBodyRot, 10F)); return; }
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
        mob.setYHeadRot(turn(mob.getYHeadRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F, yMaxRotSpeed));
        mob.setXRot(turn(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), xMaxRotAngle));
    }
    private static float turn(float from, float to, float max) { return from + Mth.clamp(Mth.wrapDegrees(to - from), -max, max); }
}
