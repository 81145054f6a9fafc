/*
 * Holds the flag that PieChart2D.paintChart checks before drawing each sector's percentage label.
 * Setting it calls markAllNeedsUpdate on the tracker to which registered pie charts are added.
 */
package net.sourceforge.gallalin;

public class PieChart2DProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private boolean pieLabelsExistence = true;

    public void setPieLabelsExistence(boolean value) {
        pieLabelsExistence = value;
        dependents.markAllNeedsUpdate();
    }

    public boolean getPieLabelsExistence() {
        return pieLabelsExistence;
    }

    void addPieChart2D(PieChart2D pieChart2D) {
        dependents.add(pieChart2D);
    }

    void removePieChart2D(PieChart2D pieChart2D) {
        dependents.remove(pieChart2D);
    }
}
