/*
 * Checks the weapon panel's lines. An empty hand draws nothing. A damageable item shows its
 * remaining durability (250 − 213 = 37), with !! at 37/250 but not at 15/100, and its first
 * tooltip line cut after 28 characters with an ellipsis. A stack shows its count over its stack
 * size, and the weapon toggle hides the panel.
 */
package mod.voidofmind.ultraui.client;

import static example.ExampleClient.handle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleClient;

import org.junit.jupiter.api.Test;

class WeaponHudRendererTest {

    /** The panel's text lines: name, detail line and the tooltip line, if any. */
    private static String texts() {
        // Keeps the text draws at x 44 and cuts each one after the nine-character colour, such as
        // #90101014, and the space after it.
        return String.join("|", handle("frame").lines().filter(l -> l.startsWith("text 44"))
                .map(l -> l.substring(l.indexOf('#') + 10)).toList());
    }

    @Test
    void panelShowsNameDetailAndFirstTooltipLine() throws Exception {
        ExampleClient.start();
        assertEquals("", handle("frame"));

        handle("hold Sword 1 1 213 250 A blade forged in the heart of a dying star");
        assertTrue(handle("frame").startsWith("fill 14 136 168 174 #90101014\nitem 20 147 Sword\n"));
        assertEquals("Sword|!! DUR 37/250|A blade forged in the heart ...", texts());
        handle("hold Sword 1 1 85 100 Exactly twenty-eight letters");
        assertEquals("Sword|DUR 15/100|Exactly twenty-eight letters", texts());
        handle("hold Arrow 5 64 0 0");
        assertEquals("Arrow|x5 / 64", texts());
        handle("hold Totem 1 1 0 0");
        assertEquals("Totem|", texts());

        handle("hold none");
        assertEquals("", handle("frame"));
        handle("hold Arrow 5 64 0 0");
        handle("/ultraui weapon toggle");
        assertEquals("", texts());
    }
}
