/*
 * Drives the DOG diagram editor frame through its static action handlers, then checks the protein
 * model, the component list and the window that result. The tests cover adding items, saving and
 * reopening, drag-and-drop, list editing and reordering, rejected files, mouse selection, zoom and
 * canvas size, save prompts, and the tool and help windows. A handler blocks while the modal
 * dialog it opened is showing. Each test therefore first queues answers with answer, whose timer
 * acts on each newly shown dialog, and then calls the handlers inside onEdt. sampleProject
 * supplies a known starting diagram.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class DOGFrameTest {

    /** Handles the next dialogs that show, one action each, from a timer on the event thread. */
    @SafeVarargs
    static void answer(final Consumer<JDialog>... actions) {
        // Actions are taken in the order given, one per shown dialog. The seen set compares
        // windows by identity, so a dialog that is still visible after being handled is not
        // answered a second time.
        final LinkedList<Consumer<JDialog>> queue = new LinkedList<>(Arrays.asList(actions));
        final Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        final Timer timer = new Timer(50, null);
        // With coalescing off, ticks that queue up while a modal dialog's loop is busy are each
        // delivered instead of being merged into one.
        timer.setCoalesce(false);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (!queue.isEmpty() && w instanceof JDialog && w.isShowing() && seen.add(w)) {
                    // The timer stops itself as it hands out the last action, so no poller
                    // outlives the test. If fewer dialogs appear than there are actions, it keeps
                    // polling until the test times out.
                    if (queue.size() == 1) {
                        timer.stop();
                    }
                    queue.poll().accept((JDialog) w);
                    // Only one dialog is handled per tick, so a dialog opened by an action is
                    // picked up on a later tick.
                    return;
                }
            }
        });
        timer.start();
    }

    static void onEdt(Runnable r) throws Exception {
        // invokeAndWait returns only after the handlers, and every modal dialog they open, have
        // finished. The asserts that follow therefore see the final state. It throws if it is
        // called from the event thread itself.
        SwingUtilities.invokeAndWait(r);
    }

    /** Finds a component of the given class, or a button with the given text, inside c. */
    static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // The cast to AbstractButton runs only when text is given, so a text must never be
            // passed with a type that is not a button.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void press(Container c, String text) {
        // Fails with a NullPointerException when no button carries that text.
        find(c, AbstractButton.class, text).doClick();
    }

    static String message(JDialog d) {
        // Needs a dialog that contains a JOptionPane, such as a message box or a confirmation.
        return String.valueOf(find(d, JOptionPane.class, null).getMessage());
    }

    static Consumer<JDialog> choose(String path) {
        return d -> {
            JFileChooser fc = find(d, JFileChooser.class, null);
            fc.setSelectedFile(new File(path));
            // approveSelection acts as if the user had pressed the approve button, so the chooser
            // closes with that file as its result.
            fc.approveSelection();
        };
    }

    /** A project with a protein (domain 10..20, site, note) and a second protein at -100. */
    static String sampleProject() throws Exception {
        // Label fields are joined by "#&%". The domain spans 10..20, the site sits at 50, and the
        // note spans 50..80.
        LinkedList first = new LinkedList(Arrays.asList(
                new Annotation(ComponentType.Domain, 10, 20, "Down#&%Down#&%A#&%Center#&%12", Color.cyan),
                new Annotation(ComponentType.Site, 50, 50, "50#&%S#&%12#&%true", Color.blue),
                new Annotation(ComponentType.Note, 50, 80, "Title#&%20#&%Bold#&%0", Color.black)));
        LinkedList proteins = new LinkedList(Arrays.asList(
                new Protein(0, 0, true, 100, "1#&%Down#&%100#&%Down#&%30#&%12", Color.gray, first),
                new Protein(-100, 0, false, 200, "1#&%Up#&%200#&%Hide#&%20#&%12", Color.red, new LinkedList())));
        File f = File.createTempFile("dog", ".xml");
        f.deleteOnExit();
        // Saved at 800×600 and scale 1.0, the values the zoom and canvas tests start from.
        new XmlDocumentParser(f.getPath()).save(new DiagramModel(800, 600, 1.0F, proteins));
        return f.getPath();
    }

    @Test(timeout = 30000)
    public void startsEmptyAndAddsEveryItemWhereItsValuesPutIt() throws Exception {
        final DOGFrame frame = new DOGFrame();
        // Answers the five add dialogs in the order their handlers run: a protein ending at 300, a
        // domain from 50 to 150, sites at 200, 230 and 250, a note, and a line left at its
        // defaults.
        answer(d -> {
            PropertiesDialog p = (PropertiesDialog) d;
            p.endField.setText("300");
            press(p, "OK");
        }, d -> {
            DomainDialog p = (DomainDialog) d;
            p.startPositionField.setText("50");
            p.endPositionField.setText("150");
            p.nameField.setText("Kinase");
            press(p, "OK");
        }, d -> {
            SiteDialog p = (SiteDialog) d;
            p.positionField.setText("200;230;250");
            p.textField.setText("P");
            press(p, "OK");
        }, d -> {
            ((NoteDialog) d).textField.setText("Title");
            press(d, "OK");
        }, d -> press(d, "OK"));
        onEdt(() -> {
            DOGFrame.addProteinActionPerformed(frame, null);
            DOGFrame.addDomainActionPerformed(frame, null);
            DOGFrame.addSiteActionPerformed(frame, null);
            DOGFrame.addNoteActionPerformed(frame, null);
            DOGFrame.addLineActionPerformed(frame, null);
        });
        Protein p = (Protein) frame.canvas.getProteins().getFirst();
        assertEquals(300, p.getEnd());
        LinkedList c = p.getComponents();
        assertEquals("50..150", ((Annotation) c.get(0)).getStart() + ".." + ((Annotation) c.get(0)).getEnd());
        // a site's text sits over the middle of its outermost positions, a note over the middle
        assertEquals(225, ((Annotation) c.get(1)).getStart());
        // 150 is half of the protein end of 300.
        assertEquals(150, ((Annotation) c.get(2)).getStart());
        assertEquals(ComponentType.Line, ((Annotation) c.get(3)).getType());
        // One protein row plus four annotation rows gives five list entries.
        assertEquals(5, frame.listModel.size());
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void savedProjectOpensAgainWithTheSameDiagram() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        assertEquals(2, frame.canvas.getProteins().size());
        // After loading, the preview panel's shared protein carries the first protein's
        // descriptor.
        assertEquals(PreviewPanel.protein.getDescriptor(), ((Protein) frame.canvas.getProteins().getFirst()).getDescriptor());
        File dir = Files.createTempDirectory("dog").toFile();
        final String base = new File(dir, "saved").getPath();
        final String[] asked = new String[1];
        // The first Save As picks "saved" with no extension and the dialog that follows is closed.
        // The second Save As picks "saved.xml", which the first save has created, so the overwrite
        // question appears; its text is captured and answered Yes, and the dialog after it is
        // closed.
        answer(choose(base), JDialog::dispose, choose(base + ".xml"), d -> {
            asked[0] = message(d);
            press(d, "Yes");
        }, JDialog::dispose);
        onEdt(() -> {
            DOGFrame.zoomInActionPerformed(frame, null);
            DOGFrame.saveAsActionPerformed(frame, null);
            DOGFrame.saveAsActionPerformed(frame, null);
        });
        assertTrue(asked[0].contains("already exists"));
        String saved = new String(Files.readAllBytes(new File(base + ".xml").toPath()));

        final DOGFrame second = new DOGFrame();
        answer(choose(base + ".xml"));
        onEdt(() -> DOGFrame.openProjectActionPerformed(second, null));
        // The zoom set before saving comes back on reopening. Saving the reopened diagram must
        // then produce the same bytes as the first save.
        assertEquals(frame.canvas.getScale(), second.canvas.getScale(), 0.0F);
        assertEquals(frame.canvas.getWidth(), second.canvas.getWidth());
        new XmlDocumentParser(base + "2.xml").save(new DiagramModel(second.canvas.getWidth(), second.canvas.getHeight(),
                second.canvas.getScale(), second.canvas.getProteins()));
        assertEquals(saved, new String(Files.readAllBytes(new File(base + "2.xml").toPath())));

        // the project's folder is gone: Save says so
        File gone = new File(dir, "gone");
        gone.mkdir();
        // This frame is bound to a path inside a folder that is deleted before Save, so the save
        // fails and the message it shows is captured.
        final DOGFrame third = new DOGFrame(new File(gone, "p.xml").getPath());
        answer(d -> {
            asked[0] = message(d);
            d.dispose();
        });
        third.canvas.getProteins().addAll(frame.canvas.getProteins());
        gone.delete();
        onEdt(() -> DOGFrame.saveProjectActionPerformed(third, null));
        assertEquals(new File(gone, "p.xml").getPath() + " could not be saved.", asked[0]);
        third.dispose();
        frame.dispose();
        second.dispose();
    }

    @Test(timeout = 30000)
    public void droppedProjectFilesAreOpened() throws Exception {
        final DOGFrame frame = new DOGFrame();
        final java.util.List<File> files = Arrays.asList(new File(sampleProject()));
        // The event subclass supplies a file list holding the sample project and makes accepting
        // and completing the drop do nothing, so frame.drop runs without a real drag.
        final DropTargetDropEvent drop = new DropTargetDropEvent(new DropTarget(frame, frame).getDropTargetContext(),
                new Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public Transferable getTransferable() {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[]{DataFlavor.javaFileListFlavor};
                    }

                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        return DataFlavor.javaFileListFlavor.equals(flavor);
                    }

                    public Object getTransferData(DataFlavor flavor) {
                        return files;
                    }
                };
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public void acceptDrop(int action) {
            }

            public void dropComplete(boolean success) {
            }
        };
        frame.drop(drop);
        assertEquals(2, frame.canvas.getProteins().size());
        // A dropped project becomes the frame's current file, shown at the end of the title.
        assertTrue(frame.getTitle().endsWith(files.get(0).getAbsolutePath()));
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void listEditDuplicateMoveDownAndDelete() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        final Protein p = (Protein) frame.canvas.getProteins().getFirst();
        final String[] shown = new String[1];
        answer(d -> {
            DomainDialog dd = (DomainDialog) d;
            shown[0] = dd.startPositionField.getText() + ".." + dd.endPositionField.getText();
            dd.nameField.setText("B");
            press(dd, "OK");
        });
        onEdt(() -> {
            // Row 0 of the list is the protein and row 1 is its domain.
            frame.componentList.setSelectedIndex(1);
            DOGFrame.listEditActionPerformed(frame, null);
            frame.componentList.setSelectedIndex(1);
            DOGFrame.duplicateActionPerformed(frame, null);
        });
        // The edit dialog shows the domain's stored range. The duplicate is expected 30 further
        // along, so 10..20 becomes 40..50.
        assertEquals("10..20", shown[0]);
        Annotation copy = (Annotation) p.getComponents().getLast();
        assertEquals("B", copy.getLabel().split("#&%")[2]);
        assertEquals("40..50", copy.getStart() + ".." + copy.getEnd());

        Object site = p.getComponents().get(1);
        frame.componentList.setSelectedIndex(1);
        // After the duplicate the annotations are domain, site, note and copy; moving row 1 (the
        // domain) down puts the site first.
        DOGFrame.moveDownActionPerformed(frame, null);
        assertEquals(site, p.getComponents().get(0));

        frame.componentList.setSelectedIndex(0);
        // Row 0 is the protein row, so this duplicates the whole protein, and the copy is appended
        // after the other proteins.
        DOGFrame.duplicateActionPerformed(frame, null);
        assertEquals(-100, ((Protein) frame.canvas.getProteins().getLast()).getVertical());
        frame.componentList.setSelectedIndex(2);
        // Row 2 is now the domain, so the first protein's annotations go from 4 to 3.
        DOGFrame.deleteActionPerformed(frame, null);
        assertEquals(3, p.getComponents().size());
        frame.componentList.setSelectedIndex(0);
        // Deleting row 0 removes the first protein. The empty second protein and the copy remain,
        // and the copy holds four annotations, giving 2 + 4 list rows.
        DOGFrame.deleteActionPerformed(frame, null);
        assertEquals(2, frame.canvas.getProteins().size());
        assertEquals(frame.canvas.getProteins().size() + 4, frame.listModel.size());
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void moveUpSwapsTheAnnotationWithTheOneBeforeIt() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        final Protein p = (Protein) frame.canvas.getProteins().getFirst();
        final LinkedList before = new LinkedList(p.getComponents());
        // moveUpItem is private, so it is read by reflection; clicking it goes through the
        // listener registered on it.
        java.lang.reflect.Field item = DOGFrame.class.getDeclaredField("moveUpItem");
        item.setAccessible(true);
        final AbstractButton up = (AbstractButton) item.get(frame);
        onEdt(() -> {
            // the note (third annotation) moves up once; the protein row and the first annotation stay
            frame.componentList.setSelectedIndex(3);
            up.doClick();
            frame.componentList.setSelectedIndex(0);
            up.doClick();
            frame.componentList.setSelectedIndex(1);
            up.doClick();
        });
        // The note, at index 2 before the click, now precedes the site that was at index 1.
        assertEquals(Arrays.asList(before.get(0), before.get(2), before.get(1)), p.getComponents());
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void openingARejectedProjectKeepsTheProjectAndItsPath() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        final String title = frame.getTitle();
        final File old = new File(sampleProject());
        // Changing the version marker turns the file into one that the frame refuses to open.
        final String text = new String(Files.readAllBytes(old.toPath())).replace("DOG 2.0", "DOG 1.0");
        Files.write(old.toPath(), text.getBytes());
        final String[] shown = new String[1];
        // The answers are: No to saving first, the rewritten file in the chooser, capture of the
        // rejection message, and closing the dialog shown after the later Save.
        answer(d -> press(d, "No"), choose(old.getPath()), d -> {
            shown[0] = message(d);
            d.dispose();
        }, JDialog::dispose);
        onEdt(() -> {
            DOGFrame.openProjectActionPerformed(frame, null);
            DOGFrame.saveProjectActionPerformed(frame, null);
        });
        assertTrue(shown[0].endsWith("not a DOG 2.0 project or has been corrupted."));
        assertEquals(title, frame.getTitle());
        assertEquals(2, frame.canvas.getProteins().size());
        // The failed open must leave the project bound to its own path. Save therefore writes to
        // the original file, the rejected file keeps its rewritten text, and the title and both
        // proteins stay as they were.
        assertEquals(text, new String(Files.readAllBytes(old.toPath())));
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void clickSelectsAndDoubleClickEdits() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        // Painting once fills in the hit boxes that the mouse handlers read.
        frame.canvas.paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
        Protein second = (Protein) frame.canvas.getProteins().getLast();
        HitBox box = second.getHitBox();
        // The test adds half of the 800×600 canvas, 400 and 300, to turn a hit-box centre into a
        // point on the canvas.
        int x = (int) (box.getMinX() + box.getMaxX()) / 2 + 400;
        int y = (int) (box.getMinY() + box.getMaxY()) / 2 + 300;
        DOGFrame.canvasMousePressed(frame, new MouseEvent(frame.canvas, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
        assertEquals(second, frame.canvas.getSelectedProtein());
        // Rows 0 to 3 hold the first protein and its three annotations, so the second protein is
        // row 4.
        assertEquals(4, frame.componentList.getSelectedIndex());

        HitBox note = ((Annotation) ((Protein) frame.canvas.getProteins().getFirst()).getComponents().get(2)).getHitBox();
        // A click count of 2 makes this a double click, placed 2 pixels inside the corner of the
        // note's box.
        final MouseEvent twice = new MouseEvent(frame.canvas, MouseEvent.MOUSE_CLICKED, 0, 0,
                (int) note.getMinX() + 402, (int) note.getMinY() + 302, 2, false, MouseEvent.BUTTON1);
        final String[] shown = new String[1];
        answer(d -> {
            shown[0] = ((NoteDialog) d).textField.getText();
            d.dispose();
        });
        onEdt(() -> DOGFrame.canvasMouseClicked(frame, twice));
        assertEquals("Title", shown[0]);
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void zoomFitWidthAndCanvasSize() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        DOGFrame.zoomInActionPerformed(frame, null);
        // Zoom in adds 0.1 to the scale, from 1.0 to 1.1, and the width follows: 800 × 1.1 = 880.
        assertEquals(1.1F, frame.canvas.getScale(), 0.0001F);
        assertEquals(880, frame.canvas.getWidth());
        DOGFrame.zoomOutActionPerformed(frame, null);
        assertEquals(800, frame.canvas.getWidth());

        DOGFrame.fitWidthActionPerformed(frame, null);
        int pane = frame.canvasScrollPane.getWidth();
        // These asserts place the chosen scale at most one 0.1 step above the point where 700
        // units first reach the pane width.
        assertTrue(700.0F * frame.canvas.getScale() >= pane);
        assertTrue(700.0F * (frame.canvas.getScale() - 0.1F) < pane);
        // The canvas's preferred width, and the size shown in the border title, both stay 50
        // pixels inside the scroll pane.
        assertEquals(pane - 50, frame.canvas.getPreferredSize().width);
        assertEquals("Canvas : " + (pane - 50) + "\u00D7" + (frame.canvasScrollPane.getHeight() - 50),
                ((javax.swing.border.TitledBorder) frame.canvasScrollPane.getBorder()).getTitle());

        final double ratio = frame.canvas.getWidth() / (double) frame.canvas.getHeight();
        final String[] height = new String[1];
        java.util.Locale locale = java.util.Locale.getDefault();
        // a typed width gives a height that reads back in a locale with a decimal comma
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        answer(d -> {
            CanvasSizeDialog c = (CanvasSizeDialog) d;
            ExportImageTest.type(c.widthField, "1001");
            height[0] = c.heightField.getText();
            c.widthField.setText("1000");
            c.heightField.setText("500");
            press(c, "OK");
        });
        onEdt(() -> DOGFrame.canvasSizeActionPerformed(frame, null));
        // Restores the default locale so later tests are not affected.
        java.util.Locale.setDefault(locale);
        assertEquals(1001 / ratio, Double.parseDouble(height[0]), 0.01);
        assertEquals(1000, frame.canvas.getPreferredSize().width);
        assertEquals(500, frame.canvas.getHeight());
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void newProjectAndExitAskToSaveFirst() throws Exception {
        final DOGFrame frame = new DOGFrame(sampleProject());
        // The answers are: No to saving before New Project, a new protein ending at 50, Cancel on
        // the closing prompt so the window stays open, and then No on exit so it closes without
        // saving.
        answer(d -> press(d, "No"), d -> {
            ((PropertiesDialog) d).endField.setText("50");
            press(d, "OK");
        }, d -> press(d, "Cancel"), d -> press(d, "No"));
        onEdt(() -> {
            DOGFrame.newProjectActionPerformed(frame, null);
            DOGFrame.formWindowClosing(frame, null);
        });
        assertEquals(1, frame.canvas.getProteins().size());
        assertTrue(frame.getTitle().endsWith("New Project"));
        assertTrue(frame.isDisplayable());
        onEdt(() -> DOGFrame.exitActionPerformed(frame, null));
        assertFalse(frame.isDisplayable());
    }

    @Test(timeout = 60000)
    public void toolsAndHelpWindowsOpen() throws Exception {
        final DOGFrame frame = new DOGFrame();
        final String[] update = new String[1];
        final LinkedList<String> titles = new LinkedList<String>();
        Consumer<JDialog> close = d -> {
            titles.add(d.getClass().getSimpleName());
            d.dispose();
        };
        // Six dialogs are closed and their class names recorded, and the seventh, the update
        // message, is captured. The demo opens a frame rather than a dialog, so it is looked up
        // among Frame.getFrames afterwards.
        answer(close, close, close, close, close, close, d -> {
            update[0] = message(d);
            d.dispose();
        });
        onEdt(() -> {
            DOGFrame.batchExportActionPerformed(frame, null);
            DOGFrame.imageFormatActionPerformed(frame, null);
            DOGFrame.acknowledgementActionPerformed(frame, null);
            DOGFrame.citationActionPerformed(frame, null);
            DOGFrame.contactActionPerformed(frame, null);
            DOGFrame.aboutActionPerformed(frame, null);
            DOGFrame.checkUpdateActionPerformed(frame, null);
            DOGFrame.demoActionPerformed(frame, null);
        });
        assertEquals(Arrays.asList("BatchOutputJDialog", "ImageConvertDialog", "AcknowledgementDialog", "CitationDialog",
                "ContactDialog", "ProductsDialog"), titles);
        assertEquals("Could not launch installer application.", update[0]);
        for (Frame f : Frame.getFrames()) {
            if (f instanceof DemoFrame && f.isShowing()) {
                titles.add("DemoFrame");
                f.dispose();
            }
        }
        assertEquals("DemoFrame", titles.getLast());
        frame.dispose();
    }
}
