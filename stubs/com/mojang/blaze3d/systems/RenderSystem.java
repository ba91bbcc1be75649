// Stand-in for Minecraft's RenderSystem: there is no GPU state to set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
}
