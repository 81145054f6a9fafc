/*
 * Draws one pie sector per data set, sized by that set's sum over all categories, with an optional
 * legend to its right. layOut sizes the chart in model units and hands the legend its labels and
 * colours. paintChart scales the pie and gap by the ratios, paints the legend in the space left
 * over, then draws the sectors clockwise from the top with optional percentage labels. Both
 * methods take colours from getColorsArray with the set count, so sector i matches legend entry i.
 */
package net.sourceforge.gallalin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.util.Vector;

/*
 * A pie chart: one sector per set, sized by its total.
 */
public class PieChart2D extends Chart2D {
    // Model diameter of the pie.
    private static final int PIE = 200;

    private PieChart2DProperties pieChart2DProperties;
    private Dataset dataset;
    private MultiColorsProperties multiColorsProperties;
    private final LegendArea legendArea = new LegendArea();

    public PieChart2D() {
        setPieChart2DProperties(new PieChart2DProperties());
        // The default dataset has no sets, so paintChart draws no sectors until another dataset is
        // given.
        setDataset(new Dataset(0, 0));
        setMultiColorsProperties(new MultiColorsProperties());
    }

    public void setPieChart2DProperties(PieChart2DProperties properties) {
        pieChart2DProperties = PropertyBindingUtils.replacePieChart2DProperties(this, pieChart2DProperties, properties);
    }

    public PieChart2DProperties getPieChart2DProperties() {
        return pieChart2DProperties;
    }

    public void setDataset(Dataset dataset) {
        this.dataset = PropertyBindingUtils.replaceDataset(this, this.dataset, dataset);
    }

    public Dataset getDataset() {
        return dataset;
    }

    public void setMultiColorsProperties(MultiColorsProperties properties) {
        multiColorsProperties = PropertyBindingUtils.replaceMultiColorsProperties(this, multiColorsProperties, properties);
    }

    public MultiColorsProperties getMultiColorsProperties() {
        return multiColorsProperties;
    }

    /**
     * Extends the superclass's tracker list with the trackers of the pie properties, the dataset
     * and the colours.
     */
    Vector getTrackers() {
        Vector trackers = super.getTrackers();
        trackers.add(pieChart2DProperties.dependents);
        trackers.add(dataset.dependents);
        trackers.add(multiColorsProperties.dependents);
        return trackers;
    }

    /**
     * The gap in pixels is the model thickness times the ratio, rounded: a thickness of 10 at
     * ratio 1.5 gives 15. It is 0 when the gap is switched off.
     */
    private int getGap(float ratio) {
        Chart2DProperties properties = getChart2DProperties();
        return properties.getBetweenChartAndLegendGapExistence()
            ? Math.round(properties.getBetweenChartAndLegendGapThicknessModel() * ratio) : 0;
    }

    Dimension layOut() {
        // Labels are set before the early return, so the legend holds the current texts and
        // colours even when it is hidden.
        legendArea.setLabels(getLegendProperties().getLegendLabelsTexts(),
            multiColorsProperties.getColorsArray(dataset.getNumSets()));
        if (!getLegendProperties().getLegendExistence()) {
            return new Dimension(PIE, PIE);
        }
        Dimension legend = legendArea.getRequestedSize();
        // An 80 by 120 legend with a gap of 10 gives 290 by 200.
        return new Dimension(PIE + getGap(1) + legend.width, Math.max(PIE, legend.height));
    }

    void paintChart(Graphics2D g, Rectangle bounds, float xRatio, float yRatio) {
        int pieWidth = Math.round(PIE * xRatio);
        int gap = getGap(xRatio);
        // The legend takes what is left to the right of the pie and the gap. Its bounds are set
        // even when it is not painted.
        legendArea.bounds.setBounds(bounds.x + pieWidth + gap, bounds.y, bounds.width - pieWidth - gap, bounds.height);
        legendArea.setCustomRatio(0, true, xRatio);
        legendArea.setCustomRatio(1, true, yRatio);
        if (getLegendProperties().getLegendExistence()) {
            legendArea.paint(g);
        }
        // totals[set] sums that set over all categories, and sum is the whole pie.
        float[] totals = new float[dataset.getNumSets()];
        float sum = 0;
        for (int set = 0; set < totals.length; set++) {
            for (int cat = 0; cat < dataset.getNumCats(); cat++) {
                totals[set] += dataset.get(set, cat);
            }
            sum += totals[set];
        }
        // The pie is the smaller of its scaled width and the height, left-aligned and centred
        // vertically.
        int size = Math.min(pieWidth, bounds.height);
        float y = bounds.y + (bounds.height - size) / 2f;
        g.setFont(legendArea.getFont());
        // Clockwise from the top.
        float start = 90;
        for (int set = 0; set < totals.length; set++) {
            // A negative extent runs clockwise: totals of 30 and 10 give 270 degrees, from 90 down
            // to -180, then 90 more.
            float extent = 360 * totals[set] / sum;
            g.setColor(multiColorsProperties.getColorsArray(totals.length)[set]);
            g.fill(new Arc2D.Float(bounds.x, y, size, size, start, -extent, Arc2D.PIE));
            double angle = Math.toRadians(start - extent / 2);
            start -= extent;
            g.setColor(Color.BLACK);
            if (pieChart2DProperties.getPieLabelsExistence()) {
                // The label sits 0.3 of the size from the centre along the sector's mid-angle,
                // with x measured from 0.45. For example, 30 of 40 prints 75% at mid-angle -45, at
                // the lower right.
                g.drawString(Math.round(100 * totals[set] / sum) + "%", bounds.x + size * (0.45f + 0.3f * (float) Math.cos(angle)),
                    y + size * (0.5f - 0.3f * (float) Math.sin(angle)));
            }
        }
    }
}
