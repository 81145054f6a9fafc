/*
 * Holds a list of label strings, kept by reference, and measures them.
 */
package net.sourceforge.gallalin;

import java.awt.FontMetrics;

final class TextListArea {
    private String[] labels = new String[0];

    void setLabels(String[] value) {
        labels = value;
    }

    String[] getLabels() {
        return labels;
    }

    /**
     * Returns the widest label in pixels under the given metrics, or 0 when there are no labels.
     */
    int getMaxWidth(FontMetrics metrics) {
        int width = 0;
        for (String label : labels) {
            width = Math.max(width, metrics.stringWidth(label));
        }
        return width;
    }
}
