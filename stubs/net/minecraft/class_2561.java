// Stand-in for Minecraft's Text and MutableText.
package net.minecraft;

public record class_2561(String string) {
    public static class_2561 method_43470(String string) { return new class_2561(string); }

    /**
     * The style is ignored here.
     */
    public class_2561 method_10862(class_2583 style) { return this; }
}
