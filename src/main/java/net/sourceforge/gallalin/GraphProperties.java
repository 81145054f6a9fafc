/*
 * Per-graph switches for drawing bars, lines and dots; bars are on by default, lines and dots off.
 * Each setter marks every chart that added itself for a new layout, and GraphArea reads the
 * switches while painting.
 */
package net.sourceforge.gallalin;

public class GraphProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private boolean graphBarsExistence = true;
    private boolean graphLinesExistence;
    private boolean graphDotsExistence;

    public void setGraphBarsExistence(boolean existence) {
        graphBarsExistence = existence;
        dependents.markAllNeedsUpdate();
    }

    public boolean getGraphBarsExistence() {
        return graphBarsExistence;
    }

    public void setGraphLinesExistence(boolean existence) {
        graphLinesExistence = existence;
        dependents.markAllNeedsUpdate();
    }

    public boolean getGraphLinesExistence() {
        return graphLinesExistence;
    }

    public void setGraphDotsExistence(boolean existence) {
        graphDotsExistence = existence;
        dependents.markAllNeedsUpdate();
    }

    public boolean getGraphDotsExistence() {
        return graphDotsExistence;
    }

    void addGraphChart2D(GraphChart2D graphChart2D) {
        dependents.add(graphChart2D);
    }

    void removeGraphChart2D(GraphChart2D graphChart2D) {
        dependents.remove(graphChart2D);
    }
}
