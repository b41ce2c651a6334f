// Stand-in for Minecraft 1.20.1's Registry: values by location, put by the host's register event or read from the mod's data.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

public class Registry<T> {
    public final ResourceLocation id;
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    /** For a data registry: makes a value from its file, data/<namespace>/<registry>/<path>.json. */
    @Nullable private final Function<String, T> fromJson;

    public Registry(ResourceLocation id, @Nullable Function<String, T> fromJson) {
        this.id = id;
        this.fromJson = fromJson;
    }

    /** Holder-or-throw, as the game does for an unknown key. */
    public Holder<T> m_246971_(ResourceKey<T> key) {
        ResourceLocation location = key.location();
        if (!entries.containsKey(location) && fromJson != null) {
            String json = ModLoader.resource("data/" + location.namespace() + "/" + id.path() + "/" + location.path() + ".json");
            if (json != null) entries.put(location, fromJson.apply(json));
        }
        T value = entries.get(location);
        if (value == null) throw new IllegalStateException("Missing key in " + id + ": " + location);
        return new Holder<>(value);
    }
}
