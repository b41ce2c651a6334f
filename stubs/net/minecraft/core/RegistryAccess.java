// Stand-in for Minecraft 1.20.1's RegistryAccess: a level's data registries (here the damage types, read from the mod's data).
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Registry<DamageType> damageTypes = new Registry<>(Registries.f_268580_.location(),
            json -> new DamageType(json.replaceAll("(?s).*\"message_id\"\\s*:\\s*\"([^\"]*)\".*", "$1")));

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        if (!key.equals(Registries.f_268580_)) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<E>) damageTypes;
    }
}
