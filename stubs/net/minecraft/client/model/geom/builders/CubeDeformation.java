// Stand-in for Minecraft 1.20.1's CubeDeformation: how much a model's cubes are grown.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation();
}
