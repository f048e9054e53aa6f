// Stand-in for GeckoLib's AutoGlowingGeoLayer.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Unlike GeckoLib's layer, this draws nothing and only derives the _glowmask.png texture path.
 */
public class AutoGlowingGeoLayer<T extends Entity & GeoEntity> {
    private final GeoEntityRenderer<T> renderer;

    public AutoGlowingGeoLayer(GeoEntityRenderer<T> renderer) { this.renderer = renderer; }

    public ResourceLocation getTextureResource(T animatable) {
        ResourceLocation texture = this.renderer.getGeoModel().getTextureResource(animatable);
        return new ResourceLocation(texture.namespace(), texture.path().replace(".png", "_glowmask.png"));
    }
}
