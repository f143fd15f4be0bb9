// Stand-in for Minecraft's GameRenderer: holds the camera.
package net.minecraft.client.renderer;
public class GameRenderer {
    final net.minecraft.client.Camera mainCamera = new net.minecraft.client.Camera();
    public net.minecraft.client.Camera getMainCamera() { return mainCamera; }
}
