/*
 * Supplies helpers that the other dialog tests share and tests ExportImageDialog through its
 * fields and ExportListener. answer runs a timer that closes message boxes, keeping their text,
 * and fills file choosers, so a job that opens modal windows can run to its end; sizeAndDpi then
 * reads the written files back. demoCanvas loads demo/1.xml into a renderer whose size the dialog
 * starts from. The dialog keeps the size in 72 dpi pixels, shows it in the chosen unit, and shows
 * pixels at the chosen resolution.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.stream.ImageInputStream;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

import org.junit.Test;

public class ExportImageTest {

    /**
     * Answers the modal windows a job opens: a message box is noted and closed, a file chooser
     * takes the filter whose description starts with the given text and approves the given files.
     */
    static Timer answer(final String filter, final List<String> messages, final File... choices) {
        // Every 100 ms the timer scans all windows on the event thread; the caller must stop it,
        // or it goes on answering dialogs that later code opens.
        Timer timer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs that have content are looked at, and the first content
                // component decides the kind.
                if (!(w instanceof JDialog) || !w.isShowing() || ((JDialog) w).getContentPane().getComponentCount() == 0) {
                    continue;
                }
                Component c = ((JDialog) w).getContentPane().getComponent(0);
                if (c instanceof JOptionPane) {
                    messages.add(String.valueOf(((JOptionPane) c).getMessage()));
                    w.dispose();
                } else if (c instanceof JFileChooser) {
                    JFileChooser chooser = (JFileChooser) c;
                    // Each filter whose description starts with the prefix is set in turn, so the
                    // last match wins, and an empty prefix matches every filter.
                    for (FileFilter f : chooser.getChoosableFileFilters()) {
                        if (f.getDescription().startsWith(filter)) {
                            chooser.setFileFilter(f);
                        }
                    }
                    // A single-selection chooser takes only the first choice, so at least one file
                    // must be passed whenever a chooser opens.
                    if (chooser.isMultiSelectionEnabled()) {
                        chooser.setSelectedFiles(choices);
                    } else {
                        chooser.setSelectedFile(choices[0]);
                    }
                    chooser.approveSelection();
                }
            }
        });
        timer.start();
        return timer;
    }

    static DiagramRenderer demoCanvas() {
        DiagramModel model = new XmlDocumentParser("demo/1.xml").load();
        DiagramRenderer canvas = new DiagramRenderer();
        canvas.setDimensions(model.getWidth(), model.getHeight(), model.getRatio());
        canvas.setProteins(model.getItems());
        return canvas;
    }

    static int[] sizeAndDpi(File file) throws Exception {
        ImageInputStream in = ImageIO.createImageInputStream(file);
        ImageReader reader = ImageIO.getImageReaders(in).next();
        reader.setInput(in);
        int dpi = 0;
        // Only TIFF files are read for an X resolution; every other format reports 0 as its dpi.
        if (reader.getFormatName().equalsIgnoreCase("tif")) {
            dpi = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0)).getTIFFField(BaselineTIFFTagSet.TAG_X_RESOLUTION).getAsInt(0);
        }
        // Width and height of image 0 are read before the stream is closed.
        int[] result = {reader.getWidth(0), reader.getHeight(0), dpi};
        in.close();
        return result;
    }

    /**
     * setText fires no key events, so each key listener gets keyReleased(null) by hand; the
     * listeners must not read the event.
     */
    static void type(javax.swing.JTextField field, String text) {
        field.setText(text);
        for (KeyListener l : field.getKeyListeners()) {
            l.keyReleased(null);
        }
    }

    @Test
    public void exportsEachFormatAtTheChosenSizeAndResolution() throws Exception {
        File dir = Files.createTempDirectory("export").toFile();
        ExportImageDialog dialog = new ExportImageDialog(demoCanvas(), null, true);
        // keep ratio: 300 px high gives 400 wide
        type(dialog.heightField, "300");
        assertEquals("400", dialog.widthField.getText());
        List<String> messages = new ArrayList<String>();
        // No files are passed, as only message boxes are expected, one per export.
        Timer timer = answer("", messages);
        // Each run pairs a resolution with a name: with an extension, without one, and one inside
        // a folder that does not exist, which makes the write fail.
        String[][] runs = {{"72 dpi", "a.png"}, {"72 dpi", "b.jpg"}, {"300 dpi", "c"}, {"600 dpi", "d.tiff"}, {"vector image", "e"},
                {"72 dpi", "missing/f.png"}};
        for (String[] run : runs) {
            dialog.resolutionBox.setSelectedItem(run[0]);
            dialog.filePathField.setText(new File(dir, run[1]).getPath());
            new ExportListener(dialog).actionPerformed(null);
        }
        timer.stop();
        assertEquals(6, messages.size());
        assertEquals("Image file " + new File(dir, "missing/f.png").getPath() + " could not be written.", messages.get(5));
        // the extension is added before the existence check, so no bare file is made
        assertFalse(new File(dir, "c").exists());
        assertEquals("[400, 300, 0]", java.util.Arrays.toString(sizeAndDpi(new File(dir, "a.png"))));
        assertEquals("jpeg", ImageIO.getImageReaders(ImageIO.createImageInputStream(new File(dir, "b.jpg"))).next().getFormatName().toLowerCase());
        assertEquals("[400, 300, 0]", java.util.Arrays.toString(sizeAndDpi(new File(dir, "b.jpg"))));
        // At 300 dpi the 400 by 300 size scales by 300 / 72: 400 × 300 / 72 = 1666.7, cut to 1666,
        // and 300 × 300 / 72 = 1250; at 600 dpi the same gives 3333 by 2500.
        assertEquals("[1666, 1250, 300]", java.util.Arrays.toString(sizeAndDpi(new File(dir, "c.tiff"))));
        assertEquals("[3333, 2500, 600]", java.util.Arrays.toString(sizeAndDpi(new File(dir, "d.tiff"))));
        String svg = new String(Files.readAllBytes(new File(dir, "e.svg").toPath()), "UTF-8");
        // The SVG keeps the 72 dpi width and carries text from the demo diagram.
        assertTrue(svg.contains("<svg") && svg.contains("width=\"400\"") && svg.contains("Kinase"));
        dialog.dispose();
    }

    @Test
    public void sizesInOtherUnitsAreKeptInSeventyTwoDpiPixels() {
        ExportImageDialog dialog = new ExportImageDialog(demoCanvas(), null, true);
        dialog.unitBox.setSelectedItem("cm");
        // 28.2 cm is about 800 pixels at 72 dpi, since 28.2 / 2.54 × 72 ≈ 799.
        assertEquals("28.2", dialog.widthField.getText());
        // 10 cm at 72 dpi is 283 px; the height follows the 4:3 ratio
        type(dialog.widthField, "10");
        assertEquals("7.5", dialog.heightField.getText());
        assertEquals(283, dialog.pixelWidth);
        // 283 × 3 / 4 = 212.25 is stored as 212.
        assertEquals(212, dialog.pixelHeight);
        // a side that reads 0 while it is typed keeps the ratio
        type(dialog.widthField, "0");
        type(dialog.widthField, "10");
        assertEquals("7.5", dialog.heightField.getText());
        type(dialog.heightField, "0");
        type(dialog.heightField, "7.5");
        assertEquals("10", dialog.widthField.getText());
        dialog.unitBox.setSelectedItem("inch");
        // Inches convert the kept 283 pixels as 283 / 72 = 3.93, shown with one decimal.
        assertEquals("3.9", dialog.widthField.getText());
        // in pixels the field shows the size at the chosen resolution
        dialog.unitBox.setSelectedItem("pix");
        dialog.resolutionBox.setSelectedItem("300 dpi");
        // 283 pixels at 72 dpi become 283 × 300 / 72 = 1179 pixels at 300 dpi.
        assertEquals("1179", dialog.widthField.getText());
        // and a typed size is that output size
        type(dialog.widthField, "1250");
        // 1250 pixels at 300 dpi are kept as 1250 × 72 / 300 = 300 pixels at 72 dpi.
        assertEquals(300, dialog.pixelWidth);
        dialog.dispose();
    }
}
