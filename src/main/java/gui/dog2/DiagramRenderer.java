package gui.dog2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.batik.svggen.SVGGraphics2D;

import gui.TiffOutput;

/**
 * The diagram canvas. Draws every protein of the live list at its real position, in the look of
 * PreviewPanel, and gives each protein and annotation its hit box while painting.
 *
 * <p>Model units: a protein bar is 700 units long whatever its length, centred on its horizontal
 * offset; annotation y values and protein verticals count upwards from the canvas centre. The scale
 * turns units into pixels. Hit boxes are in pixels relative to the canvas centre, y down.</p>
 */
public final class DiagramRenderer extends JPanel {

    /** Length of every protein bar in model units. */
    private static final double BAR_LENGTH = 700.0;
    /**
     * String.split reads this as a regex. These three characters match literally, but adding |, $
     * or . would change the split.
     */
    private static final String SEPARATOR = "#&%";
    /**
     * Length in model units of the ticks under end numbers and at site positions.
     */
    private int tickLength = 5;

    /**
     * Holds Protein objects in drawing order: later ones paint over earlier ones, and presses are
     * tested from the end.
     */
    private LinkedList proteins = new LinkedList();
    private float scale = 1.0F;
    /**
     * May point past the end after a deletion, so read it only through the min rule of
     * getSelectedProtein.
     */
    private int selectedProtein;
    private int selectedY;
    private boolean previewMode;

    /** The unlocked protein being dragged, and where the drag started. */
    private Protein dragged;
    /**
     * Mouse pixels and protein position at the press. Each drag step starts from these, so
     * rounding errors do not add up.
     */
    private int dragX, dragY, dragHorizontal, dragVertical;

    public DiagramRenderer() {
        setBackground(Color.white);
        setDimensions(800, 600, 1.0F);
        addMouseListener(new CanvasMouseAdapter(this));
        addMouseMotionListener(new CanvasMouseMotionAdapter(this));
    }

    /**
     * Returns the live list; adding to it adds to the diagram.
     */
    public LinkedList getProteins() {
        return proteins;
    }

    /**
     * Replaces the list, so a list taken earlier from getProteins no longer changes the drawing.
     * The selection index is kept.
     */
    public void setProteins(LinkedList proteins) {
        this.proteins = proteins;
        repaint();
    }

    /**
     * Sets the canvas size in pixels and the scale.
     */
    public void setDimensions(int width, int height, float scale) {
        this.scale = scale;
        resize(width, height);
        updateView();
    }

    public float getScale() {
        return scale;
    }

    public void increaseScale() {
        // Rounds to tenths, then adds 0.1: 1.0 gives 1.1, and a halved 0.05 snaps up to 0.2.
        scale = Math.round(scale * 10.0F + 1.0F) / 10.0F;
    }

    /**
     * Steps down by 0.1 to 0.1, then halves, so each call changes the scale.
     */
    public void decreaseScale() {
        // At 0.1, one more step of 0.1 would give 0, so below 0.15 it halves instead: 0.2, 0.1,
        // 0.05, 0.025.
        scale = scale > 0.15F ? Math.round(scale * 10.0F - 1.0F) / 10.0F : scale / 2.0F;
    }

    public void zoomIn() {
        // The old scale is kept so the canvas grows by new over old: 1.0 to 1.1 turns 800 by 600
        // into 880 by 660.
        float old = scale;
        increaseScale();
        zoom(scale / old);
    }

    public void zoomOut() {
        float old = scale;
        decreaseScale();
        zoom(scale / old);
    }

    /** Grows or shrinks the canvas with the scale. */
    private void zoom(float ratio) {
        // The canvas grows and shrinks with the drawing, which scales about the centre, so nothing
        // is pushed outside it.
        resize(Math.round(getWidth() * ratio), Math.round(getHeight() * ratio));
        updateView();
    }

    /**
     * The selected protein. Deleting the selected last protein leaves the index past the end, and
     * the new last protein then stands for it.
     */
    public Protein getSelectedProtein() {
        // An empty list gives index -1 here, and get then throws IndexOutOfBoundsException.
        return (Protein) proteins.get(Math.min(selectedProtein, proteins.size() - 1));
    }

    public void setSelectedProtein(int index) {
        selectedProtein = index;
        repaint();
    }

