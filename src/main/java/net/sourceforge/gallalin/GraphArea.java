/*
 * Paints one dataset inside the graph bounds: optional warning-region bands, then for each set a
 * bar per category, a line joining category centres, and a dot at each centre. Values become pixel
 * offsets from the range's least value using a scale passed in by the caller, so all graphs share
 * one value axis. Offsets grow upward when labels are on the x axis and rightward otherwise.
 * Colours come from a matching warning region first, then from per-category or per-set arrays.
 */
package net.sourceforge.gallalin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/*
 * One graph: the bars, lines and dots of a dataset.
 */
final class GraphArea extends Area {
    // Sign of the plotted range.
    static final int NEG = -1, POS = 1, MIX = 0;

    private final Dataset dataset;
    private final GraphProperties graphProperties;
    private final boolean labelsOnXAxis;
    private Color[] barColors, dotColors, lineColors, componentsColorsByCat;
    private Vector warningRegions;
    private boolean componentsColoringByCat;
    private int labelsAxisTicksAlignment;

    GraphArea(Dataset dataset, GraphProperties graphProperties, boolean labelsOnXAxis) {
        this.dataset = dataset;
        this.graphProperties = graphProperties;
        this.labelsOnXAxis = labelsOnXAxis;
    }

    void setBarColors(Color[] value) {
        barColors = value;
    }

    void setDotColors(Color[] value) {
        dotColors = value;
    }

    void setLineColors(Color[] value) {
        lineColors = value;
    }

    void setWarningRegions(Vector value) {
        warningRegions = value;
    }

    void setComponentsColoringByCat(boolean value) {
        componentsColoringByCat = value;
    }

    void setComponentsColorsByCat(Color[] value) {
        componentsColorsByCat = value;
    }

    void setLabelsAxisTicksAlignment(int value) {
        labelsAxisTicksAlignment = value;
    }

    private Point getPoint(float position, int offset) {
        // With labels on x, the offset counts up from the bottom edge; otherwise it counts right
        // from the left edge.
        return labelsOnXAxis ? new Point(bounds.x + Math.round(position), bounds.y + bounds.height - offset)
            : new Point(bounds.x + offset, bounds.y + Math.round(position));
    }

    private void fill(Graphics2D g, float position0, int offset0, float position1, int offset1) {
        Rectangle rectangle = new Rectangle(getPoint(position0, offset0));
        // The rectangle starts at one corner and grows to take in the other, so it covers the span
        // between them whichever corner is larger.
        rectangle.add(getPoint(position1, offset1));
        g.fill(rectangle);
    }

    // A warning region's colour, else the category's or set's.
    private Color getColor(Color[] setColors, int set, int cat) {
        // Regions are checked in order, and the first one whose inclusive low-to-high range holds
        // the value decides the colour.
        for (int i = 0; i < warningRegions.size(); i++) {
            WarningRegion region = (WarningRegion) warningRegions.get(i);
            if (dataset.get(set, cat) >= region.getLow() && dataset.get(set, cat) <= region.getHigh()) {
                return region.componentsColor;
            }
        }
        return componentsColoringByCat ? componentsColorsByCat[cat] : setColors[set];
    }

    // Bars start at the least value, 0 or the greatest value by the sign.
    void paint(Graphics2D g, GraphChartAreaLayoutEngine.RangeContext context, float scale,
        boolean paintWarningRegions) {
        float band = (float) (labelsOnXAxis ? bounds.width : bounds.height) / dataset.getNumCats();
        for (int i = 0; paintWarningRegions && i < warningRegions.size(); i++) {
            WarningRegion region = (WarningRegion) warningRegions.get(i);
            g.setColor(region.backgroundColor);
            // Each band spans the full category length along the axis, and the region's graph
            // offsets across it.
            fill(g, 0, region.getLowGraph(), band * dataset.getNumCats(), region.getHighGraph());
        }
        // Bars of all sets share 80% of a band, leaving 10% on each side. For example, a band of
        // 100 with 4 sets gives bars 20 wide starting at 10, 30, 50 and 70 within the band.
        float barWidth = band * 0.8f / dataset.getNumSets();
        // All-positive data rises from the least value, mixed data from 0, and all-negative data
        // hangs from the greatest value. Example: least -10 and scale 2 with mixed signs give base
        // 0 and a baseOffset of 20.
        float base = context.dataSign == POS ? context.leastValue : context.dataSign == MIX ? 0 : context.greatestValue;
        int baseOffset = Math.round((base - context.leastValue) * scale);
        int dot = applyRatio(4, getMinRatio());
        for (int set = 0; set < dataset.getNumSets(); set++) {
            // last is reset for each set, so lines join only categories of the same set.
            Point last = null;
            for (int cat = 0; cat < dataset.getNumCats(); cat++) {
                int offset = Math.round((dataset.get(set, cat) - context.leastValue) * scale);
                float start = (cat + 0.1f) * band + set * barWidth;
                g.setColor(getColor(barColors, set, cat));
                if (graphProperties.getGraphBarsExistence()) {
                    fill(g, start, baseOffset, start + barWidth, offset);
                }
                // Lines and dots sit at the band centre, not at the centre of this set's bar.
                Point point = getPoint((cat + 0.5f) * band, offset);
                g.setColor(getColor(lineColors, set, cat));
                if (graphProperties.getGraphLinesExistence() && last != null) {
                    g.drawLine(last.x, last.y, point.x, point.y);
                }
                g.setColor(getColor(dotColors, set, cat));
                if (graphProperties.getGraphDotsExistence()) {
                    g.fillOval(point.x - dot, point.y - dot, 2 * dot, 2 * dot);
                }
                last = point;
            }
        }
    }
}
