/*
 * Gives GeckoLib three fixed asset locations, so every Leon instance uses the same geometry,
 * texture and animation file whatever its state. Each getter ignores its argument and returns a
 * constant built once at class load.
 */
package dev.fenlelio.leon.client;

import static dev.fenlelio.leon.FenleLioLeon.MOD_ID;

import dev.fenlelio.leon.entity.LeonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/** Points GeckoLib at Leon's model, texture and animation assets. */
public final class LeonModel extends GeoModel<LeonEntity> {
    /**
     * These paths are resolved by id, so they must match files under the mod's own assets folder
     * exactly.
     */
    private static final ResourceLocation MODEL = id("geo/leon_cromwell.geo.json");
    private static final ResourceLocation TEXTURE = id("textures/entity/leon_cromwell.png");
    private static final ResourceLocation ANIMATION = id("animations/leon_cromwell.animation.json");

    @Override
    public ResourceLocation getModelResource(final LeonEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final LeonEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(final LeonEntity animatable) {
        return ANIMATION;
    }

    /**
     * Paths resolve inside the mod's namespace, e.g.
     * assets/fenlelio_leon_cromwell/geo/leon_cromwell.geo.json.
     */
    private static ResourceLocation id(final String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
