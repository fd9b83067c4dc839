package br.com.calrarex.strange.client.render;

/** What the hand layer needs of the suit renderer's passes. */
public final class SuitMaterializationRenderer {
    private SuitMaterializationRenderer() {
    }

    /** True only while an outline pass is drawn; nothing in this mod draws one. */
    public static boolean isOutlinePass() {
        return false;
    }
}
