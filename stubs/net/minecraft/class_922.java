// Stand-in for Minecraft's LivingEntityRenderer and EntityRenderer.
package net.minecraft;

public abstract class class_922<T, M> {
    protected final class_898 field_4676 = new class_898();

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {}

    /**
     * Returns a new renderer on each call, where Minecraft returns the one shared renderer from
     * its context.
     */
    public class_327 method_3932() { return new class_327(); }
}
