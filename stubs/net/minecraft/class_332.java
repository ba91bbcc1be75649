// Stand-in for Minecraft's DrawableHelper: it prints what it draws.
package net.minecraft;

public class class_332 {
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill (%d, %d) (%d, %d) %08x%n", x1, y1, x2, y2, color);
    }
}
