// Stand-in for Minecraft's RenderStateShard: render state pieces.
package net.minecraft.client.renderer;
import net.minecraft.resources.ResourceLocation;
public abstract class RenderStateShard {
    public static final ShaderStateShard POSITION_COLOR_SHADER = new ShaderStateShard(), RENDERTYPE_EYES_SHADER = new ShaderStateShard();
    public static final CullStateShard CULL = new CullStateShard(true), NO_CULL = new CullStateShard(false);
    public static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=", 515);
    public static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
    private final String name;
    private final Runnable setupState, clearState;
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; this.setupState = setupState; this.clearState = clearState; }
    private RenderStateShard(String name) { this(name, () -> {}, () -> {}); }
    public void setupRenderState() { setupState.run(); }
    public void clearRenderState() { clearState.run(); }
    public String toString() { return name; }
    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean useCull) { super("cull"); }
    }
    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String functionName, int depthFunction) { super("depth_test"); }
    }
    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard() { super("texture"); }
        public ResourceLocation texture() { return null; }
    }
    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard() { super("shader"); }
    }
    public static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { this.texture = texture; }
        public ResourceLocation texture() { return texture; }
    }
    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    }
    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) { super("write_mask"); }
    }
}
