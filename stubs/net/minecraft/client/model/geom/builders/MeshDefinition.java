// Stand-in for Minecraft 1.20.1's MeshDefinition: a model's named parts.
package net.minecraft.client.model.geom.builders;

import java.util.List;

public record MeshDefinition(List<String> parts) {}
