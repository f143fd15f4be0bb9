// Stand-in for Minecraft's RenderStateShard: render state pieces with setup and clear actions.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    private static final Runnable NONE = () -> {};
    public static final RenderStateShard.ShaderStateShard POSITION_COLOR_SHADER = new ShaderStateShard();
    public static final RenderStateShard.ShaderStateShard RENDERTYPE_EYES_SHADER = new ShaderStateShard();
    public static final RenderStateShard.CullStateShard CULL = new CullStateShard(true);
    public static final RenderStateShard.CullStateShard NO_CULL = new CullStateShard(false);
    public static final RenderStateShard.DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=", 515);
    public static final RenderStateShard.WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
    protected final String name;
    private final Runnable setupState, clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    public void setupRenderState() { setupState.run(); }

    public void clearRenderState() { clearState.run(); }

    public String toString() { return name; }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean useCull) { super("cull", NONE, NONE); }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String functionName, int depthFunction) { super("depth_test", NONE, NONE); }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard() { super("texture", NONE, NONE); }

        public ResourceLocation texture() { return null; }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard() { super("shader", NONE, NONE); }
    }

    public static class TextureStateShard extends RenderStateShard.EmptyTextureStateShard {
        private final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { this.texture = texture; }

        public ResourceLocation texture() { return texture; }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) { super("write_mask", NONE, NONE); }
    }
}
