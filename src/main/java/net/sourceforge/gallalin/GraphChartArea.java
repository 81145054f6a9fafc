/*
 * Assembles a graph chart from its parts: one GraphArea per dataset, the two axes, the legend and
 * the warning regions. layOut rebuilds these parts from the chart's current vectors and
 * properties, measures each at model size, and records what fraction of the width and height each
 * part gets. paint needs a prior layOut: it turns those fractions into pixel bounds at the actual
 * size, then paints graphs, axes and legend in that order. Range and label computation go through
 * GraphChartAreaLayoutEngine via the context field.
 */
package net.sourceforge.gallalin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Vector;

/*
 * The graphs, axes and legend of a GraphChart2D.
 */
final class GraphChartArea extends Area {
    private final GraphChart2D chart;
    private final boolean labelsOnXAxis;
    private final XAxisArea xAxisArea = new XAxisArea();
    private final YAxisArea yAxisArea = new YAxisArea();
    private final LegendArea legendArea = new LegendArea();
    private final Vector graphAreas = new Vector();
    private final Vector warningRegions = new Vector();
    /**
     * Built by layOut and read by paint; it is null until the first layout.
     */
    private GraphChartAreaLayoutEngine.RangeContext context;
    private boolean autoSetLayoutRatios = true;
    /**
     * Fractions of the full width and height given to each part. They are set during layout and
     * multiplied by the bounds when painting.
     */
    float yAxisToWidth, xAxisToWidth, graphToWidth, legendToWidth;
    float yAxisToHeight, xAxisToHeight, graphToHeight, legendToHeight;

    GraphChartArea(GraphChart2D chart, boolean labelsOnXAxis) {
        this.chart = chart;
        this.labelsOnXAxis = labelsOnXAxis;
    }

    private GraphChart2DProperties getProperties() {
        return chart.getGraphChart2DProperties();
    }

    boolean getGraphComponentsColoringByCat() {
        return getProperties().getGraphComponentsColoringByCat();
    }

    Color[] getGraphComponentsColorsByCat() {
        return getProperties().getGraphComponentsColorsByCat();
    }

    boolean getBetweenChartAndLegendGapExistence() {
        return chart.getChart2DProperties().getBetweenChartAndLegendGapExistence();
    }

    int getBetweenChartAndLegendGapThicknessModel() {
        return chart.getChart2DProperties().getBetweenChartAndLegendGapThicknessModel();
    }

    boolean getLegendExistence() {
        return chart.getLegendProperties().getLegendExistence();
    }

    boolean getCustomizeGreatestValue() {
        return getProperties().getCustomizeGreatestValue();
    }

    float getCustomGreatestValue() {
        return getProperties().getCustomGreatestValue();
    }

    boolean getCustomizeLeastValue() {
        return getProperties().getCustomizeLeastValue();
    }

    float getCustomLeastValue() {
        return getProperties().getCustomLeastValue();
    }

    float getGraphableToAvailableRatio() {
        return getProperties().getGraphableToAvailableRatio();
    }

    int getLabelsPrecisionNum() {
        return getProperties().getLabelsPrecisionNum();
    }

    int getNumPlotAxisLabels() {
        return getProperties().getNumPlotAxisLabels();
    }

    private Vector getColors() {
        Vector colors = new Vector();
        for (int i = 0; i < chart.datasets.size(); i++) {
            // Each dataset adds one colour per set from its multi-colour properties, in dataset
            // order, so the list has one entry per set across all datasets.
            colors.addAll(Arrays.asList(((MultiColorsProperties) chart.multiColorsProperties.get(i))
                .getColorsArray(((Dataset) chart.datasets.get(i)).getNumSets())));
        }
        return colors;
    }

    Color[] getDatasetColors(int from, int to) {
        // from is inclusive and to is exclusive, and the list is rebuilt on each call. For
        // example, with datasets of 2 and 3 sets, the second dataset's colours are
        // getDatasetColors(2, 5).
        return (Color[]) getColors().subList(from, to).toArray(new Color[0]);
    }

