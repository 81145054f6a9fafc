/*
 * Swing helpers for demo windows. One gives every chart tab in a tabbed pane the same size, either
 * the largest packed size among them or a fixed size. The other builds a packed frame centred on
 * the screen.
 */
package net.sourceforge.gallalin.demo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import net.sourceforge.gallalin.Chart2D;

public final class DemoFrameSupport {
    private DemoFrameSupport() {
    }



    /**
     * Every tab component must be a Chart2D, or the cast throws a ClassCastException. Width and
     * height are maximised separately, so charts packed to 400x300 and 350x420 both become
     * 400x420. With no tabs the size is 0x0.
     */
    public static void normalizeChartSizes(final JTabbedPane tabbedPane,
            final boolean calcMaxAvailableChartSize,
            final Dimension chartSize,
            final Dimension containerSize) {
        if (calcMaxAvailableChartSize) {
            //get biggest dimension
            int maxWidth = 0;
            int maxHeight = 0;

            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                final Chart2D currentChart = (Chart2D) tabbedPane.getComponentAt(i);
                // Packing first makes getSize return each chart's natural size and not its current
                // size.
                currentChart.pack();
                final Dimension currentSize = currentChart.getSize();
                maxWidth = (maxWidth > currentSize.width) ? maxWidth : currentSize.width;
                maxHeight = (maxHeight > currentSize.height) ? maxHeight : currentSize.height;
            }

            //assign the max dimension for all charts
            final Dimension newSize = new Dimension(maxWidth, maxHeight);
            // The computed size and the pane's resulting preferred size are printed to standard
            // output.
            System.out.println(newSize);

            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                final Chart2D currentChart = (Chart2D) tabbedPane.getComponentAt(i);
                currentChart.setSize(newSize);
                currentChart.setPreferredSize(newSize);
            }

            System.out.println(tabbedPane.getPreferredSize());
        } else {
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                final Chart2D currentChart = (Chart2D) tabbedPane.getComponentAt(i);
                currentChart.setSize(chartSize);
                currentChart.setPreferredSize(chartSize);
            }

            // Only this fixed-size branch sets the pane's preferred size; the other leaves it to
            // be derived from its children.
            tabbedPane.setPreferredSize(containerSize);
        }
    }


    public static JFrame buildFrame(final Component contentComponent,
            final String frameTitle,
            final WindowAdapter frameListener) {
        final JFrame window = new JFrame();
        window.getContentPane().add(contentComponent);
        window.setTitle(frameTitle);
        window.addWindowListener(frameListener);
        // The pack must come before centring, since the window has no real size until it is
        // packed.
        window.pack();

        //center the frame on the screen
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // A 1920x1080 screen and an 800x600 window give (560, 240). A window larger than the
        // screen gets negative coordinates.
        window.setLocation((screenSize.width - window.getSize().width) / 2,
                (screenSize.height - window.getSize().height) / 2);

        return window;
    }
}
