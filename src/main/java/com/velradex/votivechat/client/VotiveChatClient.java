/*
 * Each client tick start sends the local player's UUID and the chatOpened flag as JSON on the CHAT
 * channel, and each tick end clears the flag when client.field_1755 is null. Packets received on
 * the same channel update chatsOpened, which PlayerRendererMixin reads to decide whom to draw the
 * indicator over. The flag itself is set by the key-press hooks in ChatScreenMixin and
 * AdvancedTextFieldMixin and cleared by their tick hooks.
 */
package com.velradex.votivechat.client;

import com.google.common.collect.Maps;
import com.velradex.sgson.SGsonBase;
import com.velradex.votivechat.VotiveChat;
import com.velradex.votivechat.packets.ChatPacket;

import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.NonNull;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_746;

@SuppressWarnings("unused")
@Environment(EnvType.CLIENT)
public final class VotiveChatClient implements ClientModInitializer {
    /**
     * Shared mutable state with no synchronisation: written by both mixins and by the end-tick
     * handler, and read at every tick start to build the outgoing packet.
     */
    public static boolean chatOpened = false;
    @Getter
    private static final Map<String, Boolean> chatsOpened = Maps.newConcurrentMap();

    /**
     * Upserts the received state and then prunes false entries, so the map holds a UUID only while
     * its latest packet said true. For example, a packet with (A, false) is stored and then
     * removed at once.
     */
    private void handle(@NonNull ChatPacket packet) {
        String uuid = packet.getUuid();
        boolean chat = packet.isChatOpened();
        if (chatsOpened.containsKey(uuid))
            chatsOpened.replace(uuid, chat);
        else
            chatsOpened.put(uuid, chat);

        // This prune is what keeps absent and false equivalent for getOrDefault(uuid, false) in
        // PlayerRendererMixin.
        chatsOpened.entrySet().removeIf(entry -> !entry.getValue());
    }

    @Override
    public void onInitializeClient() {
        this.startNetwork();
    }

    private void startNetwork() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // Nothing is sent while field_1724 is null; otherwise one packet goes out on every
            // tick, whether or not the state changed.
            if (player != null) {
                class_2540 packet = PacketByteBufs.create();
                packet.method_10814(SGsonBase.create().fromObjectToJson(new ChatPacket(player.method_5667().toString(), chatOpened)));
                ClientPlayNetworking.send(VotiveChat.CHAT, packet);
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1755 == null)
                chatOpened = false;
        });

        // The receiver decodes the buffer bytes with new String(...), which uses the platform
        // default charset, and then parses them as JSON into a fresh ChatPacket.
        ClientPlayNetworking.registerGlobalReceiver(VotiveChat.CHAT, (client, handler, buf, responseSender) -> this.handle(
                SGsonBase.create().fromJsonToObject(
                        new String(buf.method_36132()), new ChatPacket()
                )
        ));
    }

    /**
     * Unlike the tick handler, this does not null-check field_1724, so callers must only use it
     * while that field is set.
     */
    public static UUID getUuid() {
        return class_310.method_1551().field_1724.method_5667();
    }
}
