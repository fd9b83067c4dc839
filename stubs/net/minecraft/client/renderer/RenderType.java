// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named vertex batch.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> TYPES = new HashMap<>();
    private final String name;
    protected RenderType(String name) { this.name = name; }
    private static RenderType of(String name) { return TYPES.computeIfAbsent(name, RenderType::new); }
    public static RenderType m_110502_() { return of("lightning"); }
    public static RenderType m_110451_() { return of("solid"); }
    public static RenderType m_110473_(ResourceLocation texture) { return of("entity_translucent[" + texture + "]"); }
    /**
     * The game's toString also lists the render state; here it is the name alone.
     */
    @Override public String toString() { return name; }
}