    Vector getWarningRegions() {
        return warningRegions;
    }

    void setYAxisToWidthRatio(float ratio) {
        yAxisToWidth = ratio;
    }

    void setXAxisToWidthRatio(float ratio) {
        xAxisToWidth = ratio;
    }

    void setGraphToWidthRatio(float ratio) {
        graphToWidth = ratio;
    }

    void setLegendToWidthRatio(float ratio) {
        legendToWidth = ratio;
    }

    void setYAxisToHeightRatio(float ratio) {
        yAxisToHeight = ratio;
    }

    void setXAxisToHeightRatio(float ratio) {
        xAxisToHeight = ratio;
    }

    void setGraphToHeightRatio(float ratio) {
        graphToHeight = ratio;
    }

    void setLegendToHeightRatio(float ratio) {
        legendToHeight = ratio;
    }

    void setAutoSetLayoutRatios(boolean value) {
        autoSetLayoutRatios = value;
    }

    boolean getAutoSetLayoutRatios() {
        return autoSetLayoutRatios;
    }

    // precisionNum digits after the point; negative rounds to tens...
    private static BigDecimal round(float value, int precisionNum, RoundingMode mode) {
        // Float.toString gives the shortest decimal form of the float, so the rounding acts on
        // that form. For example, 123.456 at precision 1 gives 123.5 with HALF_UP, and at
        // precision -1 gives 1.2E+2.
        return new BigDecimal(Float.toString(value)).setScale(precisionNum, mode);
    }

    static float getPrecisionCeil(float value, int precisionNum) {
        return round(value, precisionNum, RoundingMode.CEILING).floatValue();
    }

    static float getPrecisionFloor(float value, int precisionNum) {
        return round(value, precisionNum, RoundingMode.FLOOR).floatValue();
    }

    static float getPrecisionRound(float value, int precisionNum) {
        return round(value, precisionNum, RoundingMode.HALF_UP).floatValue();
    }

    static String getFloatToString(float value, int precisionNum) {
        // The second setScale pads to at least zero digits, so negative precision prints a plain
        // whole number. For example, 1234.5 at -2 gives 1200, and 2.5 at 2 gives 2.50.
        return round(value, precisionNum, RoundingMode.HALF_UP).setScale(Math.max(precisionNum, 0)).toPlainString();
    }

