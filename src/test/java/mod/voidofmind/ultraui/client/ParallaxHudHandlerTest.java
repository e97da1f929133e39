package mod.voidofmind.ultraui.client;

import static example.ExampleClient.handle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import example.ExampleClient;

import org.junit.jupiter.api.Test;

class ParallaxHudHandlerTest {

    /** The screen corners "x1 y1 x2 y2" of the weapon panel's background after n more frames. */
    private static String panel(int frames) {
        for (int i = 1; i < frames; i++) handle("frame");
        String fill = handle("frame").lines().filter(l -> l.startsWith("fill")).findFirst().get();
        // Drops the leading "fill " and the trailing colour word.
        return fill.substring(5, fill.lastIndexOf(' '));
    }

    /**
     * Direction of the panel's corner-to-corner diagonal in degrees; a change in it between two
     * panels is the tilt.
     */
    private static double angle(String panel) {
        String[] p = panel.split(" ");
        return Math.toDegrees(Math.atan2(Integer.parseInt(p[3]) - Integer.parseInt(p[1]),
                Integer.parseInt(p[2]) - Integer.parseInt(p[0])));
    }

    @Test
    void lookingAndMovingSwayAndLeanTheHudWithinTheClamps() throws Exception {
        ExampleClient.start();
        handle("hold Sword 1 1 0 250");

        // Walking straight ahead at yaw 45 is no strafe: the HUD neither drifts nor leans.
        handle("look 45 0");
        // At yaw 45 the forward direction is about (-0.71, 0, 0.71), so this velocity has no
        // sideways part.
        handle("move -0.2 0 0.2");
        String ahead = panel(5);
        handle("/ultraui parallax toggle");
        String rest = panel(1);
        handle("/ultraui parallax toggle");
        assertEquals(rest, ahead);

        // Without lean, a fast strafe and fall drift the HUD to the 18 px and 14 px clamps, smoothly.
        handle("/ultraui lean 0");
        handle("look 0 0");
        handle("move 1 -1 0");
        String first = panel(1);
        String settled = panel(60);
        // Against the rest corners 14 136 168 174 this is a shift of -18 in x and +14 in y.
        assertEquals("-4 150 150 188", settled);
        assertNotEquals(settled, first);
        assertNotEquals(rest, first);

        // With lean, the same strafe tilts the HUD to the 6 degree clamp.
        handle("/ultraui lean 3");
        assertEquals(6, Math.abs(angle(panel(60)) - angle(rest)), 0.5);

        // Toggled off, the panels draw untransformed at once: every push was popped.
        handle("/ultraui parallax toggle");
        assertEquals(rest, panel(1));
    }
}
