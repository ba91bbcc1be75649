/*
 * Holds a player's UUID string and whether that player's chat is open, with getters but no
 * setters.
 */
package com.velradex.votivechat.packets;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public final class ChatPacket {
    private String uuid;
    private boolean chatOpened;
}
