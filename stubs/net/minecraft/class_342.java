// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 {
    String field_2092 = "";

    public String method_1882() { return this.field_2092; }
}
