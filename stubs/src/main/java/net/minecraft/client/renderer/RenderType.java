// Stand-in for Minecraft's RenderType: a named set of state shards.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private ResourceLocation texture;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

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
        private final EmptyTextureStateShard texture;
        private final List<RenderStateShard> shards;

        private CompositeState(EmptyTextureStateShard texture, List<RenderStateShard> shards) {
            this.texture = texture;
            this.shards = shards;
        }

        public static RenderType.CompositeState.CompositeStateBuilder builder() { return new CompositeStateBuilder(); }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard texture = new EmptyTextureStateShard();
            private final List<RenderStateShard> shards = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard shard) {
                shards.add(shard);
                return this;
            }

            public CompositeStateBuilder setTextureState(EmptyTextureStateShard textureState) { return add(texture = textureState); }

            public CompositeStateBuilder setShaderState(ShaderStateShard shaderState) { return add(shaderState); }

            public CompositeStateBuilder setTransparencyState(TransparencyStateShard transparencyState) { return add(transparencyState); }

            public CompositeStateBuilder setDepthTestState(DepthTestStateShard depthTestState) { return add(depthTestState); }

            public CompositeStateBuilder setCullState(CullStateShard cullState) { return add(cullState); }

            public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard writeMaskState) { return add(writeMaskState); }

            public RenderType.CompositeState createCompositeState(boolean outline) { return new CompositeState(texture, shards); }
        }
    }
}
