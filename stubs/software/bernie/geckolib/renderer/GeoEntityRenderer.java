// Stand-in for GeckoLib's GeoEntityRenderer: a render runs the animation controllers; nothing is drawn.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    private final GeoModel<T> model;
    private final List<AutoGlowingGeoLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }

    public GeoModel<T> getGeoModel() { return this.model; }

    public List<AutoGlowingGeoLayer<T>> getRenderLayers() { return this.layers; }

    /**
     * Only glowing layers are accepted; GeckoLib's takes any GeoRenderLayer.
     */
    public GeoEntityRenderer<T> addRenderLayer(AutoGlowingGeoLayer<T> layer) { this.layers.add(layer); return this; }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Moving means horizontal speed squared above 1e-6, so 0.01 blocks a tick counts; GeckoLib
        // derives it from limb swing.
        boolean moving = entity.m_20184_().m_165925_() > 1.0E-6D;
        entity.getAnimatableInstanceCache().getControllers().forEach(controller -> controller.process(moving));
    }
}
