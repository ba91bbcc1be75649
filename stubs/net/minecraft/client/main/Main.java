// Stand-in for Minecraft's client main: it starts the mod, types in chat and runs ticks, each with a frame of two players.
package net.minecraft.client.main;

import com.velradex.sgson.SGsonBase;
import com.velradex.votivechat.VotiveChat;
import com.velradex.votivechat.client.VotiveChatClient;
import com.velradex.votivechat.packets.ChatPacket;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.*;

public final class Main {
    /**
     * Unlike Minecraft's main, it ignores its arguments and runs exactly 270 ticks. It draws one
     * frame per tick for each player instead of rendering frames at their own rate.
     */
    public static void main(String[] args) {
        new VotiveChat().onInitialize();
        new VotiveChatClient().onInitializeClient();
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        class_742 other = new class_742();
        other.x = 3;
        other.z = 4;
        // The other player's client reports typing.
        ClientPlayNetworking.send(VotiveChat.CHAT, PacketByteBufs.create().method_10814(SGsonBase.create().fromObjectToJson(new ChatPacket(other.method_5667().toString(), true))));
        client.field_1755 = new class_408();
        for (char key : "hi".toCharArray()) client.field_1755.method_25404(key, 0, 0);

        class_1007 renderer = new class_1007(new class_5617.class_5618());
        for (int tick = 0; tick < 270; tick++) {
            ClientTickEvents.START_CLIENT_TICK.invoke(client);
            if (client.field_1755 != null) client.field_1755.method_25393();
            ClientTickEvents.END_CLIENT_TICK.invoke(client);
            for (class_742 player : List.of(client.field_1724, other)) renderer.method_4215(player, 0, 1, new class_4587(), null, 15728880);
        }
    }
}
