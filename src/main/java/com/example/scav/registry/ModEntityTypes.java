/*
 * Declares the deferred entity-type registry that holds the scav monster, and supplies that type's
 * attributes when Forge asks for them. SCAV can only be resolved with get() after the registry has
 * fired.
 */
package com.example.scav.registry;

import com.example.scav.ScavMod;
import com.example.scav.entity.ScavEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntityTypes {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ScavMod.MOD_ID);

    /**
     * The builder runs inside the supplier, so the type is built when the registry fires, not when
     * the class loads.
     */
    public static final RegistryObject<EntityType<ScavEntity>> SCAV = ENTITY_TYPES.register(
            "scav",
            () -> EntityType.Builder.<ScavEntity>m_20704_(ScavEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.95F, 2.5F)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_("scav")
    );

    private ModEntityTypes() {
    }

    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // SCAV.get() works here because attribute creation happens after entity types are
        // registered.
        event.put(SCAV.get(), ScavEntity.createAttributes().m_22265_());
    }
}
