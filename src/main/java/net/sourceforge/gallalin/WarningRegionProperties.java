/*
 * Stores a warning region's bounds and its components and background colours for the registered
 * graph charts. Each setter stores the value and then calls markAllNeedsUpdate on the shared
 * tracker.
 */
package net.sourceforge.gallalin;

import java.awt.Color;

public class WarningRegionProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    /**
     * An unset bound stays infinite, so the region is open on that side. In ChartsTest, setting
     * low to 15 alone catches the bar of 20.
     */
    private float high = Float.POSITIVE_INFINITY;
    private float low = Float.NEGATIVE_INFINITY;
    private Color componentsColor = Color.RED;
    private Color backgroundColor = Color.PINK;

    public void setHigh(float value) {
        high = value;
        dependents.markAllNeedsUpdate();
    }

    public float getHigh() {
        return high;
    }

    /**
     * Nothing checks low against high: with low -50 and high -20, ChartsTest expects both graph
     * positions to end at 0.
     */
    public void setLow(float value) {
        low = value;
        dependents.markAllNeedsUpdate();
    }

    public float getLow() {
        return low;
    }

    public void setComponentsColor(Color value) {
        componentsColor = value;
        dependents.markAllNeedsUpdate();
    }

    public Color getComponentsColor() {
        return componentsColor;
    }

    public void setBackgroundColor(Color value) {
        backgroundColor = value;
        dependents.markAllNeedsUpdate();
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    void addGraphChart2D(GraphChart2D graphChart2D) {
        dependents.add(graphChart2D);
    }

    void removeGraphChart2D(GraphChart2D graphChart2D) {
        dependents.remove(graphChart2D);
    }
}
