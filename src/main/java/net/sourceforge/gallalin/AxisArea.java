/*
 * Lays out and paints one axis: a baseline along the graph edge, ticks, and the labels. The
 * requested size is measured in model units from the label list; paint then uses the bounds and
 * ratios the parent has set. Positions run along the axis length, and distances run away from the
 * graph: downward for the horizontal axis, leftward for the vertical one.
 */
package net.sourceforge.gallalin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/*
 * An axis: its labels and ticks along the graph.
 */
abstract class AxisArea extends Area {
    // Model tick length and gap.
    private static final int TICK = 4;

    private final TextListArea textList = new TextListArea();
    // Across under the graph, or down beside it.
    private final boolean across = this instanceof XAxisArea;
    // Labels in category bands, or spread from end to end.
    private boolean categories;
    private int ticksAlignment;

    TextListArea getTextList() {
        return textList;
    }

    int getTicksAlignment() {
        return ticksAlignment;
    }

    void setTicks(boolean categories, int ticksAlignment) {
        this.categories = categories;
        this.ticksAlignment = ticksAlignment;
    }

    private float getLabelPosition(int i, int length) {
        int num = textList.getLabels().length;
        // In category mode label i sits at the centre of its band; otherwise the first label is at
        // 0 and the last at length. Example: 4 labels over 200 give 25, 75, 125, 175 in bands, or
        // 0, 66.7, 133.3, 200 when spread.
        return categories ? (i + 0.5f) * length / num : (float) i * length / (num - 1);
    }

    private Point getPoint(float position, int distance) {
        // Across, distance is measured down from the top of the bounds; otherwise it is measured
        // left from the right edge. In both cases it moves away from the graph.
        return across ? new Point(bounds.x + Math.round(position), bounds.y + distance)
            : new Point(bounds.x + bounds.width - distance, bounds.y + Math.round(position));
    }

    private void drawLine(Graphics2D g, float position0, int distance0, float position1, int distance1) {
        Point from = getPoint(position0, distance0);
        Point to = getPoint(position1, distance1);
        g.drawLine(from.x, from.y, to.x, to.y);
    }

    Dimension getRequestedSize() {
        FontMetrics metrics = getFontMetrics();
        int num = textList.getLabels().length;
        int width = textList.getMaxWidth(metrics);
        // Across, each label gets the widest label width plus a tick, and the height holds a tick,
        // a gap and one text line. Down, the width is the widest label plus tick and gap, and the
        // height is one line plus a gap per label.
        return across ? new Dimension(num * (width + TICK), 2 * TICK + metrics.getHeight())
            : new Dimension(width + 2 * TICK, num * (metrics.getHeight() + TICK));
    }

    void paint(Graphics2D g) {
        g.setFont(getFont());
        g.setColor(Color.BLACK);
        FontMetrics metrics = g.getFontMetrics();
        int tick = applyRatio(TICK, getMinRatio());
        int length = across ? bounds.width : bounds.height;
        drawLine(g, 0, 0, length, 0);
        String[] labels = textList.getLabels();
        // Ticks at labels, or between categories.
        boolean between = categories && ticksAlignment == GraphChart2DProperties.BETWEEN;
        // Between mode draws one more tick than there are labels, at category edges from 0 to
        // length. For example, 3 categories over 90 give ticks at 0, 30, 60 and 90.
        for (int i = 0; i < labels.length + (between ? 1 : 0); i++) {
            float position = between ? (float) i * length / labels.length : getLabelPosition(i, length);
            drawLine(g, position, 0, position, tick);
        }
        for (int i = 0; i < labels.length; i++) {
            Point point = getPoint(getLabelPosition(i, length), 2 * tick);
            int width = metrics.stringWidth(labels[i]);
            // Horizontal labels are centred under their point. Vertical labels end at the point
            // and are centred on it vertically using half of ascent minus descent.
            g.drawString(labels[i], across ? point.x - width / 2 : point.x - width,
                point.y + (across ? metrics.getAscent() : (metrics.getAscent() - metrics.getDescent()) / 2));
        }
    }
}
