/*
 * Base for charts that lay themselves out at model size and paint stretched to the component's
 * actual size. Layout is lazy: pack, getPreferredSize (when no preferred size is set) and
 * paintComponent first check the trackers, and only if needed call the subclass's layOut and add a
 * fixed margin. Painting derives separate horizontal and vertical ratios from actual over natural
 * size, and passes the inner bounds and those ratios to paintChart.
 */
package net.sourceforge.gallalin;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Vector;

/*
 * A chart: natural size, and painting scaled to the size.
 */
public abstract class Chart2D extends Object2D {
    // Model margin around the chart.
    private static final int PAD = 10;

    private Chart2DProperties chart2DProperties;
    private LegendProperties legendProperties;
    // Null when the chart must lay itself out again.
    Dimension naturalSize;

    /**
     * Both setters pass the old and new objects to PropertyBindingUtils. getTrackers reads both
     * fields, so they must be non-null before any layout.
     */
    Chart2D() {
        setChart2DProperties(new Chart2DProperties());
        setLegendProperties(new LegendProperties());
    }

    public void setChart2DProperties(Chart2DProperties properties) {
        chart2DProperties = PropertyBindingUtils.replaceChart2DProperties(this, chart2DProperties, properties);
    }

    public Chart2DProperties getChart2DProperties() {
        return chart2DProperties;
    }

    public void setLegendProperties(LegendProperties properties) {
        legendProperties = PropertyBindingUtils.replaceLegendProperties(this, legendProperties, properties);
    }

    public LegendProperties getLegendProperties() {
        return legendProperties;
    }

    public void pack() {
        layoutIfNeeded();
        setSize(naturalSize);
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        layoutIfNeeded();
        // A new Dimension is returned so callers cannot alter naturalSize through it.
        return new Dimension(naturalSize);
    }

    protected void paintComponent(Graphics g) {
        layoutIfNeeded();
        g.setColor(getObject2DProperties().getObjectBackgroundColor());
        g.fillRect(0, 0, getWidth(), getHeight());
        // Each axis stretches on its own. Example: natural size 420 x 300 painted at 840 x 300
        // gives ratios 2 and 1, margins of 20 and 10 pixels, and inner bounds of 800 x 280.
        float xRatio = (float) getWidth() / naturalSize.width;
        float yRatio = (float) getHeight() / naturalSize.height;
        int x = Math.round(PAD * xRatio);
        int y = Math.round(PAD * yRatio);
        paintChart((Graphics2D) g, new Rectangle(x, y, getWidth() - 2 * x, getHeight() - 2 * y), xRatio, yRatio);
    }

    void layoutIfNeeded() {
        Vector trackers = getTrackers();
        boolean needed = naturalSize == null;
        for (int i = 0; i < trackers.size(); i++) {
            // Layout is forced if naturalSize was cleared or if any tracker reports a pending
            // update for this chart.
            needed |= ((DependentUpdateTracker) trackers.get(i)).getNeedsUpdate(this, false);
        }
        if (needed) {
            Dimension size = layOut();
            naturalSize = new Dimension(size.width + 2 * PAD, size.height + 2 * PAD);
            // Trackers are cleared only after layOut returns, so if layOut throws, the chart is
            // still marked and layout is retried next time.
            for (int i = 0; i < trackers.size(); i++) {
                ((DependentUpdateTracker) trackers.get(i)).clearNeedsUpdate(this);
            }
        }
    }

    /**
     * A new vector is built on each call so subclasses can append trackers for their own property
     * objects.
     */
    Vector getTrackers() {
        Vector trackers = new Vector();
        trackers.add(getObject2DProperties().dependents);
        trackers.add(chart2DProperties.dependents);
        trackers.add(legendProperties.dependents);
        return trackers;
    }

    // Size at ratio 1, without the margin.
    abstract Dimension layOut();

    abstract void paintChart(Graphics2D g, Rectangle bounds, float xRatio, float yRatio);
}
