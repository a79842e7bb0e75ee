/*
 * Tests GPSLipidFrame, the single-input predictor window: loading the example or a file,
 * submitting at a chosen level, reading the result table, exporting, the popup menus, visualizing
 * results as diagrams, and the Help and Tools menus. Its static helpers are shared with the batch
 * test. answer starts a Swing timer that responds to modal dialogs and collects notes, join waits
 * for prediction threads, and predict builds a frame and runs a full prediction. The timer lives
 * in the static answering field so teardown can stop it. A new answer call replaces that field, so
 * callers stop the previous timer first.
 */
package gui.gpslipid;

import static gui.gpslipid.LIPIDdbFrameTest.click;
import static gui.gpslipid.LIPIDdbFrameTest.edt;
import static gui.gpslipid.LIPIDdbFrameTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gui.dog2.DOGFrame;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GPSLipidFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Must have been set by answer before teardown runs, since disposeWindows calls stop on it
     * without a null check.
     */
    static Timer answering;

    @After
    public void disposeWindows() throws Exception {
        answering.stop();
        // Disposal runs on the event thread and is waited for, so no window is left over for the
        // next test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    // answers the modal windows of the next steps: a file chooser picks file, a message or confirm
    // is noted and gets its first option, any other dialog is noted (title, width, shown tab) and
    // closed; returns the notes. A window is answered a tick after it shows, once its own shown
    // event (which resets an option pane's value) has passed.
    static List<String> answer(final File file) {
        final List<String> notes = new ArrayList<String>();
        final List<Window> shown = new ArrayList<Window>();
        answering = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal() && !shown.contains(w)) {
                    shown.add(w);
                } else if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                    JFileChooser chooser = find((JDialog) w, JFileChooser.class, null);
                    JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                    JTabbedPane tabs = find((JDialog) w, JTabbedPane.class, null);
                    if (chooser != null) {
                        chooser.setSelectedFile(file);
                        // Both the single and the multiple selection are set, so choosers in
                        // either mode return file.
                        chooser.setSelectedFiles(new File[] {file});
                        chooser.approveSelection();
                    } else if (pane != null) {
                        notes.add(String.valueOf(pane.getMessage()));
                        // Setting the value to option 0 picks the first option, which closes the
                        // dialog holding the pane.
                        pane.setValue(0);
                    } else {
                        // Other dialogs are noted as their title and preferred width, plus the
                        // selected tab's title when they hold tabs; for example, menus expects
                        // "Citation 540".
                        notes.add(((JDialog) w).getTitle().trim() + " " + w.getPreferredSize().width
                                + (tabs == null ? "" : " " + tabs.getTitleAt(tabs.getSelectedIndex())));
                        w.dispose();
                    }
                }
            }
        });
        answering.start();
        return notes;
    }

    // waits for the prediction threads a click started
    static void join(Class<?> type) throws InterruptedException {
        // Only live threads are in this map, so a thread that has already finished is skipped and
        // the wait returns at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(t)) {
                t.join();
            }
        }
    }

    /**
     * The example is loaded even when input is given, and input then replaces its text. The level
     * is chosen by clicking the button with that text, such as "All" or "High".
     */
    static GPSLipidFrame predict(String level, String input) throws InterruptedException {
        GPSLipidFrame frame = new GPSLipidFrame();
        frame.setVisible(true);
        click(frame, "Example");
        if (input != null) {
            frame.sequenceInput.setText(input);
        }
        click(frame, level);
        click(frame, "Submit");
        join(PredictionThread.class);
        return frame;
    }

    /**
     * Reads the column through the table view, row by row, turning each value into a string.
     */
    static List<String> column(GPSLipidFrame frame, int column) {
        List<String> values = new ArrayList<String>();
        for (int row = 0; row < frame.resultTable.getRowCount(); row++) {
            values.add(String.valueOf(frame.resultTable.getValueAt(row, column)));
        }
        return values;
    }

    @Test
    public void exampleSubmitExportAndClear() throws Exception {
        File out = new File(folder.getRoot(), "out.txt");
        List<String> notes = answer(out);
        // No input is given, so the example sequences are predicted.
        GPSLipidFrame frame = predict("All", null);
        assertTrue(frame.sequenceInput.getText().startsWith(">RAP1B\nMREYKLVV"));
        String types = column(frame, 5).toString();
        for (String type : new String[] {"N-Myristoylation", "S-Palmitoylation", "S-Farnesylation", "S-Geranylgeranylation"}) {
            assertTrue(type, types.contains(type));
        }
        assertEquals("RAP1B", frame.resultTable.getValueAt(0, 0));
        assertEquals("EYKLVVLGSGGVGKS", frame.resultTable.getValueAt(0, 2));
        int all = frame.resultTable.getRowCount();
        // A fresh frame predicting the same example at High must list fewer rows than at All.
        assertTrue(predict("High", null).resultTable.getRowCount() < all);

        click(frame, "Export");
        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals("ID\tPosition\tPeptide\tScore\tCutoff\tType", lines.get(0));
        // One header line plus one line per table row.
        assertEquals(all + 1, lines.size());
        assertTrue(lines.get(1).startsWith("RAP1B\t10\tEYKLVVLGSGGVGKS\t"));

        click(frame, "Clear");
        assertEquals("", frame.sequenceInput.getText());
        assertTrue(frame.results.isEmpty());
        // Clear raises no dialog, so the export confirmation is still the only note.
        assertEquals(Arrays.asList("Result export to  " + out.getPath() + "  successfully !"), notes);

        // Submitting the emptied input raises note 1. predict then submits a sequence without
        // sites on a new frame, which raises note 2.
        click(frame, "Submit");
        predict("All", ">none\nAAAA");
        assertEquals("Please enter sequence first ! ", notes.get(1));
        assertEquals("No site was predicted. ", notes.get(2));
    }

    @Test
    public void loadFileAndInputPopup() throws Exception {
        File fasta = folder.newFile("in.fasta");
        Files.write(fasta.toPath(), ">P1\nMGNAASCC\n".getBytes());
        // The chooser behind Load File and both Load Sequence File items is answered with fasta.
        answer(fasta);
        GPSLipidFrame frame = new GPSLipidFrame();
        click(frame, "Load File");
        assertEquals(">P1\nMGNAASCC\n", frame.sequenceInput.getText());
        click(frame.textPopupMenu, "Select All");
        click(frame.textPopupMenu, "Copy");
        // Copy goes through the system clipboard, which AWT does not provide in headless mode.
        assertEquals(">P1\nMGNAASCC\n", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        click(frame.textPopupMenu, "Paste");
        assertEquals(">P1\nMGNAASCC\n>P1\nMGNAASCC\n", frame.sequenceInput.getText());
        click(frame.textPopupMenu, "Load Sequence File");
        // Loading a file replaces the text rather than adding to it.
        assertEquals(">P1\nMGNAASCC\n", frame.sequenceInput.getText());
        frame.sequenceInput.setText("");
        click(frame, "Load Sequence File");
        assertEquals(">P1\nMGNAASCC\n", frame.sequenceInput.getText());
    }

    static int diagramsShown() {
        int shown = 0;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof DOGFrame && f.isShowing()) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void tablePopupAndVisualize() throws Exception {
        File out = folder.newFile("popup.txt");
        answer(out);
        GPSLipidFrame frame = predict("High", null);
        click(frame.tablePopupMenu, "Select All");
        click(frame.tablePopupMenu, "Copy Selected");
        String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertTrue(copied, copied.startsWith("RAP1B\t181\tKARKKSSCQLL****\t58.0\t40.0\tS-Geranylgeranylation: Non-consensus\n"));
        // Each copied row ends with a newline, so splitting on newlines gives one piece per row.
        assertEquals(frame.resultTable.getRowCount(), copied.split("\n").length);
        click(frame.tablePopupMenu, "Export Result");
        assertEquals(frame.resultTable.getRowCount() + 1, Files.readAllLines(out.toPath()).size());
        click(frame.tablePopupMenu, "Visualize");
        // The popup's Visualize and the frame's Visualize button each open one more DOGFrame.
        assertEquals(1, diagramsShown());
        click(frame, "Visualize");
        assertEquals(2, diagramsShown());

        // past 10 proteins the popup offers the first 10 and the folder output
        StringBuilder twelve = new StringBuilder();
        // Four copies of the example's three proteins, with ids suffixed _0 to _3, make the twelve
        // proteins.
        for (int i = 0; i < 4; i++) {
            twelve.append(frame.sequenceInput.getText().replaceAll(">(\\w+)", ">$1_" + i)).append("\n");
        }
        frame = predict("All", twelve.toString());
        // A right-button press flagged as a popup trigger opens the table popup, which fills its
        // Visualize submenu.
        frame.resultTable.dispatchEvent(new MouseEvent(frame.resultTable, MouseEvent.MOUSE_PRESSED, 0,
                InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
        assertEquals(Arrays.asList(frame.display10Item, frame.outputFolderItem),
                Arrays.asList(frame.visualizeMenu.getMenuComponents()));
        // The popup is hidden and the old timer stopped before a new answer call picks the folder.
        frame.tablePopupMenu.setVisible(false);
        answering.stop();
        answer(folder.getRoot());
        click(frame.visualizeMenu, "Output to Folder");
        String[] written = folder.getRoot().list();
        Arrays.sort(written);
        // 25 files are the 12 proteins' .png and .xml files, plus popup.txt from earlier. After
        // sorting, PRMT8_0.png comes first and RAP1B_3.xml sits just before popup.txt.
        assertEquals(25, written.length);
        assertEquals("PRMT8_0.png", written[0]);
        assertEquals("RAP1B_3.xml", written[23]);
    }

    @Test
    public void menus() throws Exception {
        // No file is chosen from these menus, so only notes matter.
        List<String> notes = answer(null);
        GPSLipidFrame frame = new GPSLipidFrame();
        // on the event thread, as a user's click: the page panes load while they are laid out
        edt(() -> {
            // Each item opens a modal dialog, which runs a nested event loop on the event thread;
            // the timer still fires there, closes the dialog and lets the loop continue.
            for (String item : new String[] {"Acknowledgement", "Citation", "Contact Us", "Check for update", "About"}) {
                click(frame.getJMenuBar(), item);
            }
        });
        // Acknowledgement is checked only by its title word, while Citation and Contact Us also
        // fix the dialog width.
        assertEquals("Acknowledgement", notes.get(0).split(" ")[0]);
        assertEquals("Citation 540", notes.get(1));
        assertEquals("Contact Us 480", notes.get(2));
        assertEquals("Could not launch installer application.", notes.get(3));
        assertEquals("Products of Northwind Lab", notes.get(4).substring(0, 25));
        assertTrue(notes.get(4), notes.get(4).endsWith(" GPS-Lipid"));

        click(frame.getJMenuBar(), "Batch Predictor");
        click(frame.getJMenuBar(), "Domain Graph");
        click(frame.getJMenuBar(), "Lipid Database");
        List<String> opened = new ArrayList<String>();
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                opened.add(f.getClass().getSimpleName());
            }
        }
        // The predictor frame here was never made visible, so only the three windows opened from
        // the menus count as showing.
        assertEquals(Arrays.asList("GPSLipidBatchFrame", "DOGFrame", "LIPIDdbFrame"), opened);
    }
}
