/*
 * Holds static helpers that a chart area calls while laying itself out, and keeps no state of its
 * own. configureComponentsAndRatios hands each graph area a slice of the dataset palette, the
 * warning regions and per-category coloring, then applies one pair of position ratios to the axes,
 * the legend and every graph area. buildRangeContext scans the datasets for their extremes, widens
 * and rounds that range, builds the plot labels and bundles everything into a RangeContext. That
 * context then feeds assignLabelsToXAxis or assignLabelsToYAxis and updateWarningRegions, so it
 * must be built before either is called. applyAutoLayoutRatios turns requested pixel sizes into
 * width and height fractions stored on the chart area.
 */
package net.sourceforge.gallalin;

import java.awt.Color;
import java.util.Vector;

/**
 * <p>
 * Coordinates layout setup, axis labeling, and value-range calculations for
 * GraphChartArea. It groups geometry and scaling logic so the chart area can
 * delegate layout-heavy work.
 * </p>
 */
final class GraphChartAreaLayoutEngine
{
	/**
	 * <p>
	 * Stores the computed value range and plot labels for the current layout
	 * pass, so values can flow through operations without duplicating state.
	 * </p>
	 */
	static final class RangeContext
	{
		/**
		 * Upper bound of the plotted range after padding and precision rounding; when the data
		 * crosses zero it is always equal to -leastValue.
		 */
		final float greatestValue;
		final float leastValue;
		/**
		 * Span greatestValue - leastValue, used as the label step base and as the zero offset for
		 * warning regions.
		 */
		final float maxValue;
		/**
		 * GraphArea.MIX, POS or NEG, picked from the signs of the adjusted bounds.
		 */
		final int dataSign;
		final int precisionNum;
		/**
		 * Labels run in ascending order from leastValue to greatestValue, with repeats replaced by
		 * "^".
		 */
		final String[] labels;

		RangeContext( float greatestValue, float leastValue, float maxValue, int dataSign, int precisionNum, String[] labels )
		{
			this.greatestValue = greatestValue;
			this.leastValue = leastValue;
			this.maxValue = maxValue;
			this.dataSign = dataSign;
			this.precisionNum = precisionNum;
			this.labels = labels;
		}
	}

	/**
	 * Only static helpers are used, so no instance is ever created.
	 */
	private GraphChartAreaLayoutEngine()
	{
	}

	// GraphArea needs to know what are the colors used for the datasets, the
	// warning regions, the plot/tick/display mode for the corresponding
	// X/YAxisAreas.
	//
	// A color is chosen for each dataset.
	static void configureComponentsAndRatios( GraphChartArea chartArea, Vector graphAreas, Vector datasets, AxisArea xAxisArea, AxisArea yAxisArea, LegendArea legendArea, boolean labelsOnXAxis )
	{
		// Running palette offset, so the datasets of successive graph areas get consecutive
		// colors; with 3 sets and then 2 sets, the first area asks for colors 0 to 3 and the
		// second for 3 to 5.
		int firstColor = 0;

		for( int i = 0; i < graphAreas.size(); i++ )
		{
			// datasets is read by the graph area index, so it must hold at least as many entries
			// as graphAreas, in the same order.
			int numSets = ( ( Dataset )datasets.get( i ) ).getNumSets();

			// Set custom palettes for each GraphArea :
			GraphArea ga = ( ( GraphArea )graphAreas.get( i ) );

			Color[] colors = chartArea.getDatasetColors( firstColor, firstColor + numSets );

			ga.setBarColors( colors );

			ga.setDotColors( colors );

			ga.setLineColors( colors );

			ga.setWarningRegions( chartArea.getWarningRegions() );

			ga.setComponentsColoringByCat( chartArea.getGraphComponentsColoringByCat() );

			ga.setComponentsColorsByCat( chartArea.getGraphComponentsColorsByCat() );

			firstColor = firstColor + numSets;
		}

		// Ratio 0 is applied as the x ratio and ratio 1 as the y ratio on every area below, so
		// axes, legend and graphs scale together.
		float xRatio = chartArea.getRatio( 0 );
		float yRatio = chartArea.getRatio( 1 );

		// Set position ratios :
		xAxisArea.setCustomRatio( 0, true, xRatio );
		xAxisArea.setCustomRatio( 1, true, yRatio );

		yAxisArea.setCustomRatio( 0, true, xRatio );
		yAxisArea.setCustomRatio( 1, true, yRatio );

		legendArea.setCustomRatio( 0, true, xRatio );
		legendArea.setCustomRatio( 1, true, yRatio );

		// Labels axis ticks alignment, taken from the labels axis area :
		int alignment = labelsOnXAxis ? xAxisArea.getTicksAlignment() : yAxisArea.getTicksAlignment();

		// Second pass, because the ticks alignment is known only after the axis areas are
		// configured.
		for( int i = 0; i < graphAreas.size(); i++ )
		{
			GraphArea ga = ( GraphArea )graphAreas.get( i );

			ga.setCustomRatio( 0, true, xRatio );
			ga.setCustomRatio( 1, true, yRatio );

			ga.setLabelsAxisTicksAlignment( alignment );
		}
	}

