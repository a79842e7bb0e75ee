/*
 * Paints a DiagramRenderer into an offscreen image and checks the hit boxes that painting leaves
 * on each protein and annotation, then sends mouse drags through dispatchEvent. Boxes are read in
 * pixels from the canvas centre with y growing downward, so each depends both on the item's values
 * and on the dimensions and scale given to the renderer. renderer() builds the shared one-protein
 * fixture, and the drag test paints before it drags.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

public class DiagramRendererTest {

    /** A 700-residue protein, so one residue is one pixel at scale 1, with one item of each kind. */
    private static DiagramRenderer renderer(int vertical) {
        LinkedList items = new LinkedList(Arrays.asList(
                new Annotation(ComponentType.Domain, 101, 200, "Down#&%Up#&%D#&%Center#&%12", Color.cyan),
                new Annotation(ComponentType.Site, 350, 50, "340;360#&%S#&%12#&%true", Color.blue),
                new Annotation(ComponentType.Note, 350, -80, "Note#&%20#&%Italic#&%90", Color.black),
                new Annotation(ComponentType.Line, 1, 60, 701, 60, "2#&%DoubleArrow", Color.red)));
        DiagramRenderer r = new DiagramRenderer();
        r.setProteins(new LinkedList(Arrays.asList(
                new Protein(vertical, 0, false, 700, "1#&%Down#&%700#&%Up#&%30#&%12", Color.gray, items))));
        return r;
    }

    /**
     * Picks the protein or annotation hit box by the item's class; its text gives two corners
     * separated by a tab.
     */
    private static String box(Object item) {
        return (item instanceof Protein ? ((Protein) item).getHitBox() : ((Annotation) item).getHitBox()).toString();
    }

    @Test
    public void paintGivesEveryItemItsHitBoxWhereItsValuesPutIt() {
        DiagramRenderer r = renderer(100);
        r.paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
        Protein p = (Protein) r.getProteins().getFirst();
        LinkedList c = p.getComponents();
        // pixels from the canvas centre, y down; the bar is 30 high around y = -100
        assertEquals("-349,-115\t350,-85", box(p));
        // The domain over residues 101 to 200 maps to x -249 to -150 at one pixel per residue.
        assertEquals("-249,-115\t-150,-85", box(c.get(0)));
        // The line drawn at 60 lands at y -160, which is 60 above the bar's centre at -100.
        assertEquals("-349,-160\t351,-160", box(c.get(3)));
        HitBox site = ((Annotation) c.get(1)).getHitBox();
        // Residue 350 with offset 50 puts the site's lower edge at -100 - 50 = -150, with its box
        // centred on x 0.
        assertEquals(-150.0, site.getMaxY(), 0.0);
        assertEquals(0.0, site.getMinX() + site.getMaxX(), 0.0);
        // a note turned by 90 degrees is taller than wide, centred on (0, -20)
        HitBox note = ((Annotation) c.get(2)).getHitBox();
        assertTrue(note.getMaxY() - note.getMinY() > note.getMaxX() - note.getMinX());
        assertTrue(note.contains(0, -20));

        // At scale 2 every coordinate doubles, so the domain's -249 and -150 become -498 and -300,
        // and -115 and -85 become -230 and -170.
        r.setDimensions(1600, 1200, 2.0F);
        r.paint(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals("-498,-230\t-300,-170", box(c.get(0)));
    }

    @Test
    public void anUnlockedProteinCanBeDraggedALockedOneStays() {
        // renderer(0) puts the unlocked protein at vertical 0, and the locked one is added at
        // -100.
        DiagramRenderer r = renderer(0);
        Protein locked = new Protein(-100, 0, true, 700, "1#&%Down#&%700#&%Up#&%30#&%12", Color.gray, new LinkedList());
        r.getProteins().add(locked);
        r.setDimensions(800, 600, 2.0F);
        r.paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
        // The centre of the 800 by 600 canvas, pixel (400, 300), lies on the unlocked bar; moving
        // 40 right and 20 up at scale 2 is expected to shift it by 20 and 10 units.
        drag(r, 400, 300, 440, 280);
        Protein p = (Protein) r.getProteins().getFirst();
        assertEquals("20,10", p.getHorizontal() + "," + p.getVertical());
        // Pixel y 500 is 200 below the centre, that is 100 units at scale 2, where the locked
        // protein sits; dragging it must leave its position unchanged.
        drag(r, 400, 500, 500, 500);
        assertEquals("0,-100", locked.getHorizontal() + "," + locked.getVertical());
    }

    /**
     * Sends press, drag and release with button 1 in that order, so the renderer's mouse listeners
     * see one whole drag.
     */
    private static void drag(DiagramRenderer r, int x1, int y1, int x2, int y2) {
        r.dispatchEvent(new MouseEvent(r, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, MouseEvent.BUTTON1));
        r.dispatchEvent(new MouseEvent(r, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x2, y2, 0, false, MouseEvent.BUTTON1));
        r.dispatchEvent(new MouseEvent(r, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
    }
}
