/*
 * Keeps one global Style Meter. registerKill adds score scaled by the current killstreak
 * multiplier and restarts the gain and panel counters. Each tick call advances those counters and
 * drains the score once the grace window has passed. The getters turn this shared state into rank,
 * progress, grace and panel-alpha values, with ranks resolved through StyleRank thresholds.
 */
package mod.voidofmind.ultraui.style;

import mod.voidofmind.ultraui.UltraUIConfig;

/**
 * Static state holder for the Style Meter. Tracks current score, session
 * total, killstreak counter, and the grace-window timer.
 *
 * <p>No locking is performed.
 */
public final class StyleMeterManager {

    private StyleMeterManager() {}

    private static float currentScore = 0f;
    private static float sessionTotalScore = 0f;
    // Large start value so nothing looks recent, with headroom for tick() increments
    private static int ticksSinceLastGain = Integer.MAX_VALUE / 2;
    private static int killstreak = 0;
    private static int ticksSincePanelTrigger = Integer.MAX_VALUE / 2;

    public static void registerKill(float baseAmount) {
        if (baseAmount <= 0f) return;

        // The multiplier is read before killstreak is incremented, so the first kill of a streak
        // scores at 1x; with a streak of 2 and 0.1 per streak, 10 becomes 12.
        float amount = baseAmount * getMultiplier();
        currentScore += amount;
        sessionTotalScore += amount;
        ticksSinceLastGain = 0;
        ticksSincePanelTrigger = 0;
        killstreak++;
    }

    public static void tick() {
        ticksSinceLastGain++;
        ticksSincePanelTrigger++;

        // Decay starts only after graceTicks without a gain; draining to zero also resets the
        // streak, so the multiplier returns to 1.
        if (ticksSinceLastGain > UltraUIConfig.graceTicks && currentScore > 0f) {
            currentScore = Math.max(0f, currentScore - UltraUIConfig.decayPerTick);
            if (currentScore <= 0f) {
                killstreak = 0;
            }
        }
    }

    public static float getCurrentScore() { return currentScore; }
    public static float getSessionTotalScore() { return sessionTotalScore; }
    public static int getKillstreak() { return killstreak; }

    public static float getMultiplier() {
        int capped = Math.min(killstreak, UltraUIConfig.multiplierStreakCap);
        return 1f + (capped * UltraUIConfig.multiplierPerStreak);
    }

    public static StyleRank getRank() {
        return StyleRank.forScore(currentScore);
    }

    public static float getProgressToNextRank() {
        StyleRank current = getRank();
        StyleRank next = current.next();
        // At the top rank next() returns the rank itself, so progress reads as full.
        if (next == current) return 1f;

        float span = next.threshold - current.threshold;
        if (span <= 0f) return 1f;
        return Math.max(0f, Math.min(1f, (currentScore - current.threshold) / span));
    }

    public static float getGraceRemaining() {
        if (currentScore <= 0f) {
            return 1f;
        }
        // For example, with graceTicks 40 and 10 ticks since the last gain, the result is 0.75.
        return 1f - Math.max(0f, Math.min(1f, (float) ticksSinceLastGain / UltraUIConfig.graceTicks));
    }

    public static float getStaleness() {
        return 1f - getGraceRemaining();
    }

    public static boolean isDecaying() {
        return ticksSinceLastGain > UltraUIConfig.graceTicks && currentScore > 0f;
    }

    public static float getPanelAlpha() {
        int show = UltraUIConfig.panelShowTicks;
        // Clamping fade to at least 1 keeps the divisions below from dividing by zero.
        int fade = Math.max(1, UltraUIConfig.panelFadeTicks);
        // With fade 10 and show 60: tick 5 gives 0.5, ticks 10–59 give 1, tick 65 gives 0.5, and
        // tick 70 onward gives 0.
        if (ticksSincePanelTrigger < fade) {
            return (float) ticksSincePanelTrigger / fade;
        }
        if (ticksSincePanelTrigger < show) {
            return 1f;
        }
        int fadeOutProgress = ticksSincePanelTrigger - show;
        if (fadeOutProgress < fade) {
            return 1f - (float) fadeOutProgress / fade;
        }
        return 0f;
    }
}