    Dimension layOut() {
        // Ratios are reset to 1 so every measurement below is at model size.
        setCustomRatio(0, false, 1);
        setCustomRatio(1, false, 1);
        // Parts are rebuilt from scratch so that added or removed datasets and warning regions
        // take effect.
        graphAreas.clear();
        for (int i = 0; i < chart.datasets.size(); i++) {
            graphAreas.add(new GraphArea((Dataset) chart.datasets.get(i),
                (GraphProperties) chart.graphProperties.get(i), labelsOnXAxis));
        }
        warningRegions.clear();
        for (int i = 0; i < chart.warningRegionProperties.size(); i++) {
            warningRegions.add(new WarningRegion((WarningRegionProperties) chart.warningRegionProperties.get(i)));
        }
        // The range context is built first because the value axis gets its labels from it.
        context = GraphChartAreaLayoutEngine.buildRangeContext(this, chart.datasets);
        // The value axis is the one without category labels: y when labels are on x, otherwise x.
        if (labelsOnXAxis) {
            GraphChartAreaLayoutEngine.assignLabelsToYAxis(yAxisArea, context.labels);
        } else {
            GraphChartAreaLayoutEngine.assignLabelsToXAxis(xAxisArea, context.labels);
        }
        // The labels axis goes into category mode and the value axis into spread mode.
        xAxisArea.setTicks(labelsOnXAxis, getProperties().getLabelsAxisTicksAlignment());
        yAxisArea.setTicks(!labelsOnXAxis, getProperties().getLabelsAxisTicksAlignment());
        (labelsOnXAxis ? (AxisArea) xAxisArea : yAxisArea).getTextList().setLabels(getProperties().getLabelsAxisLabelsTexts());
        // The legend gets one colour per set across all datasets and draws as many rows as the
        // shorter of its labels and colours.
        legendArea.setLabels(chart.getLegendProperties().getLegendLabelsTexts(), getDatasetColors(0, getColors().size()));
        Dimension yAxis = yAxisArea.getRequestedSize();
        Dimension xAxis = xAxisArea.getRequestedSize();
        Dimension legend = getLegendExistence() ? legendArea.getRequestedSize() : new Dimension();
        legend.width += GraphChartAreaLayoutEngine.getBetweenChartAndLegendGapThickness(this, Integer.MAX_VALUE);
        // Model graph size 300 x 200, or what the axes need.
        int graphWidth = Math.max(300, xAxis.width);
        int graphHeight = Math.max(200, yAxis.height);
        // Width places the y axis, graph and legend side by side; height is graph plus x axis, or
        // the legend if that is taller. For example, widths 40, 300 and 80 with heights 200 + 30
        // against 120 give 420 x 230.
        Dimension size = new Dimension(yAxis.width + graphWidth + legend.width,
            Math.max(graphHeight + xAxis.height, legend.height));
        if (getAutoSetLayoutRatios()) {
            GraphChartAreaLayoutEngine.applyAutoLayoutRatios(this, size.width, size.height,
                yAxis.width, xAxis.width, graphWidth, yAxis.height, xAxis.height, graphHeight);
        }
        return size;
    }

    void paint(Graphics2D g) {
        // Runs first so the parts carry current settings before their bounds are computed.
        GraphChartAreaLayoutEngine.configureComponentsAndRatios(this, graphAreas, chart.datasets,
            xAxisArea, yAxisArea, legendArea, labelsOnXAxis);
        // x is where the graph and the x axis begin, just right of the y axis.
        int x = bounds.x + Math.round(yAxisToWidth * bounds.width);
        int graphWidth = Math.round(graphToWidth * bounds.width);
        int graphHeight = Math.round(graphToHeight * bounds.height);
        int legendWidth = Math.round(legendToWidth * bounds.width);
        yAxisArea.bounds.setBounds(bounds.x, bounds.y, x - bounds.x, Math.round(yAxisToHeight * bounds.height));
        xAxisArea.bounds.setBounds(x, bounds.y + graphHeight, Math.round(xAxisToWidth * bounds.width),
            Math.round(xAxisToHeight * bounds.height));
        // The gap is taken out of the legend's width and placed in front of it.
        int gap = GraphChartAreaLayoutEngine.getBetweenChartAndLegendGapThickness(this, legendWidth);
        legendArea.bounds.setBounds(x + graphWidth + gap, bounds.y, legendWidth - gap,
            Math.round(legendToHeight * bounds.height));
        int length = labelsOnXAxis ? graphHeight : graphWidth;
        // One scale is shared by all graphs, so the value span context.maxValue fills the full
        // graph length. For example, a length of 200 and maxValue 50 give 4 pixels per unit.
        float scale = length / context.maxValue;
        // Regions get their pixel offsets before any graph paints them.
        GraphChartAreaLayoutEngine.updateWarningRegions(warningRegions, context, length, scale, labelsOnXAxis);
        for (int i = 0; i < graphAreas.size(); i++) {
            GraphArea graphArea = (GraphArea) graphAreas.get(i);
            graphArea.bounds.setBounds(x, bounds.y, graphWidth, graphHeight);
            // The first graph paints the warning regions under all.
            graphArea.paint(g, context, scale, i == 0);
        }
        // Axes and legend paint after the graphs, so they are drawn over them.
        xAxisArea.paint(g);
        yAxisArea.paint(g);
        if (getLegendExistence()) {
            legendArea.paint(g);
        }
    }
}
