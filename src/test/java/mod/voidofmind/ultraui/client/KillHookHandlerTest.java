/*
 * Checks kill scoring: the local player's kill of a 20-health entity adds 15 + 10 = 25, and kills
 * credited to another player or a mob add nothing. A 40-health kill after that adds 35 × 1.15.
 */
package mod.voidofmind.ultraui.client;

import static example.ExampleClient.handle;
import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleClient;
import mod.voidofmind.ultraui.style.StyleMeterManager;

import org.junit.jupiter.api.Test;

class KillHookHandlerTest {

    @Test
    void onlyTheLocalPlayersKillsScoreFifteenPlusHalfMaxHealthTimesTheMultiplier() throws Exception {
        ExampleClient.start();
        handle("kill 20");
        assertEquals(25f, StyleMeterManager.getCurrentScore());
        handle("kill 20 other");
        handle("kill 20 mob");
        assertEquals(25f, StyleMeterManager.getCurrentScore());
        handle("kill 40");
        assertEquals(25f + 35f * 1.15f, StyleMeterManager.getCurrentScore(), 1e-4);
    }
}
