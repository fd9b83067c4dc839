package br.com.calrarex.strange.client.screen;

/**
 * Places MysticPortalScreen's panel, centred in the window with an 8-pixel margin at most 438 wide, and
 * its two columns: the list at left() + 12 and the form at right(), each column() wide, 12 pixels in
 * from the panel's sides with a 14-pixel gap whose middle holds the divider at right() - 7.
 */
public record PortalMenuLayout(int screenWidth, int screenHeight) {
    private static final int PANEL_HEIGHT = 224;

    public int width() {
        return Math.min(438, screenWidth - 16);
    }

    public int left() {
        return (screenWidth - width()) / 2;
    }

    public int top() {
        return (screenHeight - PANEL_HEIGHT) / 2;
    }

    public int column() {
        return (width() - 38) / 2;
    }

    public int right() {
        return left() + width() - 12 - column();
    }
}
