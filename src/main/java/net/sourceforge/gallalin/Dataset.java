/*
 * A fixed grid of float values indexed by set and category. Every change marks the registered
 * charts for a new layout.
 */
package net.sourceforge.gallalin;

public class Dataset {
    final DependentUpdateTracker dependents = new DependentUpdateTracker(4, 4);
    private final float[][] values;
    /**
     * The category count is stored separately because with zero sets the array has no row to read
     * it from.
     */
    private final int numCats;

    public Dataset(int numSets, int numCats) {
        values = new float[numSets][numCats];
        this.numCats = numCats;
    }

    public void set(int set, int cat, float value) {
        values[set][cat] = value;
        dependents.markAllNeedsUpdate();
    }

    public float get(int set, int cat) {
        return values[set][cat];
    }

    public int getNumSets() {
        return values.length;
    }

    public int getNumCats() {
        return numCats;
    }

    public float getGreatest() {
        // The greatest value is the negated least of the negated values. For example, values 3 and
        // -5 negate to -3 and 5; the least is -3, so the greatest is 3.
        return -getLeast(-1);
    }

    public float getLeast() {
        return getLeast(1);
    }

    // Least of all values times sign.
    private float getLeast(int sign) {
        // With no values the least is positive infinity, which makes the greatest negative
        // infinity.
        float least = Float.POSITIVE_INFINITY;
        for (float[] set : values) {
            for (float value : set) {
                least = Math.min(least, sign * value);
            }
        }
        return least;
    }

    void addChart2D(Chart2D chart2D) {
        dependents.add(chart2D);
    }

    void removeChart2D(Chart2D chart2D) {
        dependents.remove(chart2D);
    }
}
