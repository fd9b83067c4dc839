// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth (only the members this project calls).
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
    public static float m_14189_(float delta, float start, float end) { return start + delta * (end - start); }
}
