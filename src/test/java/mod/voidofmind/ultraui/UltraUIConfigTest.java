/*
 * Drives the /ultraui command through the example client's dispatcher and checks each reply with
 * the value it sets. Toggles flip a config flag and report it, lean stores a float, and addscore
 * adds points straight to the style meter. Out-of-range numbers are refused by the float argument
 * parser, and the earlier values are kept.
 */
package mod.voidofmind.ultraui;

import static example.ExampleClient.handle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;
import mod.voidofmind.ultraui.style.StyleMeterManager;

import org.junit.jupiter.api.Test;

class UltraUIConfigTest {

    @Test
    void commandsFlipTogglesSetLeanAndScoreAndRefuseOutOfRange() throws Exception {
        ExampleClient.start();

        // The flags start true here, so the first toggle of each reports false.
        assertEquals("ultraui: false", handle("/ultraui parallax toggle"));
        assertEquals(false, UltraUIConfig.parallaxEnabled);
        assertEquals("ultraui: true", handle("/ultraui parallax toggle"));
        assertEquals("ultraui: false", handle("/ultraui style toggle"));
        assertEquals(false, UltraUIConfig.styleMeterEnabled);
        assertEquals("ultraui: false", handle("/ultraui weapon toggle"));
        assertEquals(false, UltraUIConfig.weaponPanelEnabled);

        assertEquals("lean = 2.5", handle("/ultraui lean 2.5"));
        assertEquals(2.5f, UltraUIConfig.leanStrength);

        assertEquals("+10.0 style (debug kill)", handle("/ultraui addscore 10"));
        assertEquals(10f, StyleMeterManager.getCurrentScore());
        // Zero passes the parser's lower bound but adds nothing, so the score stays at 10.
        assertEquals("+0.0 style (debug kill)", handle("/ultraui addscore 0"));
        assertEquals(10f, StyleMeterManager.getCurrentScore());
        assertEquals(1, StyleMeterManager.getKillstreak());

        // Out of range: the parser refuses it and nothing changes.
        assertTrue(handle("/ultraui lean 5.5").contains("maximum"));
        assertTrue(handle("/ultraui lean -1").contains("minimum"));
        assertTrue(handle("/ultraui addscore -3").contains("minimum"));
        assertEquals(2.5f, UltraUIConfig.leanStrength);
        assertEquals(10f, StyleMeterManager.getCurrentScore());
    }
}
