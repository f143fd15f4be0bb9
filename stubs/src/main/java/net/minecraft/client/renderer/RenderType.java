// Stand-in for Minecraft's RenderType: named state shards.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public abstract class RenderType extends RenderStateShard {
    private ResourceLocation texture;
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, RenderType.CompositeState state) {
        RenderType type = new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload,
                () -> state.shards.forEach(RenderStateShard::setupRenderState), () -> state.shards.forEach(RenderStateShard::clearRenderState)) {};
        type.texture = state.texture.texture();
        return type;
    }
    public static RenderType entityCutout(ResourceLocation location) { return entity("entity_cutout", location); }
    public static RenderType itemEntityTranslucentCull(ResourceLocation location) { return entity("item_entity_translucent_cull", location); }
    private static RenderType entity(String name, ResourceLocation location) {
        return create(name, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536, true, false,
                CompositeState.builder().setTextureState(new TextureStateShard(location, false, false)).setCullState(CULL).createCompositeState(true));
    }
    public ResourceLocation texture() { return texture; }
    public static final class CompositeState {
        private EmptyTextureStateShard texture = new EmptyTextureStateShard();
        private final List<RenderStateShard> shards = new ArrayList<>();
        public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }
        public static class CompositeStateBuilder {
            private final CompositeState state = new CompositeState();
            private CompositeStateBuilder add(RenderStateShard shard) { state.shards.add(shard); return this; }
            public CompositeStateBuilder setTextureState(EmptyTextureStateShard textureState) { return add(state.texture = textureState); }
            public CompositeStateBuilder setShaderState(ShaderStateShard shaderState) { return add(shaderState); }
            public CompositeStateBuilder setTransparencyState(TransparencyStateShard transparencyState) { return add(transparencyState); }
            public CompositeStateBuilder setDepthTestState(DepthTestStateShard depthTestState) { return add(depthTestState); }
            public CompositeStateBuilder setCullState(CullStateShard cullState) { return add(cullState); }
            public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard writeMaskState) { return add(writeMaskState); }
            public CompositeState createCompositeState(boolean outline) { return state; }
        }
    }
}
