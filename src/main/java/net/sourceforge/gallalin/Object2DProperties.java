/*
 * Holds one background colour, white by default, for the registered Object2D instances. Setting it
 * calls markAllNeedsUpdate on the shared tracker.
 */
package net.sourceforge.gallalin;

import java.awt.Color;

public class Object2DProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private Color objectBackgroundColor = Color.WHITE;

    public void setObjectBackgroundColor(Color value) {
        objectBackgroundColor = value;
        dependents.markAllNeedsUpdate();
    }

    public Color getObjectBackgroundColor() {
        return objectBackgroundColor;
    }

    void addObject2D(Object2D object2D) {
        dependents.add(object2D);
    }

    void removeObject2D(Object2D object2D) {
        dependents.remove(object2D);
    }
}
