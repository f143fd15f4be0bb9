// Stand-in for Minecraft's ProjectileUtil: ray hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 startVec, Vec3 endVec, AABB boundingBox, java.util.function.Predicate<Entity> filter, double distance) {
        EntityHitResult hit = null;
        for (Entity e : shooter.level().getEntitiesOfClass(Entity.class, boundingBox, e -> e != shooter && filter.test(e))) {
            // Raw boxes are used; Minecraft inflates each by its pick radius first.
            Vec3 at = e.getBoundingBox().contains(startVec) ? startVec : e.getBoundingBox().clip(startVec, endVec).orElse(null);
            if (at != null && startVec.distanceToSqr(at) < distance) { hit = new EntityHitResult(e, at); distance = startVec.distanceToSqr(at); }
        }
        return hit;
    }
}
