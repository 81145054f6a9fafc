/*
 * Public chart of one or more graphs that share axes and a legend. The datasets, graphProperties
 * and multiColorsProperties vectors are read together by index, so graph i uses entry i of each.
 * Additions and removals go through PropertyBindingUtils. Layout and painting are delegated to a
 * single GraphChartArea.
 */
package net.sourceforge.gallalin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Vector;

/*
 * A chart of graphs; graph i is drawn from dataset i, graph properties i and colours i.
 */
public class GraphChart2D extends Chart2D {
    private GraphChart2DProperties graphChart2DProperties;
    final Vector graphProperties = new Vector(), datasets = new Vector();
    final Vector multiColorsProperties = new Vector(), warningRegionProperties = new Vector();
    private final GraphChartArea graphChartArea;

    public GraphChart2D(boolean labelsOnXAxis) {
        setGraphChart2DProperties(new GraphChart2DProperties());
        graphChartArea = new GraphChartArea(this, labelsOnXAxis);
    }

    public void setGraphChart2DProperties(GraphChart2DProperties properties) {
        graphChart2DProperties = PropertyBindingUtils.replaceGraphChart2DProperties(this, graphChart2DProperties, properties);
    }

    public GraphChart2DProperties getGraphChart2DProperties() {
        return graphChart2DProperties;
    }

    public void addGraphProperties(GraphProperties properties) {
        PropertyBindingUtils.addGraphProperties(this, graphProperties, properties);
    }

    public void removeGraphProperties(GraphProperties properties) {
        PropertyBindingUtils.removeGraphProperties(this, graphProperties, properties);
        // Clearing naturalSize forces a new layout, because getTrackers no longer lists the
        // removed object's tracker and nothing else would report the change.
        naturalSize = null;
    }

    public void addDataset(Dataset dataset) {
        PropertyBindingUtils.addDataset(this, datasets, dataset);
    }

    public void removeDataset(Dataset dataset) {
        PropertyBindingUtils.removeDataset(this, datasets, dataset);
        naturalSize = null;
    }

    public void addMultiColorsProperties(MultiColorsProperties properties) {
        PropertyBindingUtils.addMultiColorsProperties(this, multiColorsProperties, properties);
    }

    public void removeMultiColorsProperties(MultiColorsProperties properties) {
        PropertyBindingUtils.removeMultiColorsProperties(this, multiColorsProperties, properties);
        naturalSize = null;
    }

    public void addWarningRegionProperties(WarningRegionProperties properties) {
        PropertyBindingUtils.addWarningRegionProperties(this, warningRegionProperties, properties);
    }

    public void removeWarningRegionProperties(WarningRegionProperties properties) {
        PropertyBindingUtils.removeWarningRegionProperties(this, warningRegionProperties, properties);
        naturalSize = null;
    }

    Vector getTrackers() {
        Vector trackers = super.getTrackers();
        trackers.add(graphChart2DProperties.dependents);
        for (int i = 0; i < datasets.size(); i++) {
            trackers.add(((Dataset) datasets.get(i)).dependents);
            // Reading graphProperties and multiColorsProperties at each dataset index requires
            // those vectors to be at least as long as datasets.
            trackers.add(((GraphProperties) graphProperties.get(i)).dependents);
            trackers.add(((MultiColorsProperties) multiColorsProperties.get(i)).dependents);
        }
        for (int i = 0; i < warningRegionProperties.size(); i++) {
            trackers.add(((WarningRegionProperties) warningRegionProperties.get(i)).dependents);
        }
        return trackers;
    }

    Dimension layOut() {
        // Auto ratios are switched on before each layout so layOut recomputes the part proportions
        // from the measured sizes.
        graphChartArea.setAutoSetLayoutRatios(true);
        return graphChartArea.layOut();
    }

    void paintChart(Graphics2D g, Rectangle bounds, float xRatio, float yRatio) {
        graphChartArea.bounds.setBounds(bounds);
        // The chart-level ratios become this area's ratios, so fonts and marks scale with the
        // component.
        graphChartArea.setCustomRatio(0, true, xRatio);
        graphChartArea.setCustomRatio(1, true, yRatio);
        graphChartArea.paint(g);
    }
}
