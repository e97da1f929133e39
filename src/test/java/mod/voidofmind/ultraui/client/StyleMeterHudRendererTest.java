/*
 * Checks the style panel: after one 25-point kill and 8 ticks it draws rank D, score, multiplier
 * x1.15, a stale bar and streak 1, in that order. The style toggle and F1 each hide it, and 90
 * more ticks fade it out.
 */
package mod.voidofmind.ultraui.client;

import static example.ExampleClient.handle;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;

import org.junit.jupiter.api.Test;

class StyleMeterHudRendererTest {

    @Test
    void panelShowsRankScoreMultStaleAndStreakUnlessHiddenOrFaded() throws Exception {
        ExampleClient.start();
        handle("kill 20");
        handle("tick 8");
        String frame = handle("frame");
        // After these 8 ticks the stale bar's fill covers 7 of the track's 62 pixels.
        assertTrue(frame.matches("(?s)centeredText 372 11 #\\p{XDigit}{8} D\n.*SCORE\n.* 25\n.*MULT\n.* x1\\.15\n"
                + ".*STALE\nfill 341 114 403 119 .*\nfill 341 114 348 119 .*STREAK\n.* 1"), frame);

        handle("/ultraui style toggle");
        assertFalse(handle("frame").contains("SCORE"));
        handle("/ultraui style toggle");
        handle("f1");
        assertFalse(handle("frame").contains("SCORE"));
        handle("f1");
        assertTrue(handle("frame").contains("SCORE"));
        handle("tick 90");
        assertFalse(handle("frame").contains("SCORE"));
    }
}
