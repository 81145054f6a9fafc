/*
 * Builds a two-set, three-category dataset and shows it in three tabs: a graph chart with labels
 * at the bottom, one with labels at the left, and a pie. All three share the dataset and the
 * legend texts. Sizes are normalized across the tabs before the frame is built and shown, and
 * closing the window ends the JVM.
 */
package net.sourceforge.gallalin.demo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JTabbedPane;

import net.sourceforge.gallalin.Dataset;
import net.sourceforge.gallalin.GraphChart2D;
import net.sourceforge.gallalin.GraphProperties;
import net.sourceforge.gallalin.MultiColorsProperties;
import net.sourceforge.gallalin.PieChart2D;
import net.sourceforge.gallalin.WarningRegionProperties;

/*
 * The demo: a chart of each kind in tabs.
 */
public final class Chart2DDemo {
    private Chart2DDemo() {
    }

    public static void main(String[] args) {
        Dataset dataset = new Dataset(2, 3);
        for (int cat = 0; cat < 3; cat++) {
            // Set 0 gets 10, 30 and 50, and set 1 gets 30, 20 and 10, so the pie splits 90 to 60,
            // which is 60% and 40%.
            dataset.set(0, cat, 10 + 20 * cat);
            dataset.set(1, cat, 30 - 10 * cat);
        }
        String[] sets = {"Oak", "Elm"};
        // One properties object is added to both graph charts. With low at 45, only set 0's value
        // of 50 lies in the region.
        WarningRegionProperties warning = new WarningRegionProperties();
        warning.setLow(45);
        JTabbedPane pane = new JTabbedPane();
        for (int i = 0; i < 2; i++) {
            // true puts the labels on the x axis, matching the tab titles.
            GraphChart2D chart = new GraphChart2D(i == 0);
            chart.getGraphChart2DProperties().setLabelsAxisLabelsTexts(new String[] {"May", "June", "July"});
            chart.getLegendProperties().setLegendLabelsTexts(sets);
            GraphProperties graphProperties = new GraphProperties();
            graphProperties.setGraphLinesExistence(true);
            chart.addDataset(dataset);
            chart.addGraphProperties(graphProperties);
            chart.addMultiColorsProperties(new MultiColorsProperties());
            chart.addWarningRegionProperties(warning);
            pane.addTab(i == 0 ? "Labels bottom" : "Labels left", chart);
        }
        PieChart2D pie = new PieChart2D();
        pie.setDataset(dataset);
        pie.getLegendProperties().setLegendLabelsTexts(sets);
        pane.addTab("Pie", pie);
        DemoFrameSupport.normalizeChartSizes(pane, true, null, null);
        DemoFrameSupport.buildFrame(pane, "gallalin demo", new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                System.exit(0);
            }
        }).setVisible(true);
    }
}
