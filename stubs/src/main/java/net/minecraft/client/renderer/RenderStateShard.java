// Stand-in for Minecraft's RenderStateShard: render state pieces.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public abstract class RenderStateShard {
    public static final ShaderStateShard POSITION_COLOR_SHADER = new ShaderStateShard(), RENDERTYPE_EYES_SHADER = new ShaderStateShard();
    public static final CullStateShard CULL = new CullStateShard(true), NO_CULL = new CullStateShard(false);
    public static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=", 515);
    public static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
    String name;
    RenderStateShard() {}
    /**
     * The name is kept but both runnables are dropped, so unlike Minecraft no render state is ever
     * set up or cleared.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; }
    public String toString() { return name; }
    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean useCull) {}
    }
    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String functionName, int depthFunction) {}
    }
    public static class EmptyTextureStateShard extends RenderStateShard {
        ResourceLocation texture;
    }
    public static class ShaderStateShard extends RenderStateShard {}
    public static class TextureStateShard extends EmptyTextureStateShard {
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { this.texture = texture; }
    }
    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    }
    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {}
    }
}
