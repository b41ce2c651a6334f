// Stand-in for Mojang's VertexConsumer (Minecraft 1.20.1's client): where a model would draw; nothing draws here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
