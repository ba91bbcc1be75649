// Stand-in for Minecraft's Style.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583();

    /**
     * The color is ignored; Minecraft returns a new Style.
     */
    public class_2583 method_36139(int color) { return this; }
}