	static int getBetweenChartAndLegendGapThickness( GraphChartArea chartArea, int legendWidth )
	{
		// Stays 0 unless both the gap and the legend are enabled; a scaled gap of 12 with a legend
		// 8 wide is clamped to 8.
		int betweenChartAndLegendGapThickness = 0;

		// Set between chart & legend gap value :
		if( chartArea.getBetweenChartAndLegendGapExistence() && chartArea.getLegendExistence() )
		{
			betweenChartAndLegendGapThickness = chartArea.applyRatio( chartArea.getBetweenChartAndLegendGapThicknessModel(), chartArea.getRatio( 0 ) );

			// Adjust in case value is greater than legend width :
			if( betweenChartAndLegendGapThickness > legendWidth )
			{
				betweenChartAndLegendGapThickness = legendWidth;
			}
		}

		return betweenChartAndLegendGapThickness;
	}

	static RangeContext buildRangeContext( GraphChartArea chartArea, Vector datasets )
	{
		// Sentinels replaced by the first dataset; with no datasets they remain as they are.
		float greatest = -1e16f;
		float least = 1e16f;

		// Gather greatest and least values through datasets :
		for( int i = 0; i < datasets.size(); i++ )
		{
			greatest = ( ( Dataset )datasets.get( i ) ).getGreatest() > greatest ? ( ( Dataset )datasets.get( i ) ).getGreatest() : greatest;

			least = ( ( Dataset )datasets.get( i ) ).getLeast() < least ? ( ( Dataset )datasets.get( i ) ).getLeast() : least;
		}

		// Test if modifications are enabled :
		float newGreatestValue = chartArea.getCustomizeGreatestValue() && chartArea.getCustomGreatestValue() > greatest ? chartArea.getCustomGreatestValue() : greatest;
		// Custom bounds can only widen the range: the custom least is used only when it lies below
		// the data least, and the custom greatest only when it lies above.
		float newLeastValue = chartArea.getCustomizeLeastValue() && chartArea.getCustomLeastValue() < least ? chartArea.getCustomLeastValue() : least;

		// Total span in which the data span fills the requested fraction; a span of 80 with ratio
		// 0.8 gives 100, so plotDiff is 20 of padding.
		float graphableToAvailable = chartArea.getGraphableToAvailableRatio() > 0.0f ? ( newGreatestValue - newLeastValue ) / chartArea.getGraphableToAvailableRatio() : 0.0f;

		float plotDiff = graphableToAvailable - ( newGreatestValue - newLeastValue );

		// A greatest of 0 with a negative least also ends in the negative branch.
		int dataSign = GraphArea.NEG;

		// Set correct uper and lower values (MIX, POSITIVE OR NEGATIVE).
		// Greatest and Least represent the view adjusted plot range :
		if( newGreatestValue > 0 && newLeastValue < 0 )
		{
			// Positive+negative :
			float g = newGreatestValue + plotDiff / 2;
			// Padding is split between both ends, then the range is made symmetric about zero: 50
			// and -30 with plotDiff 20 give 60 and -40, then 60 and -60.
			float l = newLeastValue - plotDiff / 2;

			newGreatestValue = Math.abs( g ) > Math.abs( l ) ? Math.abs( g ) : Math.abs( l );

			newLeastValue = -newGreatestValue;

			dataSign = GraphArea.MIX;
		}
		else if( newGreatestValue >= 0 && newLeastValue >= 0 )
		{
			// Positive :
			newGreatestValue += plotDiff;

			// Positive data takes all padding on top, and the floor is pinned to 0 unless a custom
			// least is enabled.
			if( !chartArea.getCustomizeLeastValue() )
			{
				newLeastValue = 0;
			}

			dataSign = GraphArea.POS;
		}
		else
		{
			// Negative :
			newLeastValue -= plotDiff;

			// Negative data takes all padding at the bottom, and the ceiling is pinned to 0 unless
			// a custom greatest is enabled.
			if( !chartArea.getCustomizeGreatestValue() )
			{
				newGreatestValue = 0;
			}

			dataSign = GraphArea.NEG;
		}

		int precisionNum = chartArea.getLabelsPrecisionNum();
		// Ceiling on top and floor on bottom, so rounding to label precision can only enlarge the
		// range.
		newGreatestValue = GraphChartArea.getPrecisionCeil( newGreatestValue, precisionNum );
		newLeastValue = GraphChartArea.getPrecisionFloor( newLeastValue, precisionNum );

		float maxValue = newGreatestValue - newLeastValue;

		// Labels are built from the rounded bounds, so the end labels match the plotted range.
		return new RangeContext( newGreatestValue, newLeastValue, maxValue, dataSign, precisionNum, buildPlotLabels( chartArea, newLeastValue, maxValue, precisionNum ) );
	}

