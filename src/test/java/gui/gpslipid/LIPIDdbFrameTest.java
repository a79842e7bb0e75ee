/*
 * Tests the lipid database windows LIPIDdbFrame and LIPIDdbFrame2, and supplies the Swing helpers
 * the other gpslipid tests import. find and click locate buttons and menu items by text in the
 * component tree, and answer starts a timer that picks files and accepts option dialogs. create
 * builds a window on the event thread and settles its page panes. notePages, settle and assertPage
 * track background HTML loads through a "loaded" client property that a "page" listener updates.
 * Tests drive the windows inside edt steps, then check the results, the page shown and any diagram
 * opened.
 */
package gui.gpslipid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import gui.dog2.DOGFrame;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LIPIDdbFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A timer of its own, separate from GPSLipidFrameTest.answering; it is null until answer runs,
     * which is why teardown checks it.
     */
    static Timer answering;

    @After
    public void disposeWindows() throws Exception {
        if (answering != null) {
            answering.stop();
        }
        // Each window's page panes get time to finish loading before all windows are disposed on
        // the event thread.
        for (Window w : Window.getWindows()) {
            settle(w);
        }
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    // the first component of the type (a button or menu item: with this text) under root
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        // A menu keeps its items in a popup menu that is not among its components, so the popup is
        // added for the search to walk menus.
        List<Component> children = new ArrayList<Component>(Arrays.asList(root.getComponents()));
        if (root instanceof JMenu) {
            children.add(((JMenu) root).getPopupMenu());
        }
        for (Component c : children) {
            // The search is depth-first and pre-order: a child's subtree is searched before the
            // next sibling is tried. When text is given, the candidate is cast to AbstractButton,
            // so text only suits button or menu item types.
            if (type.isInstance(c) && (text == null || ((AbstractButton) c).getText().equals(text))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Container root, String text) {
        // When no button has the text, find returns null and this throws NullPointerException,
        // failing the test at the click.
        find(root, AbstractButton.class, text).doClick();
    }

    // answers the dialogs the caller's next step opens: a file chooser picks file, a message or
    // confirm gets its first option; returns the messages
    static List<String> answer(final File file) {
        final List<String> messages = new ArrayList<String>();
        // Unlike GPSLipidFrameTest.answer, a dialog is handled on the first tick that sees it
        // showing, and dialogs with neither a chooser nor an option pane are left open.
        answering = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JFileChooser chooser = find((JDialog) w, JFileChooser.class, null);
                    JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                    if (chooser != null) {
                        chooser.setSelectedFile(file);
                        chooser.approveSelection();
                    } else if (pane != null) {
                        messages.add(String.valueOf(pane.getMessage()));
                        pane.setValue(0);
                    }
                }
            }
        });
        answering.start();
        return messages;
    }

    // pages load in the background: waits until the expected one has loaded
    static void assertPage(String expected, JEditorPane pane) throws InterruptedException {
        // Polls up to 100 times every 50 ms, about 5 s. If no page ever loaded, the property reads
        // "null", which has no '/', so the assertion compares expected against "null".
        for (int i = 0; i < 100 && !String.valueOf(pane.getClientProperty("loaded")).endsWith("/" + expected); i++) {
            Thread.sleep(50);
        }
        String url = String.valueOf(pane.getClientProperty("loaded"));
        assertEquals(expected, url.substring(url.lastIndexOf('/') + 1));
    }

    // the editor's title names the project only once it loaded a protein from it
    static void assertDiagramOpened(String id) {
        // The last showing DOGFrame in Frame.getFrames order is checked. With none showing,
        // get(-1) throws IndexOutOfBoundsException.
        List<String> titles = new ArrayList<String>();
        for (Frame f : Frame.getFrames()) {
            if (f instanceof DOGFrame && f.isShowing()) {
                titles.add(f.getTitle());
            }
        }
        assertTrue(titles.toString(), titles.get(titles.size() - 1).endsWith(" - dog/" + id + ".xml"));
    }

    // the windows are driven on the event thread, as a user's clicks are
    static void edt(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    /**
     * The class must match exactly, so a subclass such as JTextPane is not collected, though its
     * children are still searched.
     */
    static List<JEditorPane> pages(Container root) {
        List<JEditorPane> panes = new ArrayList<JEditorPane>();
        for (Component c : root.getComponents()) {
            if (c.getClass() == JEditorPane.class) {
                panes.add((JEditorPane) c);
            } else if (c instanceof Container) {
                panes.addAll(pages((Container) c));
            }
        }
        return panes;
    }

    // pages load in the background, and two loads at once can break Swing's HTML views: each
    // page pane notes the pages it has finished loading, to wait for them
    static void notePages(Container root) {
        for (JEditorPane pane : pages(root)) {
            // The null check keeps a second call from adding a second listener; the empty string
            // marks a pane that has loaded nothing since it was noted.
            if (pane.getClientProperty("loaded") == null) {
                pane.putClientProperty("loaded", "");
                // Each "page" property change stores the new URL, which assertPage and settle then
                // compare against.
                pane.addPropertyChangeListener("page", e -> pane.putClientProperty("loaded", e.getNewValue()));
            }
        }
    }

    static void settle(Container root) throws InterruptedException {
        for (JEditorPane pane : pages(root)) {
            // Waits up to about 5 s while a pane shows a page its listener has not yet recorded.
            // Panes that were never noted, or that have no page, are skipped at once.
            for (int i = 0; i < 100 && pane.getClientProperty("loaded") != null && pane.getPage() != null
                    && !pane.getPage().toString().equals(pane.getClientProperty("loaded").toString()); i++) {
                Thread.sleep(50);
            }
        }
    }

    static <T extends Container> T create(Callable<T> window) throws Exception {
        // The window is created and its panes noted in the same event-thread task, so the listener
        // is in place before any queued page event can run.
        FutureTask<T> task = new FutureTask<T>(() -> {
            T created = window.call();
            notePages(created);
            return created;
        });
        SwingUtilities.invokeAndWait(task);
        // invokeAndWait has already run the task, so get just returns the created window.
        settle(task.get());
        return task.get();
    }

    static String selectedId(JList list) {
        // List rows start with the id followed by spaces, so "LIPID-9606-0001  S-Palmitoylation;
        // ..." gives LIPID-9606-0001.
        return ((String) list.getSelectedValue()).split(" ")[0];
    }

    @Test
    public void submitOrEnterListsMatchesSelectingOneShowsItsPageAndVisualizeItsDiagram() throws Exception {
        LIPIDdbFrame frame = create(LIPIDdbFrame::new);
        assertPage("welcome.html", frame.infoPane);
        edt(() -> {
            frame.keywordField.setText("transmembrane");
            click(frame, "Submit");
        });
        // The single match is selected by the frame itself, so its page loads without a click.
        assertEquals(1, frame.resultModel.size());
        assertPage("LIPID-9606-0006.html", frame.infoPane);
        // Any Field would also match RAC1's "small GTPase"
        edt(() -> {
            find(frame, JComboBox.class, null).setSelectedItem("Protein Name");
            frame.keywordField.setText("gtpase");
            // postActionEvent fires the field's action listeners, as pressing Enter would.
            frame.keywordField.postActionEvent();
        });
        assertEquals(Arrays.asList("LIPID-9606-0001  S-Palmitoylation; S-Farnesylation; GTPase HRas; "
                + "H-Ras-1; Ha-Ras; Transforming protein p21; c-H-ras; p21ras; HRAS; HRAS1"),
                Arrays.asList(frame.resultModel.toArray()));
        assertPage("LIPID-9606-0001.html", frame.infoPane);
        edt(() -> {
            find(frame, JComboBox.class, null).setSelectedItem("Modification Type");
            frame.keywordField.setText("Palmitoylation");
            click(frame, "Submit");
            frame.resultList.setSelectedIndex(2);
        });
        // The third row of the Palmitoylation matches.
        assertEquals("LIPID-9606-0007", selectedId(frame.resultList));
        assertPage("LIPID-9606-0007.html", frame.infoPane);
        edt(() -> click(frame, "Visualize"));
        assertDiagramOpened("LIPID-9606-0007");
    }

    @Test
    public void emptyOrUnmatchedKeywordIsAnsweredAndKeepsTheList() throws Exception {
        LIPIDdbFrame frame = create(LIPIDdbFrame::new);
        List<String> messages = answer(null);
        edt(() -> {
            // An empty keyword raises the first message, and the list stays as it was.
            click(frame, "Submit");
            // without Fuzzy query the words must stand together
            frame.keywordField.setText("signal membrane");
            click(frame, "Submit");
        });
        assertPage("LIPID-9606-0001.html", frame.infoPane);
        edt(() -> {
            // With the first check box turned off, the same words find nothing. "Information
            // unavailable." is shown and the earlier single result stays listed.
            find(frame, JCheckBox.class, null).setSelected(false);
            click(frame, "Submit");
        });
        assertEquals(Arrays.asList("Please input the keywords.", "Information unavailable."), messages);
        assertEquals(1, frame.resultModel.size());
    }

    @Test
    public void exampleCyclesTheSampleQueriesAndClearResetsTheForm() throws Exception {
        LIPIDdbFrame frame = create(LIPIDdbFrame::new);
        JComboBox field = find(frame, JComboBox.class, null);
        // The button steps through the search fields: the i-th click selects item i and shows its
        // name on the button. After nine clicks the keyword is "S-Palmitoylation", and the next
        // click gives "transmembrane".
        for (int i = 0; i < 9; i++) {
            edt(frame.exampleButton::doClick);
            assertEquals(field.getItemAt(i), field.getSelectedItem());
            assertEquals(field.getItemAt(i), frame.exampleButton.getText());
        }
        assertEquals("S-Palmitoylation", frame.keywordField.getText());
        edt(() -> click(frame, "Submit"));
        assertPage("LIPID-9606-0001.html", frame.infoPane);
        edt(frame.exampleButton::doClick);
        assertEquals("transmembrane", frame.keywordField.getText());
        edt(() -> click(frame, "Clear"));
        assertEquals("", frame.keywordField.getText());
        assertEquals(0, frame.resultModel.size());
        assertPage("welcome.html", frame.infoPane);
        // Clear restarts the cycle, so the next click shows "Any Field" again.
        edt(frame.exampleButton::doClick);
        assertEquals("Any Field", frame.exampleButton.getText());
    }

    @Test
    public void saveButtonAndFileSaveWriteTheSelectedPage() throws Exception {
        LIPIDdbFrame frame = create(LIPIDdbFrame::new);
        // The chooser gets the name "entry" without an extension, and the page is written as
        // entry.html.
        List<String> messages = answer(new File(folder.getRoot(), "entry"));
        edt(() -> {
            frame.keywordField.setText("HLA-B");
            click(frame, "Submit");
        });
        assertPage("LIPID-9606-0006.html", frame.infoPane);
        edt(() -> click(frame, "Save"));
        File saved = new File(folder.getRoot(), "entry.html");
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0006.html").toPath()),
                Files.readAllLines(saved.toPath()));
        // File > Save over the same file asks first
        edt(() -> {
            frame.keywordField.setText("RAP1B");
            click(frame, "Submit");
        });
        assertPage("LIPID-9606-0003.html", frame.infoPane);
        // File > Save picks the same name, so an overwrite question appears, the timer accepts it,
        // and a save confirmation follows. Message 0 comes from the earlier Save button.
        edt(() -> click(frame.getJMenuBar(), "Save"));
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0003.html").toPath()),
                Files.readAllLines(saved.toPath()));
        assertEquals(3, messages.size());
        assertTrue(messages.get(1).startsWith("File already exists."));
        assertTrue(messages.get(2).startsWith("Information saved to"));
    }

    @Test
    public void toolsOpenAdvanceSearchBrowseAndBlastSearch() throws Exception {
        LIPIDdbFrame frame = create(LIPIDdbFrame::new);
        List<String> titles = new ArrayList<String>();
        // Each tool window's panes are noted in the same event-thread step that opens it. Every
        // frame is settled before titles are read, and each new title is kept once, in opening
        // order.
        for (String item : new String[] {"Advance Search", "Browse", "Blast Search"}) {
            edt(() -> {
                click(frame.getJMenuBar(), item);
                for (Frame f : Frame.getFrames()) {
                    notePages(f);
                }
            });
            for (Frame f : Frame.getFrames()) {
                settle(f);
                if (f.isShowing() && f != frame && !titles.contains(f.getTitle())) {
                    titles.add(f.getTitle());
                }
            }
        }
        // The Blast Search title begins with a space and is matched as it is.
        assertEquals(Arrays.asList("LipidDB - Advance Search", "LipidDB - Browse", " LipidDB - Blast Search"),
                titles);
    }

    @Test
    public void advanceSearchExampleSubmitVisualizeSaveAndClear() throws Exception {
        LIPIDdbFrame2 frame = create(LIPIDdbFrame2::new);
        List<String> messages = answer(new File(folder.getRoot(), "hras.html"));
        edt(() -> {
            // The first Submit, made before Example fills the form, raises the keywords message
            // checked at the end.
            click(frame, "Submit");
            click(frame, "Example");
            click(frame, "Submit");
        });
        assertEquals("LIPID-9606-0001", selectedId(frame.resultList));
        assertPage("LIPID-9606-0001.html", frame.infoPane);
        edt(() -> {
            click(frame, "Visualize");
            click(frame, "Save");
        });
        assertDiagramOpened("LIPID-9606-0001");
        assertTrue(new File(folder.getRoot(), "hras.html").exists());
        // (signal transduction or S-Palmitoylation) and 9606
        edt(() -> {
            // With "or" pressed, the query matches seven entries.
            click(frame, "or");
            click(frame, "Submit");
        });
        assertEquals(7, frame.resultsModel.size());
        edt(() -> click(frame, "Clear"));
        assertEquals("", frame.firstKeywordField.getText());
        assertEquals(0, frame.resultsModel.size());
        assertPage("welcome.html", frame.infoPane);
        assertEquals("Please input the keywords.", messages.get(0));
    }
}
