/*
 * Paints a fixed-layout preview of a protein diagram's styles: a bar for positions 1 to 200, then
 * each component of the shared static protein at fixed sample positions with placeholder text.
 * paint reads end-label styles from the protein's descriptor and per-component settings from each
 * annotation's label, both split into tokens. Sites go to drawSiteLabel, and lines use
 * drawArrowHead and drawScaleTick. All drawing shares one Graphics2D whose origin paint moves to
 * the panel center, so rotations are undone right after use and the bold base font is set again
 * after each domain, site and note.
 */
package gui.dog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JPanel;

/**
 * A bar position p is drawn at x = (offsetX + p) * scale from the centered origin, so with these
 * defaults position 100 lands on the panel center and position 1 at x -99.
 */
public final class PreviewPanel extends JPanel {
    /**
     * barHeight 10 puts the bar between y -5 and 5 around the origin; scale 1 leaves positions as
     * pixels.
     */
    private double offsetX = -100, barHeight = 10.0, scale = 1.0;
    private int fontSize = 10;
    private FontMetrics fontMetrics;
    /**
     * paint sets this to 4 before drawing anything, so drawSiteLabel works with 4, not 10.
     */
    private int tickLength = 10;
    /**
     * StringTokenizer treats each of these three characters as a separate delimiter, not the whole
     * string, and skips empty tokens between adjacent delimiters.
     */
    private String tokenDelimiter = "#&%";
    /**
     * Static, so every panel previews the same protein; it must be set before the first paint,
     * which dereferences it without a check.
     */
    static Protein protein;

    public PreviewPanel() {
        setBackground(new Color(255, 255, 255));
        setLayout(new BorderLayout());
    }