    /** The vertical position of the selected protein, the reference for new ones. */
    public void setSelectedY(int vertical) {
        // Only this and a drag of the selected protein change it; selecting by index leaves it as
        // it was.
        selectedY = vertical;
    }

    /**
     * The reference vertical position: that of the selected protein.
     */
    public int getTopY() {
        return selectedY;
    }

    /** A preview shows the diagram without the selection mark. */
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        repaint();
    }

    /** Scrolls back to the centre of the canvas. */
    public void resetView() {
        // Revalidates first so the size reaches any enclosing viewport. A 1600-wide canvas in an
        // 800-wide view scrolls to x 400.
        updateView();
        Rectangle visible = getVisibleRect();
        scrollRectToVisible(new Rectangle((getWidth() - visible.width) / 2, (getHeight() - visible.height) / 2,
                visible.width, visible.height));
    }

    /**
     * Sets the canvas size in pixels, as its size and preferred size.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void resize(int width, int height) {
        // A scroll pane's layout reads the preferred size; without it, the next layout would undo
        // this size.
        super.resize(width, height);
        setPreferredSize(new Dimension(width, height));
    }

    public void updateView() {
        revalidate();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        drawDiagram((Graphics2D) g, getWidth(), getHeight(), scale, true);
    }

    /**
     * Draws the diagram centred in a w by h area at the given scale. Hit boxes are only set when
     * drawing on the canvas itself.
     */
    private void drawDiagram(Graphics2D g2, int w, int h, float s, boolean setBoxes) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        AffineTransform saved = g2.getTransform();
        // Translate before scale, so model x lands at w/2 + s*x: model 0 stays at the centre and
        // scaling is about it.
        g2.translate(w / 2, h / 2);
        g2.scale(s, s);
        for (int i = 0; i < proteins.size(); i++) {
            Protein p = (Protein) proteins.get(i);
            drawProtein(g2, p, s, setBoxes);
            // the frame goes where getSelectedProtein points
            if (setBoxes && !previewMode && i == Math.min(selectedProtein, proteins.size() - 1)) {
                // Drawn after its protein, so it reads the hit box that drawProtein has just set.
                drawSelection(g2, p, s);
            }
        }
        // Restores the transform so Swing's later painting is neither shifted nor scaled.
        g2.setTransform(saved);
    }

    /** x of a residue position, in model units. */
    private static double positionX(Protein p, double position) {
        // Position end/2 sits on the offset and position end 350 units to its right. End 100 and
        // offset 0 put 1 at -343 and 100 at 350. An end of 0 gives an infinite or NaN x.
        return p.getHorizontal() + (position - p.getEnd() / 2.0) * BAR_LENGTH / p.getEnd();
    }

    private static HitBox box(Rectangle2D r, float s) {
        // Model units times the scale give pixels from the canvas centre, the frame used by
        // handleMousePressed.
        return new HitBox(r.getMinX() * s, r.getMinY() * s, r.getMaxX() * s, r.getMaxY() * s);
    }

    private static int toInt(String text) {
        // Spaces around a number are allowed. Blank or non-numeric text throws
        // NumberFormatException, here during painting.
        return Integer.parseInt(text.trim());
    }

    private void drawProtein(Graphics2D g2, Protein p, float s, boolean setBoxes) {
        // start, start direction, end, end direction, height, font size
        String[] config = p.getDescriptor().split(SEPARATOR);
        // split drops trailing empty fields, so all six fields must be present and the last one
        // must not be empty.
        double height = toInt(config[4]);
        Font font = new Font("Arial", Font.BOLD, toInt(config[5]));
        // Model y counts up and screen y down, hence the minus.
        double base = -p.getVertical();
        // The bar always spans residue 1 to getEnd; the start and end fields are only the printed
        // numbers.
        double x1 = positionX(p, 1);
        double x2 = positionX(p, p.getEnd());

        Rectangle2D.Double bar = new Rectangle2D.Double(x1, base - height / 2.0, x2 - x1, height);
        // white along the middle and full colour at both edges, as in PreviewPanel
        g2.setPaint(new GradientPaint(0.0F, (float) base, Color.white, 0.0F, (float) (base + height / 2.0), p.getColor(), true));
        g2.fill(bar);
        g2.setColor(Color.black);
        g2.draw(bar);
        drawEndLabel(g2, font, x1, base, height, config[1], config[0]);
        drawEndLabel(g2, font, x2, base, height, config[3], config[2]);
        if (setBoxes) {
            // Only the bar is hit-tested, not its end numbers or annotations.
            p.setHitBox(box(bar, s));
        }

        LinkedList components = p.getComponents();
        for (int i = 0; i < components.size(); i++) {
            Annotation a = (Annotation) components.get(i);
            Rectangle2D bounds = null;
            // A type that matches none of these branches draws nothing and gets no hit box.
            if (a.getType() == ComponentType.Domain) {
                bounds = drawDomain(g2, p, a, font, base, height);
            } else if (a.getType() == ComponentType.Site) {
                bounds = drawSite(g2, p, a, base, height);
            } else if (a.getType() == ComponentType.Note) {
                bounds = drawNote(g2, p, a, base);
            } else if (a.getType() == ComponentType.Line) {
                bounds = drawLine(g2, p, a, base);
            }
            if (setBoxes && bounds != null) {
                a.setHitBox(box(bounds, s));
            }
        }
    }

    /**
     * Down puts the number below the bar, Up above it, anything else (Hide) draws nothing.
     */
    private void drawEndLabel(Graphics2D g2, Font font, double x, double base, double height, String direction, String text) {
        g2.setColor(Color.black);
        g2.setFont(font);
        FontMetrics fm = g2.getFontMetrics();
        float tx = (float) (x - fm.stringWidth(text) / 2.0);
        // Text sits 2 units past the tick. Below, the ascent is added so its top meets the gap;
        // above, the descent is subtracted so its tails clear it.
        if (direction.equals(LabelStyle.Down.name())) {
            g2.draw(new Line2D.Double(x, base + height / 2.0, x, base + height / 2.0 + tickLength));
            g2.drawString(text, tx, (float) (base + height / 2.0 + tickLength + 2.0 + fm.getAscent()));
        } else if (direction.equals(LabelStyle.Up.name())) {
            g2.draw(new Line2D.Double(x, base - height / 2.0, x, base - height / 2.0 - tickLength));
            g2.drawString(text, tx, (float) (base - height / 2.0 - tickLength - 2.0 - fm.getDescent()));
        }
    }

    /**
     * Label: start direction, end direction, name, name alignment, font size.
     */
    private Rectangle2D drawDomain(Graphics2D g2, Protein p, Annotation a, Font endFont, double base, double height) {
        String[] label = a.getLabel().split(SEPARATOR);
        double x1 = positionX(p, a.getStart());
        double x2 = positionX(p, a.getEnd());
        // Min and abs keep the width positive when start is after end; the end numbers still go at
        // their own x.
        Rectangle2D.Double rect = new Rectangle2D.Double(Math.min(x1, x2), base - height / 2.0, Math.abs(x2 - x1), height);
        g2.setPaint(new GradientPaint(0.0F, (float) base, Color.white, 0.0F, (float) (base + height / 2.0), a.getColor(), true));
        g2.fill(rect);
        g2.setColor(Color.black);
        g2.draw(rect);
        drawEndLabel(g2, endFont, x1, base, height, label[0], String.valueOf(a.getStart()));
        drawEndLabel(g2, endFont, x2, base, height, label[1], String.valueOf(a.getEnd()));

        String name = label[2].trim();
        g2.setFont(new Font("Arial", Font.BOLD, toInt(label[4])));
        FontMetrics fm = g2.getFontMetrics();
        float tx = (float) ((x1 + x2) / 2.0 - fm.stringWidth(name) / 2.0);
        // An alignment other than Up, Center or Down leaves the name undrawn.
        if (label[3].equals(LabelStyle.Up.name())) {
            g2.drawString(name, tx, (float) (base - height / 2.0 - 4.0));
        } else if (label[3].equals(LabelStyle.Center.name())) {
            // Adding half the ascent and subtracting half the descent centres the glyphs on the
            // bar's middle line.
            g2.drawString(name, tx, (float) (base + fm.getAscent() / 2.0 - fm.getDescent() / 2.0));
        } else if (label[3].equals(LabelStyle.Down.name())) {
            g2.drawString(name, tx, (float) (base + height / 2.0 + 2.0 + fm.getAscent()));
        }
        return rect;
    }

    /**
     * Label: positions separated by ';', text, font size, show positions. The text is centred on
     * x = start, with its foot at y = end above the bar (or its head at end below it for a negative
     * end), and each position is joined to it by a tick and a line.
     */
    private Rectangle2D drawSite(Graphics2D g2, Protein p, Annotation a, double base, double height) {
        String[] label = a.getLabel().split(SEPARATOR);
        // Empty fields are skipped: "12;;30;" gives 12 and 30.
        String[] fields = label[0].split(";");
        int[] positions = new int[fields.length];
        int count = 0;
        for (String field : fields) {
            if (!field.trim().equals("")) {
                positions[count++] = toInt(field);
            }
        }
        positions = Arrays.copyOf(positions, count);
        // Sorted so that, with two positions, the left one joins the left edge of the text.
        Arrays.sort(positions);
        String text = label[1];
        // Only "true", in any case, shows the numbers; anything else hides them.
        boolean showPosition = Boolean.valueOf(label[3].trim());

        g2.setFont(new Font("Arial", Font.BOLD, toInt(label[2])));
        FontMetrics fm = g2.getFontMetrics();
        double textWidth = fm.stringWidth(text);
        double x = positionX(p, a.getStart());
        // End is the text's distance from the bar's middle: 30 puts the foot of the text 30 units
        // above it, and a negative end puts the text below.
        boolean above = a.getEnd() >= 0;
        double sign = above ? -1.0 : 1.0;
        double edge = base + sign * height / 2.0;
        // the side of the text that faces the bar
        double foot = base - a.getEnd();
        Rectangle2D.Double bounds = above
                ? new Rectangle2D.Double(x - textWidth / 2.0, foot - fm.getHeight(), textWidth, fm.getHeight())
                : new Rectangle2D.Double(x - textWidth / 2.0, foot, textWidth, fm.getHeight());

        g2.setColor(Color.black);
        // Position numbers use a fixed size of 10, which is why the label font is set again before
        // the text is drawn.
        g2.setFont(new Font("Arial", Font.BOLD, 10));
        for (int i = 0; i < positions.length; i++) {
            double sx = positionX(p, positions[i]);
            double tick = edge + sign * tickLength;
            g2.draw(new Line2D.Double(sx, edge, sx, tick));
            // two sites join the near edges of the text, others its middle
            double jx = x;
            if (positions.length == 2) {
                jx = i == 0 ? x - textWidth / 2.0 : x + textWidth / 2.0;
            }
            g2.draw(new Line2D.Double(sx, tick, jx, foot));
            if (showPosition) {
                String number = String.valueOf(positions[i]);
                // Numbers sit 2 units right of the tick. Above the bar, the baseline is 2 units
                // over the edge; below it, the top of the number is at the edge.
                g2.drawString(number, (float) (sx + 2.0), (float) (above ? edge - 2.0 : edge + g2.getFontMetrics().getAscent()));
            }
        }
        g2.setColor(a.getColor());
        g2.setFont(new Font("Arial", Font.BOLD, toInt(label[2])));
        g2.drawString(text, (float) bounds.x, (float) (bounds.y + fm.getAscent()));
        // Only the text box is returned, so a click on the lines or numbers misses the site.
        return bounds;
    }

    /**
     * Label: text, font size, style, angle. The text is centred on (start, end) and turned by the
     * angle, counter-clockwise for positive angles.
     */
    private Rectangle2D drawNote(Graphics2D g2, Protein p, Annotation a, double base) {
        String[] label = a.getLabel().split(SEPARATOR);
        String text = label[0];
        int size = toInt(label[1]);
        // Bold is used both for Bold and for any unknown style name.
        int style = Font.BOLD;
        if (label[2].equals(LabelStyle.Italic.name())) {
            style = Font.ITALIC;
        } else if (label[2].equals(LabelStyle.Plain.name())) {
            style = Font.PLAIN;
        } else if (label[2].equals(LabelStyle.Bold_Italic.name())) {
            style = Font.BOLD | Font.ITALIC;
        }
        // Negated because Java2D turns clockwise on screen for positive angles; 90 makes the text
        // read upwards.
        double angle = -Math.toRadians(toInt(label[3]));
        double x = positionX(p, a.getStart());
        double y = base - a.getEnd();

        g2.setColor(a.getColor());
        g2.setFont(new Font("Arial", style, size));
        FontMetrics fm = g2.getFontMetrics();
        double width = fm.stringWidth(text);
        // A quarter of the line height below y roughly centres the text on the point.
        double baseline = y + fm.getHeight() / 4.0;
        AffineTransform saved = g2.getTransform();
        g2.rotate(angle, x, y);
        g2.drawString(text, (float) (x - width / 2.0), (float) baseline);
        g2.setTransform(saved);
        Rectangle2D.Double rect = new Rectangle2D.Double(x - width / 2.0, baseline - fm.getAscent(), width, fm.getHeight());
        // The hit box is the upright box around the turned text, so it is larger than the text at
        // angles between the axes.
        return AffineTransform.getRotateInstance(angle, x, y).createTransformedShape(rect).getBounds2D();
    }

    /**
     * Label: weight, style (Line, Arrow, DoubleArrow or Scale). The line runs from (start, end)
     * to (innerStart, innerEnd); an arrow points at the second end.
     */
    private Rectangle2D drawLine(Graphics2D g2, Protein p, Annotation a, double base) {
        String[] label = a.getLabel().split(SEPARATOR);
        double x1 = positionX(p, a.getStart());
        double y1 = base - a.getEnd();
        double x2 = positionX(p, a.getInnerStart());
        double y2 = base - a.getInnerEnd();
        Stroke stroke = g2.getStroke();
        g2.setStroke(new BasicStroke(toInt(label[0])));
        g2.setColor(a.getColor());
        g2.draw(new Line2D.Double(x1, y1, x2, y2));
        String style = label[1];
        // Any other style name draws a plain line.
        if (style.equals(LabelStyle.Arrow.name())) {
            drawArrowHead(g2, x2, y2, x1, y1);
        } else if (style.equals(LabelStyle.DoubleArrow.name())) {
            drawArrowHead(g2, x2, y2, x1, y1);
            drawArrowHead(g2, x1, y1, x2, y2);
        } else if (style.equals(LabelStyle.Scale.name())) {
            drawScaleTick(g2, x1, y1, x2, y2);
            drawScaleTick(g2, x2, y2, x1, y1);
        }
        g2.setStroke(stroke);
        // A purely horizontal or vertical line gives a box of zero height or zero width.
        return new Rectangle2D.Double(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Two wings 10 units back from the tip towards the other end, spread by a third. The Line
     * dialog lets both ends be one point, which the 1e-9 keeps from giving NaN.
     */
    private static void drawArrowHead(Graphics2D g2, double tipX, double tipY, double fromX, double fromY) {
        double mag = Math.max(Math.hypot(fromX - tipX, fromY - tipY), 1e-9);
        // A unit vector towards the other end, times 10. With tip (0,0) and from (100,0), the
        // wings end at (10, 3.3) and (10, -3.3).
        double dx = (fromX - tipX) / mag * 10.0;
        double dy = (fromY - tipY) / mag * 10.0;
        GeneralPath path = new GeneralPath();
        path.moveTo(tipX, tipY);
        path.lineTo(tipX + dx - dy / 3.0, tipY + dy + dx / 3.0);
        path.moveTo(tipX, tipY);
        path.lineTo(tipX + dx + dy / 3.0, tipY + dy - dx / 3.0);
        g2.draw(path);
    }

    /** A 12-unit tick across the line at its first end; 1e-9 as in drawArrowHead. */
    private static void drawScaleTick(Graphics2D g2, double x, double y, double otherX, double otherY) {
        double mag = Math.max(Math.hypot(otherX - x, otherY - y), 1e-9);
        // The normal is 6 units long. For a line along x it is (0, 6), so the tick runs from y-6
        // to y+6.
        double nx = -(otherY - y) / mag * 6.0;
        double ny = (otherX - x) / mag * 6.0;
        g2.draw(new Line2D.Double(x - nx, y - ny, x + nx, y + ny));
    }

    /** A dashed frame around the selected protein's bar. */
    private void drawSelection(Graphics2D g2, Protein p, float s) {
        HitBox box = p.getHitBox();
        // Hit boxes are in pixels; dividing by s brings them back to the model units of the
        // current transform.
        double height = (box.getMaxY() - box.getMinY()) / s;
        Stroke stroke = g2.getStroke();
        g2.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0F, new float[]{4.0F, 4.0F}, 0.0F));
        g2.setColor(Color.red);
        g2.draw(new Rectangle2D.Double(box.getMinX() / s - 4.0, box.getMinY() / s - 4.0,
                (box.getMaxX() - box.getMinX()) / s + 8.0, height + 8.0));
        g2.setStroke(stroke);
    }

    /**
     * Draws the diagram into a width by height image file. The picture of the canvas is scaled to
     * fit, so twice the canvas size gives the same picture at twice the resolution. Formats: JPG,
     * PNG, TIFF300dpi, TIFF600dpi and SVG. Returns false when the file could not be written.
     */
    public boolean exportImage(int width, int height, String path, String format) {
        // Fit keeps the aspect ratio: an 800 by 600 canvas exported at 1600 by 1600 uses min(2,
        // 2.67) = 2, centred.
        float fit = Math.min(width / (float) getWidth(), height / (float) getHeight());
        try {
            if (format.equals("SVG")) {
                SVGGraphics2D svg = new SVGGraphics2D(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .getDOMImplementation().createDocument("http://www.w3.org/2000/svg", "svg", null));
                svg.setSVGCanvasSize(new Dimension(width, height));
                svg.setColor(Color.white);
                svg.fillRect(0, 0, width, height);
                // setBoxes is false, so an export at another scale leaves the canvas hit boxes as
                // they were.
                drawDiagram(svg, width, height, scale * fit, false);
                try (Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8")) {
                    // True makes Batik write styles as CSS style attributes.
                    svg.stream(out, true);
                }
                return true;
            }
            // RGB without alpha, which the JPEG writer needs; the white fill gives the background.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setColor(Color.white);
            g2.fillRect(0, 0, width, height);
            drawDiagram(g2, width, height, scale * fit, false);
            g2.dispose();
            // A format name not listed here writes no file.
            if (format.equals("JPG")) {
                ImageIO.write(image, "jpg", new File(path));
            } else if (format.equals("PNG")) {
                ImageIO.write(image, "png", new File(path));
            } else if (format.equals("TIFF300dpi")) {
                new TiffOutput(image, path, 300);
            } else if (format.equals("TIFF600dpi")) {
                new TiffOutput(image, path, 600);
            }
        } catch (IOException | javax.xml.parsers.ParserConfigurationException ex) {
            Logger.getLogger(DiagramRenderer.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

    /** A press on an unlocked protein's bar starts dragging it. */
    static void handleMousePressed(DiagramRenderer canvas, MouseEvent e) {
        // Cleared first, so a missed or non-left press never moves the previously dragged protein.
        canvas.dragged = null;
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        // Pixels from the canvas centre, the frame in which hit boxes are stored.
        int x = e.getX() - canvas.getWidth() / 2;
        int y = e.getY() - canvas.getHeight() / 2;
        // Tested from the end: the last protein drawn is on top and wins.
        for (int i = canvas.proteins.size() - 1; i >= 0; i--) {
            Protein p = (Protein) canvas.proteins.get(i);
            if (p.getHitBox() != null && p.getHitBox().contains(x, y)) {
                if (!p.getLocked()) {
                    canvas.dragged = p;
                    canvas.dragX = e.getX();
                    canvas.dragY = e.getY();
                    canvas.dragHorizontal = p.getHorizontal();
                    canvas.dragVertical = p.getVertical();
                }
                // A locked protein still takes the press, so a protein beneath it is not dragged
                // instead.
                return;
            }
        }
    }

    static void handleMouseDragged(DiagramRenderer canvas, MouseEvent e) {
        Protein p = canvas.dragged;
        if (p == null) {
            return;
        }
        // Pixel offsets divided by the scale give model units, and y is subtracted because model y
        // counts up. At scale 2, 40 right and 20 down give horizontal +20 and vertical -10.
        p.setHorizontal(canvas.dragHorizontal + Math.round((e.getX() - canvas.dragX) / canvas.scale));
        p.setVertical(canvas.dragVertical - Math.round((e.getY() - canvas.dragY) / canvas.scale));
        // Keeps the reference height for new proteins in step with the selected protein as it
        // moves.
        if (p == canvas.getSelectedProtein()) {
            canvas.selectedY = p.getVertical();
        }
        canvas.repaint();
    }

    static void handleMouseReleased(DiagramRenderer canvas, MouseEvent e) {
        canvas.dragged = null;
    }
}
