// Stand-in for Minecraft's ProjectileUtil: nearest entity box hit along a ray.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 startVec, Vec3 endVec, AABB boundingBox, Predicate<Entity> filter, double distance) {
        double best = distance;
        Entity hit = null;
        Vec3 at = null;
        for (Entity e : shooter.level().getEntitiesOfClass(Entity.class, boundingBox, e -> e != shooter && filter.test(e))) {
            AABB box = e.getBoundingBox();
            Optional<Vec3> clip = box.clip(startVec, endVec);
            if (box.contains(startVec)) {
                if (best >= 0) { hit = e; at = clip.orElse(startVec); best = 0; }
            } else if (clip.isPresent() && startVec.distanceToSqr(clip.get()) < best) {
                hit = e; at = clip.get(); best = startVec.distanceToSqr(at);
            }
        }
        return hit == null ? null : new EntityHitResult(hit, at);
    }
}
