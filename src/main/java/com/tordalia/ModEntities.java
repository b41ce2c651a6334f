/*
 * Declares the mod's entity types in a deferred register keyed by the mod id. The one AquaSteve
 * type is built only when that register's event fires, and code reads it afterwards through the
 * returned handle.
 */
package com.tordalia;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TordaLia.MOD_ID);

    /**
     * The supplier passes the entity constructor as the spawn factory. The final id string is
     * built from the same mod id and name as the registration, giving tordalia:aquasteve.
     */
    public static final RegistryObject<EntityType<AquaSteveEntity>> AQUA_STEVE =
            ENTITIES.register("aquasteve",
                    () -> EntityType.Builder.m_20704_(
                                    AquaSteveEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.8F)   // same dimensions as player
                            .m_20702_(64)            // track range
                            .m_20717_(3)             // update interval
                            .m_20712_(new ResourceLocation(TordaLia.MOD_ID, "aquasteve").toString()));
}
