// Stand-in for Minecraft's EntityRendererProvider: a factory.
package net.minecraft.client.renderer.entity;
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    EntityRenderer<T> create(Context context);
    class Context {}
}
