/*
 * GeckoLib model for ScavEntity. It returns the same geometry, texture and animation resources,
 * under the scav namespace, for every instance, regardless of the animatable passed in.
 * ScavRenderer draws through it.
 */
package com.example.scav.client;

import com.example.scav.ScavMod;
import com.example.scav.entity.ScavEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScavModel extends GeoModel<ScavEntity> {
    @Override
    public ResourceLocation getModelResource(ScavEntity animatable) {
        return new ResourceLocation(ScavMod.MOD_ID, "geo/scav.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ScavEntity animatable) {
        return new ResourceLocation(ScavMod.MOD_ID, "textures/entity/scav.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ScavEntity animatable) {
        return new ResourceLocation(ScavMod.MOD_ID, "animations/scav.animation.json");
    }
}