    /**
     * Lays out a site callout from the number of comma-separated entries in label alone; the
     * entries are not drawn, only the placeholder text. showValue adds position numbers beside the
     * ticks; c colors only the placeholder text, while lines and numbers are black.
     */
    private void drawSiteLabel(String label, boolean showValue, Color c, Graphics2D g2) {
        String letters = "Site Text";    //draw site label with default preview text
        // With tickLength 4 from paint, dist is 19: labels sit 19 units above the bar top, while
        // ticks reach 4 above it.
        int dist = 15 + tickLength;

        g2.setFont(new Font("Arial", Font.BOLD, fontSize));
        Line2D.Double line;
        StringTokenizer tok = new StringTokenizer(label, ",");
        int tokenCount = tok.countTokens();
        // One site: a line from the bar top at position 100 (x 0, y -5) up to y -24, with the text
        // centered on x 0 and its baseline at y -26.
        if (tokenCount == 1) {	//force to 100 if one site
            line = new Line2D.Double((offsetX + 100) * scale, (-barHeight / 2.0) * scale, (offsetX + 100) * scale, (-barHeight / 2.0 - dist) * scale);
            g2.setColor(Color.BLACK);
            g2.draw(line);
            if (showValue) g2.drawString("100", (float) ((offsetX + 100) * scale + 2), (float) ((-barHeight / 2.0 * scale) - 2.0));
            g2.setColor(c);
            g2.drawString(letters, (float) ((offsetX + 100) * scale - (g2.getFontMetrics().stringWidth(letters) / 2.0)), (float) ((-barHeight / 2.0 - dist) * scale - (2.0 * scale)));
        } else if (tokenCount == 2) {
            // two sites at 80 and 90
            g2.setColor(Color.BLACK);
            // Short ticks at positions 80 and 90 (x -20 and -10), from the bar top to y -9.
            line = new Line2D.Double((offsetX + 80) * scale, (-barHeight / 2.0) * scale, (offsetX + 80) * scale, (-barHeight / 2.0 - tickLength) * scale);
            g2.draw(line);
            line = new Line2D.Double((offsetX + 90) * scale, (-barHeight / 2.0) * scale, (offsetX + 90) * scale, (-barHeight / 2.0 - tickLength) * scale);
            g2.draw(line);
            // Diagonals join each tick top to the matching edge of the text, which is centered on
            // position 85, forming a bracket under the label.
            line = new Line2D.Double((offsetX + 80) * scale, (-barHeight / 2.0 - tickLength) * scale, (offsetX + 85.0) * scale - g2.getFontMetrics().stringWidth(letters) / 2.0, (-barHeight / 2.0 - dist) * scale);
            g2.draw(line);
            line = new Line2D.Double((offsetX + 90) * scale, (-barHeight / 2.0 - tickLength) * scale, (offsetX + 85.0) * scale + g2.getFontMetrics().stringWidth(letters) / 2.0, (-barHeight / 2.0 - dist) * scale);
            g2.draw(line);
            if (showValue) {
                // The left number is right-aligned 4 pixels left of its tick and the right one
                // starts 4 pixels right of its tick, keeping them out of the 10-unit gap.
                g2.drawString("80", (float) ((offsetX + 80) * scale - 4.0 - g2.getFontMetrics().stringWidth("80")),
                        (float) ((-barHeight / 2.0 * scale) - 2.0));
                g2.drawString("90", (float) ((offsetX + 90) * scale + 4.0), (float) ((-barHeight / 2.0 * scale) - 2.0));
            }
            g2.setColor(c);
            g2.drawString(letters, (float) ((offsetX + 85.0) * scale - (g2.getFontMetrics().stringWidth(letters) / 2.0)), (float) ((-barHeight / 2.0 - dist) * scale - (2.0 * scale)));
        } else {
            // up to six sites placed at multiples of 30, joined to a label above their midpoint
            LinkedList sites = new LinkedList();
            // More than six entries are capped at six, so sites run 30, 60, up to 180. An empty
            // label has zero tokens and also lands here, leaving the list empty, so getFirst
            // throws NoSuchElementException.
            if (tokenCount > 6) tokenCount = 6;
            for (int i = 1; i <= tokenCount; i++) sites.add(i * 30);
            Collections.sort(sites);
            // Integer midpoint of the first and last site: three sites give (30 + 90) / 2 = 60,
            // six give (30 + 180) / 2 = 105.
            int center = ((Integer.parseInt(String.valueOf(sites.getFirst()))) + (Integer.parseInt(String.valueOf(sites.getLast())))) / 2;
            g2.setColor(Color.BLACK);
            for (Object o : sites) {
                int s = Integer.parseInt(String.valueOf(o));
                line = new Line2D.Double((offsetX + s) * scale, (-barHeight / 2.0) * scale, (offsetX + s) * scale, (-barHeight / 2.0 - tickLength) * scale);
                g2.draw(line);
                line = new Line2D.Double((offsetX + s) * scale, (-barHeight / 2.0 - tickLength) * scale, (offsetX + center) * scale, (-barHeight / 2.0 - dist) * scale);
                g2.draw(line);
                if (showValue) g2.drawString(String.valueOf(s), (float) ((offsetX + s) * scale + 2.0), (float) ((-barHeight / 2.0 * scale) - 2.0));
            }
            g2.setColor(c);
            g2.drawString(letters, (float) ((offsetX + center) * scale - (g2.getFontMetrics().stringWidth(letters) / 2.0)),
                    (float) ((-barHeight / 2.0 - dist) * scale - (2.0 * scale)));
        }
        g2.setFont(new Font("Arial", Font.BOLD, fontSize));
    }

    /**
     * Draws a 12-unit vertical tick at startX across the line y = -30; startY and endY are
     * ignored. mag is |endX - startX|, so 6 * (endX - startX) / mag is +6 or -6, and the 0.0 / mag
     * terms are zero.
     */
    private static void drawScaleTick(final Graphics2D g2, int startX, int startY, int endX, int endY) {
        final double mag = Math.abs(Point2D.distance(startX, -30.0, endX, -30.0));
        // For startX -100 and endX 20, mag is 120 and the tick runs from (-100, -24) to (-100,
        // -36).
        g2.draw(new Line2D.Double(startX - 0.0 / mag, -30.0 + 6 * (endX - startX) / mag,
                startX + 0.0 / mag, -30.0 - 6 * (endX - startX) / mag));
    }

