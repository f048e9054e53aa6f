/*
 * GeckoLib renderer for ScavEntity built on ScavModel. It adds an AutoGlowingGeoLayer and sets
 * f_114477_ to 0.65. Each render call wraps the inherited rendering in a uniform 1.45 scale.
 */
package com.example.scav.client;

import com.example.scav.entity.ScavEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class ScavRenderer extends GeoEntityRenderer<ScavEntity> {
    public ScavRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ScavModel());
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
        this.f_114477_ = 0.65F;
    }

    @Override
    public void m_7392_(ScavEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight) {
        // Scale is applied before super so the whole model, including layers, renders 1.45 times
        // larger; popped after, so the hitbox is unchanged.
        poseStack.m_85836_();
        poseStack.m_85841_(1.45F, 1.45F, 1.45F);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        // This pop must pair with the push above. Otherwise the scale would carry over to whatever
        // renders next with the same PoseStack.
        poseStack.m_85849_();
    }
}
