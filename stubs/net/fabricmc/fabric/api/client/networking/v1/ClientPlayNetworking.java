// Stand-in for Fabric API's ClientPlayNetworking: the server relays what is sent to the channel's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { receivers.put(channel, handler); }

    /**
     * Calls the local receiver with a null handler and sender, where Fabric supplies both.
     */
    public static void send(class_2960 channel, class_2540 buf) { receivers.get(channel).receive(class_310.method_1551(), null, buf, null); }

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }
}
