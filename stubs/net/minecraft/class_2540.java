// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public class_2540 method_10814(String string) {
        // Writes raw default-charset bytes with no length prefix. Minecraft writes a VarInt length
        // followed by UTF-8 bytes.
        this.bytes.writeBytes(string.getBytes());
        return this;
    }

    public byte[] method_36132() { return this.bytes.toByteArray(); }
}
