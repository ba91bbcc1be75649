// Stand-in for Minecraft's MatrixStack: it keeps only the height.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<Double> saved = new ArrayDeque<>();
    private double height;

    public void method_22903() { this.saved.push(this.height); }

    public void method_22909() { this.height = this.saved.pop(); }

    public void method_22904(double x, double y, double z) { this.height += y; }

    public void method_22907(class_1158 rotation) {}

    /**
     * Ignored here, though in Minecraft a scale also shrinks later translations, heights included.
     */
    public void method_22905(float x, float y, float z) {}

    public class_4665 method_23760() { return new class_4665(new class_1159(this.height)); }

    public record class_4665(class_1159 method_23761) {}
}
