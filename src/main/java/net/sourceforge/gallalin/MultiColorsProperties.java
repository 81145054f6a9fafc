/*
 * Keeps a custom colour list, by default blue, green, orange and magenta, and expands it to any
 * requested count for the registered objects. Setting the list calls markAllNeedsUpdate on the
 * shared tracker.
 */
package net.sourceforge.gallalin;

import java.awt.Color;

public class MultiColorsProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private Color[] colorsCustom = {Color.BLUE, Color.GREEN, Color.ORANGE, Color.MAGENTA};

    public void setColorsCustom(Color[] value) {
        colorsCustom = value;
        dependents.markAllNeedsUpdate();
    }

    public Color[] getColorsCustom() {
        return colorsCustom;
    }

    // num colours, cycling through the custom ones.
    public Color[] getColorsArray(int num) {
        Color[] colors = new Color[num];
        for (int i = 0; i < num; i++) {
            // The index wraps with modulo: for num 6, entries 4 and 5 are blue and green again. A
            // num of 0 gives an empty array.
            colors[i] = colorsCustom[i % colorsCustom.length];
        }
        return colors;
    }

    void addObject2D(Object2D object2D) {
        dependents.add(object2D);
    }

    void removeObject2D(Object2D object2D) {
        dependents.remove(object2D);
    }
}
