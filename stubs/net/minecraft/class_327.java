// Stand-in for Minecraft's TextRenderer: it prints what it draws.
package net.minecraft;

public class class_327 {
    /**
     * Fixed six per character; Minecraft measures each glyph.
     */
    public int method_1727(String text) { return text.length() * 6; }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light) {
        System.out.println("text " + text.string() + " at height " + matrix.height());
        return 0;
    }
}
