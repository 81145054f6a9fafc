/*
 * Settings shared by every graph in a GraphChart2D: labels-axis texts and tick alignment,
 * plot-axis label count and precision, optional fixed ends of the value range, how much of the
 * available length the graph may fill, and per-category colouring. Each setter stores its value
 * and marks every registered chart for a new layout, so the change takes effect at the next pack,
 * preferred-size query or paint. Arrays are stored as given, not copied.
 */
package net.sourceforge.gallalin;

import java.awt.Color;

public class GraphChart2DProperties {
    // Labels axis ticks at category centres, or between categories.
    public static final int CENTERED = 0, BETWEEN = 1;

    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    /**
     * Empty by default, so the labels axis shows no texts until they are set.
     */
    private String[] labelsAxisLabelsTexts = new String[0];
    /**
     * AxisArea applies this only on the axis that is in category mode.
     */
    private int labelsAxisTicksAlignment = BETWEEN;
    private int numPlotAxisLabels = 5;
    private int labelsPrecisionNum;
    private boolean customizeGreatestValue;
    private float customGreatestValue;
    private boolean customizeLeastValue;
    private float customLeastValue;
    private float graphableToAvailableRatio = 1;
    private boolean graphComponentsColoringByCat;
    /**
     * GraphArea indexes this by category when by-category colouring is on, so it then needs one
     * entry per category.
     */
    private Color[] graphComponentsColorsByCat = new Color[0];

    public void setLabelsAxisLabelsTexts(String[] texts) {
        labelsAxisLabelsTexts = texts;
        // Setters mark dependents even when the new value equals the old one.
        dependents.markAllNeedsUpdate();
    }

    public String[] getLabelsAxisLabelsTexts() {
        return labelsAxisLabelsTexts;
    }

    public void setLabelsAxisTicksAlignment(int alignment) {
        labelsAxisTicksAlignment = alignment;
        dependents.markAllNeedsUpdate();
    }

    public int getLabelsAxisTicksAlignment() {
        return labelsAxisTicksAlignment;
    }

    public void setNumPlotAxisLabels(int num) {
        numPlotAxisLabels = num;
        dependents.markAllNeedsUpdate();
    }

    public int getNumPlotAxisLabels() {
        return numPlotAxisLabels;
    }

    public void setLabelsPrecisionNum(int num) {
        labelsPrecisionNum = num;
        dependents.markAllNeedsUpdate();
    }

    public int getLabelsPrecisionNum() {
        return labelsPrecisionNum;
    }

    public void setCustomizeGreatestValue(boolean customize) {
        customizeGreatestValue = customize;
        dependents.markAllNeedsUpdate();
    }

    public boolean getCustomizeGreatestValue() {
        return customizeGreatestValue;
    }

    public void setCustomGreatestValue(float value) {
        customGreatestValue = value;
        dependents.markAllNeedsUpdate();
    }

    public float getCustomGreatestValue() {
        return customGreatestValue;
    }

    public void setCustomizeLeastValue(boolean customize) {
        customizeLeastValue = customize;
        dependents.markAllNeedsUpdate();
    }

    public boolean getCustomizeLeastValue() {
        return customizeLeastValue;
    }

    public void setCustomLeastValue(float value) {
        customLeastValue = value;
        dependents.markAllNeedsUpdate();
    }

    public float getCustomLeastValue() {
        return customLeastValue;
    }

    public void setGraphableToAvailableRatio(float ratio) {
        graphableToAvailableRatio = ratio;
        dependents.markAllNeedsUpdate();
    }

    public float getGraphableToAvailableRatio() {
        return graphableToAvailableRatio;
    }

    public void setGraphComponentsColoringByCat(boolean byCat) {
        graphComponentsColoringByCat = byCat;
        dependents.markAllNeedsUpdate();
    }

    public boolean getGraphComponentsColoringByCat() {
        return graphComponentsColoringByCat;
    }

    public void setGraphComponentsColorsByCat(Color[] colors) {
        graphComponentsColorsByCat = colors;
        dependents.markAllNeedsUpdate();
    }

    public Color[] getGraphComponentsColorsByCat() {
        return graphComponentsColorsByCat;
    }

    void addGraphChart2D(GraphChart2D graphChart2D) {
        dependents.add(graphChart2D);
    }

    void removeGraphChart2D(GraphChart2D graphChart2D) {
        dependents.remove(graphChart2D);
    }
}
