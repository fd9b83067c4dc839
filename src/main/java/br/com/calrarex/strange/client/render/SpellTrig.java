package br.com.calrarex.strange.client.render;

/** Sine and cosine of an angle in radians, for the effect layouts. */
public final class SpellTrig {
    private SpellTrig() {
    }

    public static double cos(double radians) {
        return Math.cos(radians);
    }

    public static double sin(double radians) {
        return Math.sin(radians);
    }
}
