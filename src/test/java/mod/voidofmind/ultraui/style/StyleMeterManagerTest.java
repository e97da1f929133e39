/*
 * Checks the meter's timing and numbers: a kill of a 20-health entity gives 25 points, rank D and
 * multiplier 1.15. The panel fades in, the score holds for 70 ticks and then drains, the streak
 * ends with it, and the panel fades out. The second test pins the rank thresholds and checks that
 * next() stops at the top.
 */
package mod.voidofmind.ultraui.style;

import static example.ExampleClient.handle;
import static mod.voidofmind.ultraui.style.StyleMeterManager.getCurrentScore;
import static mod.voidofmind.ultraui.style.StyleMeterManager.getKillstreak;
import static mod.voidofmind.ultraui.style.StyleMeterManager.getMultiplier;
import static mod.voidofmind.ultraui.style.StyleMeterManager.getPanelAlpha;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import example.ExampleClient;

import org.junit.jupiter.api.Test;

class StyleMeterManagerTest {

    @Test
    void ticksFadeThePanelDecayTheScoreAndEndTheStreak() throws Exception {
        ExampleClient.start();
        handle("kill 20");
        assertSame(StyleRank.D, StyleMeterManager.getRank());
        assertEquals(1.15f, getMultiplier());

        handle("tick 4");
        assertEquals(0.5f, getPanelAlpha());
        handle("tick 66");
        assertEquals(1f, getPanelAlpha());
        assertEquals(25f, getCurrentScore());
        handle("tick");
        // Tick 71 is the first decay step: 25 − 3.5 = 21.5. Six more steps leave 0.5 at tick 77,
        // so the streak survives, and tick 78 empties the meter.
        assertEquals(21.5f, getCurrentScore());
        handle("tick 6");
        assertEquals(1, getKillstreak());
        handle("tick");
        assertEquals(0f, getCurrentScore());
        assertEquals(0, getKillstreak());
        handle("tick 16");
        assertEquals(0.5f, getPanelAlpha());
        handle("tick 4");
        assertEquals(0f, getPanelAlpha());

        // The multiplier stops growing at a streak of 15.
        for (int i = 0; i < 16; i++) handle("kill 20");
        // A multiplier of 1.15 for a streak of one fits 1 + 0.15 per kill, and 1 + 0.15 × 15 =
        // 3.25 still holds at the 16th kill.
        assertEquals(3.25f, getMultiplier(), 1e-6);
        float before = getCurrentScore();
        handle("kill 20");
        assertEquals(25f * 3.25f, getCurrentScore() - before, 1e-3);
    }

    @Test
    void rankLadderFollowsThresholdsAndEndsAtTheTop() {
        assertSame(StyleRank.DESTRUCTIVE, StyleRank.forScore(24.9f));
        assertSame(StyleRank.D, StyleRank.forScore(25f));
        assertSame(StyleRank.SSS, StyleRank.forScore(799.9f));
        assertSame(StyleRank.ULTRAKRAFT, StyleRank.forScore(800f));
        assertSame(StyleRank.C, StyleRank.D.next());
        assertSame(StyleRank.ULTRAKRAFT, StyleRank.ULTRAKRAFT.next());
    }
}
