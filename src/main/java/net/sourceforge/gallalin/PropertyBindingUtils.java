/*
 * Static helpers that keep two-way links between a chart and the property or dataset objects it
 * uses. Each replace method registers the owner with the new object, then, if there was an old
 * one, unregisters it, and returns the new object for the caller to store in its own field. Each
 * add or remove method updates the object's back-reference to the owner and also the caller's
 * Vector, keeping both sides in step. A null new object fails with a NullPointerException, but a
 * null old object is allowed and means nothing was set before.
 */
package net.sourceforge.gallalin;

import java.util.Vector;

/*
 * Helpers that register a chart with the properties and dataset objects it
 * uses, and unregister it from the ones it no longer uses.
 */
final class PropertyBindingUtils {
    /**
     * Private so that the class cannot be instantiated; it only holds static methods.
     */
    private PropertyBindingUtils() {
    }

    
    /**
     * The owner is added to the new object before it is removed from the old one. If the same
     * object is passed as both old and new, it is added and then removed, so it ends up
     * unregistered.
     */
    static Object2DProperties replaceObject2DProperties (Object2D owner, 
        Object2DProperties oldObject2DProperties,
        Object2DProperties newObject2DProperties) {
        newObject2DProperties.addObject2D(owner);

        // Null here is the first assignment, when the owner has no previous properties to detach
        // from.
        if (oldObject2DProperties != null) {
        	oldObject2DProperties.removeObject2D(owner);
        }

        return newObject2DProperties;
    }


    /**
     * Follows the same add-new, detach-old, return-new order as the method above, for chart-level
     * properties.
     */
    static Chart2DProperties replaceChart2DProperties (Chart2D owner, 
        Chart2DProperties oldChart2DProperties,
        Chart2DProperties newChart2DProperties) {
        newChart2DProperties.addChart2D(owner);

        if (oldChart2DProperties != null) {
        	oldChart2DProperties.removeChart2D(owner);
        }

        return newChart2DProperties;
    }


    /**
     * Legend properties register a Chart2D rather than an Object2D owner.
     */
    static LegendProperties replaceLegendProperties (Chart2D owner,
        LegendProperties oldLegendProperties,
        LegendProperties newLegendProperties) {
        newLegendProperties.addChart2D(owner);
        if (oldLegendProperties!= null) {
            oldLegendProperties.removeChart2D(owner);
        }
        return newLegendProperties;
    }


    static GraphChart2DProperties replaceGraphChart2DProperties (
        GraphChart2D owner, GraphChart2DProperties oldGraphChart2DProperties,
        GraphChart2DProperties newGraphChart2DProperties) {
        newGraphChart2DProperties.addGraphChart2D(owner);

        if (oldGraphChart2DProperties != null) {
        	oldGraphChart2DProperties.removeGraphChart2D(owner);
        }

        return newGraphChart2DProperties;
    }


    static PieChart2DProperties replacePieChart2DProperties (
        PieChart2D owner, PieChart2DProperties oldPieChart2DProperties,
        PieChart2DProperties newPieChart2DProperties) {
        newPieChart2DProperties.addPieChart2D(owner);

        if (oldPieChart2DProperties!= null) {
        	oldPieChart2DProperties.removePieChart2D(owner);
        }

        return newPieChart2DProperties;
    }


    /**
     * Used when the chart holds a single dataset; the list-based helpers further down handle
     * charts that hold several.
     */
    static Dataset replaceDataset(Chart2D owner, Dataset oldDataset, Dataset
        newDataset) {
        newDataset.addChart2D(owner);

        if (oldDataset != null) {
        	oldDataset.removeChart2D(owner);
        }
        return newDataset;
    }

        
    static MultiColorsProperties replaceMultiColorsProperties (
        Object2D owner, 
        MultiColorsProperties oldMultiColorsProperties,
        MultiColorsProperties newMultiColorsProperties) {

    	newMultiColorsProperties.addObject2D(owner);

        if (oldMultiColorsProperties!= null) {
            oldMultiColorsProperties.removeObject2D(owner);
        }
        return newMultiColorsProperties;
    }


    /**
     * Vector.add accepts duplicates, so adding the same properties twice puts two entries in the
     * list.
     */
    static void addGraphProperties(
        GraphChart2D owner, Vector graphProperties,
        GraphProperties newGraphProperties) {

        newGraphProperties.addGraphChart2D(owner);
        graphProperties.add(newGraphProperties);
    }


    /**
     * Vector.remove drops only the first matching entry and does nothing if the object is absent,
     * while the back-reference is still removed.
     */
    static void removeGraphProperties(
        GraphChart2D owner, Vector graphProperties,
        GraphProperties oldGraphProperties) {

        oldGraphProperties.removeGraphChart2D(owner);
        graphProperties.remove(oldGraphProperties);
    }       


    /**
     * The owner is registered with the dataset before the dataset goes into the caller's list.
     */
    static void addDataset(
        Chart2D owner, Vector datasets, Dataset newDataset) {

        newDataset.addChart2D(owner);
        datasets.add(newDataset);
    }

        
    static void removeDataset(
        Chart2D owner, Vector datasets, Dataset oldDataset) {

        oldDataset.removeChart2D(owner);
        datasets.remove(oldDataset);
    }
    
    
    /**
     * Same pattern as addDataset, but keyed to an Object2D owner.
     */
    static void addMultiColorsProperties(
        Object2D owner, Vector multiColorsPropertieses,
        MultiColorsProperties newMultiColorsProperties) {

        newMultiColorsProperties.addObject2D(owner);
        multiColorsPropertieses.add(newMultiColorsProperties);
    }


    static void removeMultiColorsProperties(
        Object2D owner, Vector multiColorsPropertieses,
        MultiColorsProperties oldMultiColorsProperties) {

        oldMultiColorsProperties.removeObject2D(owner);
        multiColorsPropertieses.remove(oldMultiColorsProperties);
    }


    static void addWarningRegionProperties(
        GraphChart2D owner, Vector warningRegionPropertieses,
        WarningRegionProperties newWarningRegionProperties) {

        newWarningRegionProperties.addGraphChart2D(owner);
        warningRegionPropertieses.add(newWarningRegionProperties);
    }


    /**
     * Unlinks the owner first and then removes the first equal entry from the list.
     */
    static void removeWarningRegionProperties(
        GraphChart2D owner, Vector warningRegionPropertieses,
        WarningRegionProperties oldWarningRegionProperties) {

        oldWarningRegionProperties.removeGraphChart2D(owner);
        warningRegionPropertieses.remove(oldWarningRegionProperties);
    }
}
