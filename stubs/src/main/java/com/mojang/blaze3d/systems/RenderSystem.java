// Stand-in for Blaze3D's RenderSystem: no OpenGL, so no-ops.
package com.mojang.blaze3d.systems;
import com.mojang.blaze3d.platform.GlStateManager;
public class RenderSystem {
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void blendFunc(GlStateManager.SourceFactor sourceFactor, GlStateManager.DestFactor destFactor) {}
}