    /**
     * Draws an open arrowhead with its tip at (startX, -30) and two strokes fanning back toward
     * endX; startY and endY are ignored.
     */
    private static void drawArrowHead(final Graphics2D g2, int startX, int startY, int endX, int endY) {
        final GeneralPath path = new GeneralPath();
        final double mag = Math.abs(Point2D.distance(startX, -30.0, endX, -30.0));
        final double width = 10;
        // Both stroke ends step 10 units toward endX and ±10/3 vertically; startX 20, endX -100
        // gives ends (10, -26.67) and (10, -33.33).
        double x1 = startX + (width * (endX - startX + 0.0) / mag);
        double y1 = -30.0 + (width * (((0.0) - ((endX - startX) / 3.0)) / mag));
        double x2 = startX + (width * (endX - startX) / mag);
        double y2 = -30.0 + (width * (((0.0) + ((endX - startX) / 3.0)) / mag));
        // moveTo is repeated so the strokes are two separate segments from the tip, not one
        // connected path.
        path.moveTo(startX, -30.0F);
        path.lineTo((float) x1, (float) y1);
        path.moveTo(startX, -30.0F);
        path.lineTo((float) x2, (float) y2);

        g2.draw(path);
    }

    @Override
    public final void paint(Graphics g) {
        // Lets the panel fill its white background first, so each repaint starts blank.
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        Rectangle2D.Double rect;
        GradientPaint gp;
        Line2D.Double line;
        // Every coordinate below is relative to the panel center, so resizing the panel moves the
        // whole preview with it.
        g2.translate(getSize().width / 2, getSize().height / 2);
        StringTokenizer tok;
        // The descriptor needs six tokens in order: integer, style for end 1, integer, style for
        // end 200, integer, integer. Fewer tokens throw NoSuchElementException, a non-numeric
        // integer token throws NumberFormatException, and an unknown style name throws
        // IllegalArgumentException.
        tok = new StringTokenizer(protein.getDescriptor(), tokenDelimiter);
        int longestOrf = Integer.parseInt(tok.nextToken());
        LabelStyle leftEndPoint = LabelStyle.valueOf(tok.nextToken());
        int startAtSpanPos = Integer.parseInt(tok.nextToken());
        LabelStyle rightEndPoint = LabelStyle.valueOf(tok.nextToken());
        int ladderLower = Integer.parseInt(tok.nextToken());
        int ladderUpper = Integer.parseInt(tok.nextToken());
        Color c = protein.getColor();

        tickLength = 4;
        g2.setFont(new Font("Arial", Font.BOLD, fontSize));
        // Taken after setFont so the cached metrics match the 10-point bold font used for position
        // numbers.
        fontMetrics = g2.getFontMetrics();

        // the preview bar always spans positions 1 to 200
        Rectangle2D.Double bar = new Rectangle2D.Double((offsetX + 1.0) * scale,
                (-barHeight / 2.0) * scale, 199.0 * scale, barHeight * scale);
        // White at y 0 (the midline) and c at y 5; the cyclic flag mirrors the gradient, so both
        // top and bottom edges shade to c and the middle stays white.
        gp = new GradientPaint(0.0F, 0.0F, Color.white, 0.0F, (float) ((barHeight / 2.0) * scale), c, true);
        g2.setPaint(gp);
        g2.fill(bar);
        g2.setColor(Color.black);
        g2.draw(bar);
        // Down puts a tick below the bottom edge (y 5 to 9) with the number under it; Up puts one
        // above the top edge (y -5 to -9) with the baseline 2 pixels above the tick; any other
        // style leaves the end unlabeled.
        if (leftEndPoint == LabelStyle.Down) {
            //draw leftmost label
            line = new Line2D.Double(
                    (offsetX + 1) * scale, (barHeight / 2.0) * scale,
                    (offsetX + 1) * scale, ((barHeight / 2.0 + tickLength) * scale));
            g2.draw(line);
            // Centered on the tick, with the baseline 4 pixels plus half a text line below the
            // tick end.
            g2.drawString("1", (float) ((offsetX + 1) * scale - fontMetrics.stringWidth("1") / 2.0),
                    (float) ((barHeight / 2.0 + tickLength) * scale + 4.0 + fontMetrics.getHeight() / 2.0));
        } else if (leftEndPoint == LabelStyle.Up) {
            //draw leftmost label
            line = new Line2D.Double(
                    (offsetX + 1) * scale, (-barHeight / 2.0) * scale,
                    (offsetX + 1) * scale, (-(barHeight / 2.0 + tickLength) * scale));
            g2.draw(line);
            g2.drawString("1", (float) ((offsetX + 1) * scale - fontMetrics.stringWidth("1") / 2.0),
                    (float) ((-barHeight / 2.0 - tickLength) * scale - 2.0));
        }
        if (rightEndPoint == LabelStyle.Down) {
            //draw rightmost label
            line = new Line2D.Double(
                    (offsetX + 200) * scale, (barHeight / 2.0) * scale,
                    (offsetX + 200) * scale, ((barHeight / 2.0 + tickLength) * scale));
            g2.draw(line);
            g2.drawString("200", (float) ((offsetX + 200) * scale - fontMetrics.stringWidth("200") / 2.0),
                    (float) ((barHeight / 2.0 + tickLength) * scale + 4.0 + fontMetrics.getHeight() / 2.0));
        } else if (rightEndPoint == LabelStyle.Up) {
            //draw rightmost label
            line = new Line2D.Double(
                    (offsetX + 200) * scale, (-barHeight / 2.0) * scale,
                    (offsetX + 200) * scale, (-(barHeight / 2.0 + tickLength) * scale));
            g2.draw(line);
            g2.drawString("200", (float) ((offsetX + 200) * scale - fontMetrics.stringWidth("200") / 2.0),
                    (float) ((-barHeight / 2.0 - tickLength) * scale - 2.0));
        }

        LinkedList comp;
        // Components are drawn in list order, so later ones paint over earlier ones; each element
        // must be an Annotation or the cast throws ClassCastException.
        if ((comp = protein.getComponents()).size() > 0) {
            Iterator i = comp.iterator();
            while (i.hasNext()) {
                Annotation a;
                if ((a = (Annotation)i.next()).getType() == ComponentType.Domain) {
                    //draw domain with default preview text
                    String firstBase = "50";
                    String midBase = "150";
                    String letters = "Domain Name";
                    // A domain label needs five tokens: left end style, right end style, a
                    // position string, the style for the domain's own text, and an integer.
                    tok = new StringTokenizer(a.getLabel(), tokenDelimiter);
                    leftEndPoint = LabelStyle.valueOf(tok.nextToken());
                    rightEndPoint = LabelStyle.valueOf(tok.nextToken());
                    String position = tok.nextToken();
                    LabelStyle wholeDomainLabel = LabelStyle.valueOf(tok.nextToken());
                    // The result is discarded, but the token must still parse or
                    // NumberFormatException is thrown.
                    Integer.parseInt(tok.nextToken());
                    c = a.getColor();

                    // The sample domain spans positions 50 to 150 (x -50 to 50) whatever the
                    // annotation's own range, and its end numbers are the fixed strings 50 and
                    // 150.
                    rect = new Rectangle2D.Double(
                            (offsetX + 50.0) * scale, (-barHeight / 2.0) * scale,
                            100.0 * scale, barHeight * scale);
                    gp = new GradientPaint(0.0F, 0.0F, Color.white, 0.0F, (float) ((barHeight / 2.0) * scale), c, true);
                    g2.setPaint(gp);
                    g2.fill(rect);
                    g2.setColor(Color.black);
                    g2.draw(rect);
                    if (leftEndPoint == LabelStyle.Down) {
                        //draw leftmost label
                        line = new Line2D.Double(
                                (offsetX + 50) * scale, (barHeight / 2.0) * scale,
                                (offsetX + 50) * scale, ((barHeight / 2.0 + tickLength) * scale));
                        g2.draw(line);
                        g2.drawString(firstBase, (float) ((offsetX + 50) * scale - fontMetrics.stringWidth(firstBase) / 2.0),
                                (float) ((barHeight / 2.0 + tickLength) * scale + 4.0 + fontMetrics.getHeight() / 2.0));
                    } else if (leftEndPoint == LabelStyle.Up) {
                        //draw leftmost label
                        line = new Line2D.Double(
                                (offsetX + 50) * scale, (-barHeight / 2.0) * scale,
                                (offsetX + 50) * scale, (-(barHeight / 2.0 + tickLength) * scale));
                        g2.draw(line);
                        g2.drawString(firstBase, (float) ((offsetX + 50) * scale - fontMetrics.stringWidth(firstBase) / 2.0),
                                (float) ((-barHeight / 2.0 - tickLength) * scale - 2.0));
                    }
                    if (rightEndPoint == LabelStyle.Down) {
                        //draw rightmost label
                        line = new Line2D.Double(
                                (offsetX + 150) * scale, (barHeight / 2.0) * scale,
                                (offsetX + 150) * scale, ((barHeight / 2.0 + tickLength) * scale));
                        g2.draw(line);
                        g2.drawString(midBase, (float) ((offsetX + 150) * scale - fontMetrics.stringWidth(midBase) / 2.0),
                                (float) ((barHeight / 2.0 + tickLength) * scale + 4.0 + fontMetrics.getHeight() / 2.0));
                    } else if (rightEndPoint == LabelStyle.Up) {
                        //draw rightmost label
                        line = new Line2D.Double(
                                (offsetX + 150) * scale, (-barHeight / 2.0) * scale,
                                (offsetX + 150) * scale, (-(barHeight / 2.0 + tickLength) * scale));
                        g2.draw(line);
                        g2.drawString(midBase, (float) ((offsetX + 150) * scale - fontMetrics.stringWidth(midBase) / 2.0),
                                (float) ((-barHeight / 2.0 - tickLength) * scale - 2.0));
                    }
                    g2.setFont(new Font("Arial", Font.BOLD, fontSize));
                    // The placeholder name is centered on position 100 (x 0): Up puts its baseline
                    // at y -9, Center a quarter text height below the midline so it sits mid-bar,
                    // Down one text line below y 7. It uses the current color, black from the
                    // outline.
                    if (wholeDomainLabel == LabelStyle.Up) {
                        //draw above
                        g2.drawString(letters, (float) ((offsetX + 100) * scale - (g2.getFontMetrics().stringWidth(letters) / 2.0)),
                                (float) ((-barHeight / 2.0 - 4.0) * scale));
                    } else if (wholeDomainLabel == LabelStyle.Center) {
                        //draw in center
                        g2.drawString(letters, (float) ((offsetX + 100) * scale - (g2.getFontMetrics().stringWidth(letters) / 2.0)),
                                (float) ((g2.getFontMetrics().getHeight() / 4.0)));
                    } else if (wholeDomainLabel == LabelStyle.Down) {
                        //draw below
                        g2.drawString(letters, (float) ((offsetX + 100) * scale - (g2.getFontMetrics().stringWidth(letters) / 2.0)),
                                (float) ((barHeight / 2.0 + 2.0) * scale) + g2.getFontMetrics().getHeight());
                    }
                    g2.setFont(new Font("Arial", Font.BOLD, fontSize));
                } else if (a.getType() == ComponentType.Site) {
                    // A site label needs four tokens: the comma-separated site list, a symbol, an
                    // integer position and a showValue flag; the list's entry count and the flag
                    // shape the drawing.
                    tok = new StringTokenizer(a.getLabel(), tokenDelimiter);
                    String label = tok.nextToken();
                    String symbol = tok.nextToken();
                    int start = a.getStart();
                    int end = a.getEnd();

                    int position = Integer.parseInt(tok.nextToken());
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // text hides the numbers.
                    boolean showValue = Boolean.valueOf(tok.nextToken()).booleanValue();
                    drawSiteLabel(label, showValue, a.getColor(), g2);
                } else if (a.getType() == ComponentType.Note) {
                    // A note label needs four tokens: text, integer position, font style and a
                    // direction string; the drawn text is the placeholder, anchored at x 0.
                    tok = new StringTokenizer(a.getLabel(), tokenDelimiter);
                    String letters = "Note Text";
                    String labelText = tok.nextToken();
                    int position = Integer.parseInt(tok.nextToken());
                    LabelStyle style = LabelStyle.valueOf(tok.nextToken());
                    String direction = tok.nextToken();

                    c = a.getColor();
                    g2.setColor(c);
                    // Bold, Italic, Plain and Bold_Italic pick a font two points above the base
                    // size; any other style keeps the current bold base font.
                    if (style == LabelStyle.Bold) g2.setFont(new Font("Arial", Font.BOLD, fontSize + 2));
                    else if (style == LabelStyle.Italic) g2.setFont(new Font("Arial", Font.ITALIC, fontSize + 2));
                    else if (style == LabelStyle.Plain) g2.setFont(new Font("Arial", Font.PLAIN, fontSize + 2));
                    else if (style == LabelStyle.Bold_Italic) g2.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, fontSize + 2));
                    FontMetrics fMetrics = g2.getFontMetrics();
                    // Anchor 30 units above the bar top: -(5 + 30) * 1 = -35.
                    double height = (-(barHeight / 2.0 + 30) * scale);
                    // Each angle rotates about the anchor (0, height), draws the text centered
                    // there, then rotates back by the same amount so later components are not
                    // drawn rotated. Java 2D turns positive angles clockwise on screen, so "90"
                    // uses -π/2 and reads bottom to top. An unrecognized direction draws nothing.
                    if (direction.equals("90")) {
                        g2.rotate(-Math.PI / 2, 0, height);
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                        g2.rotate(Math.PI / 2, 0, height);
                        g2.setFont(new Font("Arial", Font.BOLD, fontSize));
                    } else if (direction.equals("45")) {
                        g2.rotate(-Math.PI / 4, 0, height);
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                        g2.rotate(Math.PI / 4, 0, height);
                    } else if (direction.equals("135")) {
                        g2.rotate(-Math.PI / 4 * 3, 0, height);
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                        g2.rotate((Math.PI / 4 * 3), 0, height);
                    } else if (direction.equals("-135")) {
                        g2.rotate((Math.PI / 4 * 3), 0, height);
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                        g2.rotate(-(Math.PI / 4 * 3), 0, height);
                    } else if (direction.equals("-90")) {
                        g2.rotate(Math.PI / 2, 0, height);
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                        g2.rotate(-Math.PI / 2, 0, height);
                    } else if (direction.equals("-45")) {
                        g2.rotate(Math.PI / 4, 0, height);
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                        g2.rotate(-Math.PI / 4, 0, height);
                    } else if (direction.equals("0")) {
                        g2.drawString(letters, (float) (0 - fMetrics.stringWidth(letters) / 2.0), (float) (height + fMetrics.getHeight() / 4.0));
                    }
                    g2.setFont(new Font("Arial", Font.BOLD, fontSize));
                } else if (a.getType() == ComponentType.Line) {
                    // The whole label must be a style name: Arrow puts a head at the right end (x
                    // 20), DoubleArrow at both ends, Scale puts ticks at both ends, and any other
                    // style gives a plain line.
                    LabelStyle type = LabelStyle.valueOf(a.getLabel());
                    c = a.getColor();
                    g2.setColor(c);
                    if (type == LabelStyle.Arrow) {
                        drawArrowHead(g2, 20, -30, -100, -30);
                    } else if (type == LabelStyle.DoubleArrow) {
                        drawArrowHead(g2, -100, -30, 20, -30);
                        drawArrowHead(g2, 20, -30, -100, -30);
                    } else if (type == LabelStyle.Scale) {
                        drawScaleTick(g2, -100, -30, 20, -30);
                        drawScaleTick(g2, 20, -30, -100, -30);
                    }
                    // The shaft runs from x -100 to 20 at y -30 in unscaled pixels around the
                    // center, not bar positions, and is drawn for every line style.
                    g2.draw(new Line2D.Double(-100, -30, 20, -30));
                }
            }
        }
    }
}
