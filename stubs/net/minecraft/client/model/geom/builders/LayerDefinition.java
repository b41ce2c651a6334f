// Stand-in for Minecraft 1.20.1's LayerDefinition: a mesh and its texture size, baked into model parts.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int width, int height) {
        return new LayerDefinition(mesh, width, height);
    }

    public ModelPart m_171564_() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : mesh.parts()) parts.put(name, new ModelPart(Map.of()));
        return new ModelPart(parts);
    }
}
