// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final ClientTickEvents START_CLIENT_TICK = new ClientTickEvents(), END_CLIENT_TICK = new ClientTickEvents();
    private final List<Consumer<class_310>> listeners = new ArrayList<>();

    public void register(Consumer<class_310> listener) { this.listeners.add(listener); }

    /**
     * Runs listeners in registration order. Fabric instead fires an Event through its invoker()
     * rather than through an invoke method.
     */
    public void invoke(class_310 client) { this.listeners.forEach(listener -> listener.accept(client)); }
}
