/*
 * Defines the identifier of the channel that carries chat-state packets; the common initializer
 * does nothing.
 */
package com.velradex.votivechat;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

@SuppressWarnings("unused")
public final class VotiveChat implements ModInitializer {
    public static final class_2960 CHAT = new class_2960("votivemods", "chat");

    @Override
    public void onInitialize() {

    }
}
