// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft;

public class class_898 {
    /**
     * Measures from the client's player, not from the camera as Minecraft does.
     */
    public double method_23168(class_1657 entity) { return class_310.method_1551().field_1724.method_5858(entity); }

    public class_1158 method_24197() { return new class_1158(); }
}
