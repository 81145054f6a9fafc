/*
 * Holds an area's pixel bounds and two scale ratios, index 0 horizontal and 1 vertical, that turn
 * model sizes into painted sizes. Text is measured with the unscaled 12-point font and painted
 * with a font scaled by the smaller ratio.
 */
package net.sourceforge.gallalin;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;

/*
 * Bounds, and ratios (0 for x, 1 for y) of model sizes.
 */
class Area {
    // Text is scaled by the smaller ratio.
    private static final Font MODEL_FONT = new Font("SansSerif", Font.PLAIN, 12);

    final Rectangle bounds = new Rectangle();
    private final float[] ratios = {1, 1};

    void setCustomRatio(int index, boolean apply, float ratio) {
        // Passing apply as false resets the ratio to 1, so layout measures at model size.
        ratios[index] = apply ? ratio : 1;
    }

    float getRatio(int index) {
        return ratios[index];
    }

    int applyRatio(int model, float ratio) {
        return Math.round(model * ratio);
    }

    float getMinRatio() {
        return Math.min(ratios[0], ratios[1]);
    }

    Font getFont() {
        return MODEL_FONT.deriveFont(12 * getMinRatio());
    }

    FontMetrics getFontMetrics() {
        // Metrics come from the unscaled font, so requested sizes stay model sizes whatever the
        // current ratios are.
        return new Canvas().getFontMetrics(MODEL_FONT);
    }
}