	static String[] buildPlotLabels( GraphChartArea chartArea, float newLeastValue, float maxValue, int precisionNum )
	{
		float step = 0, value = 0;
		// With one label the step is 0 and the single label shows maxValue / 2; with zero labels
		// the array is empty.
		if( chartArea.getNumPlotAxisLabels() > 1 )
		{
			step = maxValue / ( chartArea.getNumPlotAxisLabels() - 1 );
			value = newLeastValue;
		}
		else
		{
			value = maxValue / 2;
		}

		String[] plotLabels = new String[chartArea.getNumPlotAxisLabels()];

		String lastLabel = null;
		for( int i = 0; i < chartArea.getNumPlotAxisLabels(); i++ )
		{
			// End labels are rounded on the magnitude and then re-signed, so negatives round like
			// positives; a zero value takes sign -1, which leaves 0 unchanged.
			float sign = value > 0 ? 1 : -1;

			// Only the first and last labels are rounded, because they must match the rounded
			// bounds; inner labels are formatted directly.
			if( i == chartArea.getNumPlotAxisLabels() - 1 || i == 0 )
			{
				plotLabels[i] = GraphChartArea.getFloatToString( sign * GraphChartArea.getPrecisionRound( sign * value, precisionNum ), precisionNum );
			}
			else
			{
				plotLabels[i] = GraphChartArea.getFloatToString( value, precisionNum );
			}

			value += step;

			// Compared with the last distinct label, so a run of labels that format the same keeps
			// text only on its first entry.
			if( plotLabels[i].equals( lastLabel ) )
			{
				plotLabels[i] = "^";
			}
			else
			{
				lastLabel = plotLabels[i];
			}
		}

		return plotLabels;
	}

	static void assignLabelsToYAxis( YAxisArea yAxisArea, String[] plotLabels )
	{
		// The Y axis lists labels from the top, so the greatest value must come first.
		String[] reversed = new String[plotLabels.length];
		for( int i = 0; i < plotLabels.length; i++ )
		{
			reversed[i] = plotLabels[plotLabels.length - 1 - i];
		}
		yAxisArea.getTextList().setLabels( reversed );
	}

	static void assignLabelsToXAxis( XAxisArea xAxisArea, String[] plotLabels )
	{
		// The X axis takes the ascending order unchanged.
		xAxisArea.getTextList().setLabels( plotLabels );
	}

	static void applyAutoLayoutRatios( GraphChartArea area, int xScreen, int yScreen, int yAxisReqW, int xAxisReqW, int graphReqW, int yAxisReqH, int xAxisReqH, int graphReqH )
	{
		// Each request becomes a fraction of the screen size, capped at 1; a screen size of 0 or
		// less gives 0.
		float yAxisToWidth = xScreen > 0 ? ( float )yAxisReqW / xScreen : 0;

		if( yAxisToWidth > 1.0f )
		{
			yAxisToWidth = 1.0f;
		}

		float xAxisToWidth = xScreen > 0 ? ( float )xAxisReqW / xScreen : 0;

		if( xAxisToWidth > 1.0f )
		{
			xAxisToWidth = 1.0f;
		}

		float graphToWidth = xScreen > 0 ? ( float )graphReqW / xScreen : 0;

		if( graphToWidth > 1.0f )
		{
			graphToWidth = 1.0f;
		}

		// Adjust if required :
		if( xAxisToWidth > graphToWidth )
		{
			graphToWidth = xAxisToWidth;
		}
		else
		{
			xAxisToWidth = graphToWidth;
		}

		// Y elements :
		float yAxisToHeight = yScreen > 0 ? ( float )yAxisReqH / yScreen : 0;

		if( yAxisToHeight > 1.0f )
		{
			yAxisToHeight = 1.0f;
		}

		float xAxisToHeight = yScreen > 0 ? ( float )xAxisReqH / yScreen : 0;

		if( xAxisToHeight > 1.0f )
		{
			xAxisToHeight = 1.0f;
		}

		float graphToHeight = yScreen > 0 ? ( float )graphReqH / yScreen : 0;

		if( graphToHeight > 1.0f )
		{
			graphToHeight = 1.0f;
		}

		// Adjust if required :
		if( yAxisToHeight > graphToHeight )
		{
			graphToHeight = yAxisToHeight;
		}
		else
		{
			yAxisToHeight = graphToHeight;
		}

		// An element with no width or no height gets both fractions zeroed, so no area keeps just
		// one dimension.
		if( yAxisToWidth <= 0 || yAxisToHeight <= 0 )
		{
			yAxisToWidth = 0;
			yAxisToHeight = 0;
		}
		if( xAxisToWidth <= 0 || xAxisToHeight <= 0 )
		{
			xAxisToWidth = 0;
			xAxisToHeight = 0;
		}
		if( graphToWidth <= 0 || graphToHeight <= 0 )
		{
			graphToWidth = 0;
			graphToHeight = 0;
		}

		// The legend gets the width left over and the full height; a Y axis at 0.1 and a graph at
		// 0.7 leave 0.2, and anything at or below 0 becomes 0.
		float legendToWidth = 1.0f - yAxisToWidth - graphToWidth;

		float legendToHeight = 1;

		if( legendToWidth <= 0 || legendToHeight <= 0 )
		{
			legendToWidth = 0;
			legendToHeight = 0;
		}

		area.setYAxisToWidthRatio( yAxisToWidth );

		area.setXAxisToWidthRatio( xAxisToWidth );

		area.setGraphToWidthRatio( graphToWidth );

		area.setLegendToWidthRatio( legendToWidth );

		area.setYAxisToHeightRatio( yAxisToHeight );

		area.setXAxisToHeightRatio( xAxisToHeight );

		area.setGraphToHeightRatio( graphToHeight );

		area.setLegendToHeightRatio( legendToHeight );

		// Cleared after the computed ratios are stored on the area.
		area.setAutoSetLayoutRatios( false );
	}

