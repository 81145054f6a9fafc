/*
 * Holds the legend's on/off flag and label texts for the charts registered through addChart2D.
 * Each setter stores its value and then calls markAllNeedsUpdate on the shared dependents tracker.
 */
package net.sourceforge.gallalin;

public class LegendProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private boolean legendExistence = true;
    private String[] legendLabelsTexts = new String[0];

    public void setLegendExistence(boolean value) {
        legendExistence = value;
        dependents.markAllNeedsUpdate();
    }

    public boolean getLegendExistence() {
        return legendExistence;
    }

    /**
     * The caller's array is kept as is, not copied, so later edits to its elements make no
     * markAllNeedsUpdate call.
     */
    public void setLegendLabelsTexts(String[] value) {
        legendLabelsTexts = value;
        dependents.markAllNeedsUpdate();
    }

    public String[] getLegendLabelsTexts() {
        return legendLabelsTexts;
    }

    void addChart2D(Chart2D chart2D) {
        dependents.add(chart2D);
    }

    void removeChart2D(Chart2D chart2D) {
        dependents.remove(chart2D);
    }
}
