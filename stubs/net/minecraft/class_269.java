// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

public class class_269 {
    public final class_266[] slots = new class_266[3];

    public class_266 method_1189(int slot) { return this.slots[slot]; }
}
