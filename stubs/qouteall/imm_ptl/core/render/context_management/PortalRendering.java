// Stand-in for Immersive Portals' qouteall.imm_ptl.core.render.context_management.PortalRendering. This
// stand-in never draws the world through a portal, so it is never rendering one.
package qouteall.imm_ptl.core.render.context_management;

public class PortalRendering {
    public static boolean isRendering() { return false; }
}
