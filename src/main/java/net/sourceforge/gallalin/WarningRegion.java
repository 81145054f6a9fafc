/*
 * Copies the bounds and colours of a WarningRegionProperties once, at construction, so later
 * property changes need a new instance. The graph positions start at 0 until layout code writes
 * them through the setters.
 */
package net.sourceforge.gallalin;

import java.awt.Color;

/*
 * A warning region at layout, with offsets from the least value.
 */
final class WarningRegion {
    private final float high, low;
    final Color componentsColor, backgroundColor;
    private int highGraph, lowGraph;

    WarningRegion(WarningRegionProperties properties) {
        high = properties.getHigh();
        low = properties.getLow();
        componentsColor = properties.getComponentsColor();
        backgroundColor = properties.getBackgroundColor();
    }

    float getHigh() {
        return high;
    }

    float getLow() {
        return low;
    }

    int getHighGraph() {
        return highGraph;
    }

    void setHighGraph(int value) {
        highGraph = value;
    }

    int getLowGraph() {
        return lowGraph;
    }

    void setLowGraph(int value) {
        lowGraph = value;
    }
}
