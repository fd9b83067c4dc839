// Stand-in for Minecraft's net.minecraft.client.KeyMapping: a named key that counts its presses until
// they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private final String name;
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        MAP.put(InputConstants.Type.KEYSYM.m_84895_(keyCode), this);
    }

    /** What the game does when a key goes down. */
    public static void m_90835_(InputConstants.Key key) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) mapping.clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String m_90860_() { return name; }

    /** Stand-in only: the GLFW code of the bound key. */
    public int keyCode() { return keyCode; }
}
