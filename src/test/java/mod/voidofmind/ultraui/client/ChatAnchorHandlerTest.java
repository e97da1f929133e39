/*
 * Checks that the weapon panel sways while chat stays put: after a look change and a fast move
 * held for 31 frames, the panel's resting fill is gone but the newest chat line still draws
 * unmoved.
 */
package mod.voidofmind.ultraui.client;

import static example.ExampleClient.handle;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;

import org.junit.jupiter.api.Test;

class ChatAnchorHandlerTest {

    @Test
    void chatStaysWhereItIsWhileTheHudSways() throws Exception {
        ExampleClient.start();
        handle("hold Sword 1 1 0 250");
        // Row 192 is the 240-high screen minus 48, where the newest chat line draws.
        String chatLine = "text 4 192 #FFFFFFFF lean = 5.0";
        handle("/ultraui lean 5");
        assertTrue(handle("frame").contains(chatLine));

        handle("look 30 10");
        handle("move 1 1 0");
        for (int i = 0; i < 30; i++) handle("frame");
        String swayed = handle("frame");
        assertFalse(swayed.contains("fill 14 136 168 174"), swayed);
        assertTrue(swayed.contains(chatLine), swayed);
    }
}
