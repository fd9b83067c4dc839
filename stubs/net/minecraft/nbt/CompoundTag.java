// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named numbers, 0 when missing.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();
    public long m_128454_(String key) { return values.getOrDefault(key, 0).longValue(); }
    public int m_128451_(String key) { return values.getOrDefault(key, 0).intValue(); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
}
