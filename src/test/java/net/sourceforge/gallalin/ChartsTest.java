/*
 * Renders real charts to images and counts exact-colour pixels to check bar ratios, bar
 * orientation, pie proportions, and that data or property changes show on the next paint. It also
 * calls the layout engine directly for range labels, data sign, custom greatest values and
 * warning-region clamping, and checks the demo's frame sizing and tabs. The default colours make
 * set 0 blue and set 1 green.
 */
package net.sourceforge.gallalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import net.sourceforge.gallalin.demo.Chart2DDemo;
import net.sourceforge.gallalin.demo.DemoFrameSupport;

import org.junit.Test;

public class ChartsTest {
    private final Dataset dataset = new Dataset(2, 1);
    private final GraphChart2D chart = new GraphChart2D(true);
    /**
     * range reads chart properties through this area, so it follows the chart field, not the
     * charts built by the chart helper.
     */
    private final GraphChartArea area = new GraphChartArea(chart, true);
    /**
     * A width and height of -1 make the first Rectangle.add set the box to that point; later calls
     * grow it, and it is never reset within a test.
     */
    private final Rectangle box = new Rectangle(-1, -1);

    // Pixels of the colour in the packed chart, added to box.
    private int count(Chart2D chart, Color color) {
        // Each call packs and repaints, so any change made since the last call is drawn.
        chart.pack();
        BufferedImage image = new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
        chart.paint(image.getGraphics());
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) == color.getRGB()) {
                    count++;
                    box.add(x, y);
                }
            }
        }
        return count;
    }

    // Set 1 is twice set 0.
    private GraphChart2D chart(boolean labelsOnXAxis) {
        GraphChart2D chart = new GraphChart2D(labelsOnXAxis);
        // The return value is unused; only the data writes matter.
        range(10, 20);
        chart.addDataset(dataset);
        chart.addGraphProperties(new GraphProperties());
        chart.addMultiColorsProperties(new MultiColorsProperties());
        return chart;
    }

    private GraphChartAreaLayoutEngine.RangeContext range(float first, float second) {
        dataset.set(0, 0, first);
        dataset.set(1, 0, second);
        // Builds the context from this dataset alone, wrapped in a one-element Vector.
        return GraphChartAreaLayoutEngine.buildRangeContext(area, new Vector(Arrays.asList(dataset)));
    }

    @Test
    public void labelsBottomChartDrawsBarsFromZeroInBothColors() {
        GraphChart2D chart = chart(true);
        // Both bars start at zero, so their areas follow the values: 20 over 10 gives 2, within
        // 0.1.
        assertEquals(2.0, (double) count(chart, Color.GREEN) / count(chart, Color.BLUE), 0.1);
    }

    @Test
    public void labelsLeftChartDrawsHorizontalBars() {
        count(chart(false), Color.GREEN);
        // A bar more than three times wider than it is tall lies along the x axis.
        assertTrue(box.width > 3 * box.height);
    }

    @Test
    public void pieSectorsAreInProportion() {
        PieChart2D pie = new PieChart2D();
        // Totals of 30 and 10 give sectors of 270 and 90 degrees, a ratio of 3.
        range(30, 10);
        pie.setDataset(dataset);
        assertEquals(3.0, (double) count(pie, Color.BLUE) / count(pie, Color.GREEN), 0.15);
    }

    @Test
    public void changeReplaceAndRemoveShowOnNextPaint() {
        GraphChart2D chart = chart(true);
        int blue = count(chart, Color.BLUE);
        // The set is changed in place, with no re-add, and the next paint must show the taller
        // bar.
        dataset.set(0, 0, 20);
        assertTrue(count(chart, Color.BLUE) > blue);
        int width = chart.getWidth();
        chart.setLegendProperties(new LegendProperties());
        chart.getLegendProperties().setLegendExistence(false);
        chart.pack();
        assertTrue(chart.getWidth() < width);
        chart.removeDataset(dataset);
        // With the dataset removed, no set-0 pixels remain.
        assertEquals(0, count(chart, Color.BLUE));
    }

    @Test
    public void warningRegionsColorComponentsAndAreClampedAndOrdered() {
        GraphChart2D chart = chart(true);
        WarningRegionProperties properties = new WarningRegionProperties();
        properties.setLow(15);
        chart.addWarningRegionProperties(properties);
        // Low 15 with an open high catches set 1's value of 20, so its bar turns red and no green
        // is left.
        assertEquals(0, count(chart, Color.GREEN));
        assertTrue(count(chart, Color.RED) > 0);
        // Low is clamped to the graph, then high (under it) is put on low.
        properties.setLow(-50);
        properties.setHigh(-20);
        // The region is built after both setters, so it copies -50 and -20.
        WarningRegion region = new WarningRegion(properties);
        GraphChartAreaLayoutEngine.updateWarningRegions(new Vector(Arrays.asList(region)), range(0, 100), 200, 3, true);
        assertArrayEquals(new int[] {0, 0}, new int[] {region.getLowGraph(), region.getHighGraph()});
    }

    @Test
    public void rangeSignsCustomValuesAndRepeatedLabels() {
        // Data of 10 and 80 give five labels from 0 in steps of 20.
        assertArrayEquals(new String[] {"0", "20", "40", "60", "80"}, range(10, 80).labels);
        assertArrayEquals(new String[] {"0", "^", "1", "^", "^"}, range(0, 1).labels);
        assertEquals(GraphArea.MIX, range(-30, 10).dataSign);
        chart.getGraphChart2DProperties().setCustomizeGreatestValue(true);
        chart.getGraphChart2DProperties().setCustomGreatestValue(-5);
        // The custom value -5 replaces the data's greatest value, -10.
        assertEquals(-5, range(-20, -10).greatestValue, 0);
    }

    @Test
    public void normalizeChartSizesInBothModes() {
        JTabbedPane pane = new JTabbedPane();
        PieChart2D pie = new PieChart2D();
        pane.addTab("graph", chart);
        pane.addTab("pie", pie);
        // A gap of 300 makes the pie widest; the expected size takes the pie's width and the graph
        // chart's height.
        pie.getChart2DProperties().setBetweenChartAndLegendGapThicknessModel(300);
        Dimension largest = new Dimension(pie.getPreferredSize().width, chart.getPreferredSize().height);
        DemoFrameSupport.normalizeChartSizes(pane, true, null, null);
        assertEquals(largest, chart.getSize());
        assertEquals(largest, pie.getPreferredSize());
        // In the other mode, the pane's preferred size becomes the second dimension given.
        DemoFrameSupport.normalizeChartSizes(pane, false, new Dimension(50, 60), new Dimension(70, 80));
        assertEquals(new Dimension(70, 80), pane.getPreferredSize());
    }

    @Test
    public void frameIsPackedCentredAndHiddenThenDemoShowsThreeCharts() {
        JTabbedPane pane = new JTabbedPane();
        pane.setPreferredSize(new Dimension(300, 200));
        JFrame frame = null;
        // With no window manager, Xvfb at times puts a new frame back at 0, 0.
        for (int i = 0; i < 20 && (frame == null || frame.getX() == 0); i++) {
            frame = DemoFrameSupport.buildFrame(pane, "t", null);
        }
        // The frame is packed, so its size equals its preferred size, and x is centred using
        // integer halving.
        assertEquals(frame.getPreferredSize(), frame.getSize());
        assertEquals((Toolkit.getDefaultToolkit().getScreenSize().width - frame.getWidth()) / 2, frame.getX());
        assertTrue(!frame.isVisible());
        // dispose below does not send windowClosing, so the demo's System.exit handler does not
        // run.
        Chart2DDemo.main(new String[0]);
        int visible = 0;
        for (Frame shown : Frame.getFrames()) {
            if (shown.isVisible()) {
                visible++;
                assertEquals(3, ((JTabbedPane) ((JFrame) shown).getContentPane().getComponent(0)).getTabCount());
            }
            shown.dispose();
        }
        // Frames from the retry loop stay hidden, so only the demo's frame counts.
        assertEquals(1, visible);
    }
}
