// Stand-in for Minecraft's Camera: at the camera entity's eye.
package net.minecraft.client;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
public class Camera {
    final Quaternionf rotation = new Quaternionf();
    /**
     * Returns the eye; Minecraft's setup returns void and stores it.
     */
    public Vec3 setup(Entity entity, float partialTick) {
        rotation.rotationYXZ((float) Math.toRadians(180 - entity.getYRot()), (float) Math.toRadians(-entity.getXRot()), 0);
        return entity.getPosition(partialTick).add(0, entity.getEyeHeight(), 0);
    }
    public Quaternionf rotation() { return rotation; }
}
