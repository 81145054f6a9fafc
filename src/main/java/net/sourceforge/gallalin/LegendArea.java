/*
 * Lists one row per set: a colour box followed by its label. The row count is the shorter of the
 * labels and colours arrays, so any extras are ignored. Size is measured at model scale, and
 * painting scales the box, gap and font by the smaller ratio.
 */
package net.sourceforge.gallalin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/*
 * A colour box and a label per set.
 */
final class LegendArea extends Area {
    // Model box size and gap.
    private static final int BOX = 10, GAP = 5;

    private final TextListArea textList = new TextListArea();
    private Color[] colors = new Color[0];

    void setLabels(String[] labels, Color[] colors) {
        textList.setLabels(labels);
        this.colors = colors;
    }

    Dimension getRequestedSize() {
        FontMetrics metrics = getFontMetrics();
        return new Dimension(BOX + 2 * GAP + textList.getMaxWidth(metrics), Math.min(textList.getLabels().length, colors.length) * (metrics.getHeight() + GAP));
    }

    void paint(Graphics2D g) {
        g.setFont(getFont());
        FontMetrics metrics = g.getFontMetrics();
        int box = applyRatio(BOX, getMinRatio());
        int gap = applyRatio(GAP, getMinRatio());
        // Each row is one text line plus a gap. The box is centred in the row and the text sits
        // half a gap down. For example, height 15, gap 5 and box 10 put the box at y + 5.
        int line = metrics.getHeight() + gap;
        int y = bounds.y;
        for (int i = 0; i < Math.min(textList.getLabels().length, colors.length); i++, y += line) {
            g.setColor(colors[i]);
            g.fillRect(bounds.x, y + (line - box) / 2, box, box);
            g.setColor(Color.BLACK);
            g.drawString(textList.getLabels()[i], bounds.x + box + gap, y + gap / 2 + metrics.getAscent());
        }
    }
}
