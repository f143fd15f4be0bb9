// Stand-in for Minecraft's PathNavigation: straight walking.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    Mob mob;
    Vec3 wanted;
    double speedModifier;
    protected PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * The target is always accepted; Minecraft returns false when no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) { wanted = new Vec3(x, y, z); speedModifier = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    /**
     * The mob moves straight toward the target, ignoring terrain; Minecraft follows a computed
     * path.
     */
    public void tick() {
        if (wanted == null) return;
        double dx = wanted.x - mob.getX(), dz = wanted.z - mob.getZ(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) { stop(); return; }
        double step = Math.min(dist, speedModifier * mob.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED));
        mob.setDeltaMovement(dx / dist * step, mob.getDeltaMovement().y, dz / dist * step);
        mob.setYRot(mob.yBodyRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90F);
    }
    public boolean isDone() { return wanted == null; }
    public void stop() { wanted = null; }
    public void setSpeedModifier(double speed) { speedModifier = speed; }
    public BlockPos getTargetPos() { return wanted == null ? null : BlockPos.containing(wanted.x, wanted.y, wanted.z); }
}
