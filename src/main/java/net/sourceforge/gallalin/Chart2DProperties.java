/*
 * Chart-wide settings for the gap between chart and legend. Each setter marks every registered
 * chart for a new layout through the shared tracker, and charts join and leave it through
 * addChart2D and removeChart2D.
 */
package net.sourceforge.gallalin;

public class Chart2DProperties {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private boolean betweenChartAndLegendGapExistence = true;
    private int betweenChartAndLegendGapThicknessModel = 20;

    public void setBetweenChartAndLegendGapExistence(boolean existence) {
        betweenChartAndLegendGapExistence = existence;
        dependents.markAllNeedsUpdate();
    }

    public boolean getBetweenChartAndLegendGapExistence() {
        return betweenChartAndLegendGapExistence;
    }

    public void setBetweenChartAndLegendGapThicknessModel(int thickness) {
        betweenChartAndLegendGapThicknessModel = thickness;
        dependents.markAllNeedsUpdate();
    }

    public int getBetweenChartAndLegendGapThicknessModel() {
        return betweenChartAndLegendGapThicknessModel;
    }

    void addChart2D(Chart2D chart2D) {
        dependents.add(chart2D);
    }

    void removeChart2D(Chart2D chart2D) {
        dependents.remove(chart2D);
    }
}
