package mod.voidofmind.ultraui.style;

/**
 * A 9-tier combo rank ladder. Each rank has a {@code threshold} -- the minimum
 * Style Meter score required for that rank -- and a display {@code color}.
 *
 * <p>The ladder is consumed in order by {@link #forScore(float)}: the highest
 * rank whose threshold is {@code <=} the current score is returned. A score of
 * zero always returns {@link #DESTRUCTIVE}.
 */
public enum StyleRank {

    DESTRUCTIVE("DESTRUCTIVE", 0f, 0xAAAAAA),
    D("D", 25f, 0x66CCFF),
    C("C", 60f, 0x3399FF),
    B("B", 110f, 0x33CC66),
    A("A", 180f, 0xFFEE33),
    S("S", 270f, 0xFF9933),
    SS("SS", 400f, 0xFF3399),
    SSS("SSS", 570f, 0xFF3333),
    ULTRAKRAFT("ULTRAKRAFT", 800f, 0xFFD700);

    public final String displayName;
    public final float threshold;
    public final int color;

    StyleRank(String displayName, float threshold, int color) {
        this.displayName = displayName;
        this.threshold = threshold;
        this.color = color;
    }

    public static StyleRank forScore(float score) {
        StyleRank result = DESTRUCTIVE;
        // Relies on constants being declared in ascending threshold order; the last match wins.
        for (StyleRank rank : values()) {
            if (score >= rank.threshold) {
                result = rank;
            }
        }
        return result;
    }

    public StyleRank next() {
        StyleRank[] all = values();
        int idx = this.ordinal();
        // The last rank returns itself, which callers use to detect the top of the ladder.
        return (idx + 1 < all.length) ? all[idx + 1] : this;
    }
}
