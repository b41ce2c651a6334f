/*
 * Checks what loading the mod on the client dist registers. That is the entity type under
 * tordalia:aquasteve with its size and category, and each of four sounds, which must also appear
 * in sounds.json and ship as an .ogg. It also covers a fresh mob's health and speed, and the
 * renderer and main model layer.
 */
package com.tordalia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.tordalia.entity.AquaSteveEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends WorldTest {
    @Test
    void hostRegistersTheEntityItsSoundsAttributesAndRenderer() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.entries.get(new ResourceLocation("tordalia", "aquasteve"));
        assertSame(ModEntities.AQUA_STEVE.get(), type);
        assertEquals(List.of(0.6f, 1.8f, MobCategory.MONSTER), List.of(type.width, type.height, type.category));
        for (String sound : List.of("aquasteve_scream", "water_ambient", "aquasteve_death_scream", "aquasteve_decompose")) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.entries.containsKey(new ResourceLocation("tordalia", sound)), sound);
            // A sound counts as listed when its name appears in quotes anywhere in sounds.json.
            assertTrue(ModLoader.resource("assets/tordalia/sounds.json").contains("\"" + sound + "\""), sound);
            assertNotNull(getClass().getResource("/assets/tordalia/sounds/" + sound + ".ogg"), sound);
        }
        AquaSteveEntity mob = ModEntities.AQUA_STEVE.get().m_20615_(level);
        // The mob is made but never added to the level, so these values come straight from the
        // attributes registered at load.
        assertEquals(80, mob.m_21223_());
        assertEquals(0.26, mob.m_21051_(Attributes.f_22279_).m_22135_());
        assertTrue(ModLoader.RENDERERS.containsKey(type));
        assertTrue(ModLoader.LAYERS.containsKey(new ModelLayerLocation(new ResourceLocation("tordalia", "aquasteve"), "main")));
    }
}