	static void updateWarningRegions( Vector warningRegions, RangeContext context, int graphLength, float scaleRatio, boolean labelsOnXAxis )
	{
		// Compute high & low WarningRegions internals graphXCoodinates :
		for( int i = 0; i < warningRegions.size(); i++ )
		{
			WarningRegion warningRegion = ( ( WarningRegion )warningRegions.get( i ) );

			// In the mixed case zero sits mid-range, so values are shifted by maxValue / 2; with
			// maxValue 120, high 30 and scale 2, highGraph is (30 + 60) * 2 = 180.
			if( context.greatestValue > 0 && context.leastValue < 0 )
			{
				// Positive+negative :
				warningRegion.setHighGraph( warningRegion.getHigh() == Float.POSITIVE_INFINITY ? graphLength : ( int )( ( warningRegion.getHigh() + context.maxValue / 2 ) * scaleRatio ) );

				warningRegion.setLowGraph( warningRegion.getLow() == Float.NEGATIVE_INFINITY ? 0 : ( int )( ( warningRegion.getLow() + context.maxValue / 2 ) * scaleRatio ) );
			}
			else if( context.greatestValue >= 0 )
			{
				// Positive :
				warningRegion.setHighGraph( warningRegion.getHigh() == Float.POSITIVE_INFINITY ? graphLength : ( int )( ( warningRegion.getHigh() - context.leastValue ) * scaleRatio ) );

				warningRegion.setLowGraph( warningRegion.getLow() == Float.NEGATIVE_INFINITY ? 0 : ( int )( ( warningRegion.getLow() - context.leastValue ) * scaleRatio ) );
			}
			else
			{
				// Negative :
				warningRegion.setHighGraph( warningRegion.getHigh() == Float.POSITIVE_INFINITY ? graphLength : ( int )( ( warningRegion.getHigh() + context.maxValue - context.greatestValue ) * scaleRatio ) );

				warningRegion.setLowGraph( warningRegion.getLow() == Float.NEGATIVE_INFINITY ? 0 : ( int )( ( warningRegion.getLow() + context.maxValue - context.greatestValue ) * scaleRatio ) );
			}

			// Adjust if out of bounds :
			if( warningRegion.getHighGraph() > graphLength )
			{
				warningRegion.setHighGraph( graphLength );
			}
			if( warningRegion.getLowGraph() < 0 )
			{
				warningRegion.setLowGraph( 0 );
			}

			// Adjust if overlapping :
			if( warningRegion.getHighGraph() < warningRegion.getLowGraph() )
			{
				// Out of order, adjust high corner on low :
				warningRegion.setHighGraph( warningRegion.getLowGraph() );
			}
			if( warningRegion.getLowGraph() > warningRegion.getHighGraph() )
			{
				// Out of order, adjust low corner on high :
				warningRegion.setLowGraph( warningRegion.getHighGraph() );
			}
			// A non-positive scale collapses every region to zero length, whatever was computed
			// above.
			if( scaleRatio <= 0 )
			{
				warningRegion.setHighGraph( 0 );
				warningRegion.setLowGraph( 0 );
			}
		}
	}

}
