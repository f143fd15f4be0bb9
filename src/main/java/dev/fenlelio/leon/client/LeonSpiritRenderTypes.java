/*
 * Defines the four render types used by the spirit effects, all drawn with additive blending,
 * depth testing and no depth writes. BODY, BLADE and GLOW take full entity vertices and a texture
 * from the entity texture folder, while LIGHT takes only position and color for untextured
 * geometry.
 */
package dev.fenlelio.leon.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

final class LeonSpiritRenderTypes {
    /**
     * Adds the source color scaled by its alpha onto what is already drawn, so overlapping effects
     * brighten; the second step restores default blending.
     */
    private static final RenderStateShard.TransparencyStateShard ADDITIVE =
            new RenderStateShard.TransparencyStateShard("leon_spirit_additive", () -> {
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });

    /**
     * BODY culls faces, while BLADE and GLOW are double-sided; GLOW samples its texture with blur.
     */
    static final RenderType BODY = texture("body", "leon_spirit", true);
    static final RenderType BLADE = texture("blade", "moonlight_spirit", false);
    static final RenderType GLOW = texture("glow", "spiritron_glow", false, true);
    /**
     * Untextured geometry colored per vertex, used by LeonSpiritEffects for sword trails and body
     * streaks.
     */
    static final RenderType LIGHT = RenderType.create(
            "leon_spirit_light",
            DefaultVertexFormat.POSITION_COLOR,
            VertexFormat.Mode.QUADS,
            4096,
            false,
            false,
            RenderType.CompositeState.builder()
                    .setShaderState(RenderStateShard.POSITION_COLOR_SHADER)
                    .setTransparencyState(ADDITIVE)
                    .setCullState(RenderStateShard.NO_CULL)
                    .setDepthTestState(RenderStateShard.LEQUAL_DEPTH_TEST)
                    .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                    .createCompositeState(false));

    private static RenderType texture(String name, String texture, boolean cull) {
        return texture(name, texture, cull, false);
    }

    /**
     * Writing color only keeps later translucent geometry from being hidden behind these effects;
     * the two false flags turn off crumbling and upload sorting.
     */
    private static RenderType texture(String name, String texture, boolean cull, boolean blur) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(
                "fenlelio_leon_cromwell", "textures/entity/" + texture + ".png");
        return RenderType.create(
                "leon_spirit_" + name,
                DefaultVertexFormat.NEW_ENTITY,
                VertexFormat.Mode.QUADS,
                4096,
                false,
                false,
                RenderType.CompositeState.builder()
                        .setShaderState(RenderStateShard.RENDERTYPE_EYES_SHADER)
                        .setTextureState(new RenderStateShard.TextureStateShard(id, blur, false))
                        .setTransparencyState(ADDITIVE)
                        .setCullState(cull ? RenderStateShard.CULL : RenderStateShard.NO_CULL)
                        .setDepthTestState(RenderStateShard.LEQUAL_DEPTH_TEST)
                        .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                        .createCompositeState(false));
    }

    /**
     * No instances; only the static fields are used.
     */
    private LeonSpiritRenderTypes() {}
}
