/*
 * Checks the typing indicator end to end. One run of the client main is captured as printed draw
 * lines, and then the tests drive chat screens, text fields and tick events on the shared client
 * singleton. Each test inspects VotiveChatClient's static chatOpened flag or the map returned by
 * getChatsOpened.
 */
package com.velradex.votivechat;

import static org.junit.jupiter.api.Assertions.*;

import com.velradex.votivechat.client.VotiveChatClient;

import io.github.darkkronicle.advancedchatcore.chat.AdvancedTextField;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_408;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VotiveChatTest {
    static List<String> printed;

    /**
     * Runs the whole scripted session once with stdout redirected into a buffer, then restores the
     * real stream so later output is not captured. Keeping only lines that start with "text" drops
     * the lines the rectangle drawer prints and keeps the text renderer's lines.
     */
    @BeforeAll
    static void start() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        Main.main(new String[0]);
        System.setOut(out);
        printed = bytes.toString().lines().filter(line -> line.startsWith("text")).toList();
    }

    @Test
    void bothTypingPlayersGetDotsThatGrowEvery90Frames() {
        List<String> expected = new ArrayList<>();
        // Each dot stage lasts 90 frames and every frame draws both players, so each line repeats
        // 2 * 90 = 180 times, 540 in all for Main's 270 ticks. Order matters, since assertEquals
        // compares the lists element by element.
        for (String dots : List.of(".", ". .", ". . .")) expected.addAll(Collections.nCopies(2 * 90, "text \u00a77" + dots + " at height 2.3"));
        assertEquals(expected, printed);
    }

    @Test
    void typingMarksThePlayerUntilIdleOrClosed() throws InterruptedException {
        class_408 screen = new class_408();
        // One key into a fresh chat screen, followed by one screen tick, must mark the local
        // player as typing.
        screen.method_25404('a', 0, 0);
        screen.method_25393();
        assertTrue(VotiveChatClient.chatOpened);
        // 1.6 s without keys, then one more tick, must count as idle and clear the flag.
        Thread.sleep(1600);
        screen.method_25393();
        assertFalse(VotiveChatClient.chatOpened);

        // Key presses in the AdvancedChatCore text field must set the flag too.
        new AdvancedTextField().keyPressed('b', 0, 0);
        assertTrue(VotiveChatClient.chatOpened);
        // Chat counts as closed when the current screen is null, and the flag must be cleared by
        // the next end-of-tick event.
        class_310.method_1551().field_1755 = null;
        ClientTickEvents.END_CLIENT_TICK.invoke(class_310.method_1551());
        assertFalse(VotiveChatClient.chatOpened);
    }

    @Test
    void aPlayerWhoStopsTypingIsDropped() {
        // With the local flag off, one start-of-tick event must remove this player from the map
        // keyed by UUID string. field_1724 is the player created by the Main run in start(), so
        // this test depends on that run.
        VotiveChatClient.chatOpened = false;
        ClientTickEvents.START_CLIENT_TICK.invoke(class_310.method_1551());
        assertFalse(VotiveChatClient.getChatsOpened().containsKey(class_310.method_1551().field_1724.method_5667().toString()));
    }
}
