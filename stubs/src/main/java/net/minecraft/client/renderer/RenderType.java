// Stand-in for Minecraft's RenderType: a named, textured state.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;
public abstract class RenderType extends RenderStateShard {
    ResourceLocation texture;
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    /**
     * Unlike Minecraft, only the name and texture are kept; format, mode, buffer size and every
     * shard but the texture are ignored, and each call returns a new instance.
     */
    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { return textured(name, state.texture); }
    public static RenderType entityCutout(ResourceLocation location) { return textured("entity_cutout", location); }
    public static RenderType itemEntityTranslucentCull(ResourceLocation location) { return textured("item_entity_translucent_cull", location); }
    static RenderType textured(String name, ResourceLocation texture) {
        RenderType type = new RenderType(name, null, null, 0, false, false, null, null) {};
        type.texture = texture;
        return type;
    }
    public ResourceLocation texture() { return texture; }
    public static final class CompositeState {
        ResourceLocation texture;
        public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }
        public static class CompositeStateBuilder {
            final CompositeState state = new CompositeState();
            public CompositeStateBuilder setTextureState(EmptyTextureStateShard textureState) { state.texture = textureState.texture; return this; }
            public CompositeStateBuilder setShaderState(ShaderStateShard shaderState) { return this; }
            public CompositeStateBuilder setTransparencyState(TransparencyStateShard transparencyState) { return this; }
            public CompositeStateBuilder setDepthTestState(DepthTestStateShard depthTestState) { return this; }
            public CompositeStateBuilder setCullState(CullStateShard cullState) { return this; }
            public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard writeMaskState) { return this; }
            public CompositeState createCompositeState(boolean outline) { return state; }
        }
    }
}
