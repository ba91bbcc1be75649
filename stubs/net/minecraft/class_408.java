// Stand-in for Minecraft's ChatScreen.
package net.minecraft;

public class class_408 {
    protected class_342 field_2382 = new class_342();

    public void method_25393() {}

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Appends the key code as a character. Minecraft's ChatScreen inserts typed characters
        // through charTyped, not through keyPressed.
        this.field_2382.field_2092 += (char) keyCode;
        return true;
    }
}
