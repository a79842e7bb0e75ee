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
import javax.swing.Timer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LIPIDdbFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static Timer answering;

    @After
    public void disposeWindows() {
        if (answering != null) {
            answering.stop();
        }
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    // the first component of the type (a button or menu item: with this text) under root
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        List<Component> children = new ArrayList<Component>(Arrays.asList(root.getComponents()));
        if (root instanceof JMenu) {
            children.add(((JMenu) root).getPopupMenu());
        }
        for (Component c : children) {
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
        find(root, AbstractButton.class, text).doClick();
    }

    // answers the dialogs the caller's next step opens: a file chooser picks file, a message or
    // confirm gets its first option; returns the messages
    static List<String> answer(final File file) {
        final List<String> messages = new ArrayList<String>();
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

    // pages load in the background: waits for the expected one
    static void assertPage(String expected, JEditorPane pane) throws InterruptedException {
        for (int i = 0; i < 100 && !pane.getPage().toString().endsWith("/" + expected); i++) {
            Thread.sleep(50);
        }
        String url = pane.getPage().toString();
        assertEquals(expected, url.substring(url.lastIndexOf('/') + 1));
    }

    // the editor's title names the project only once it loaded a protein from it
    static void assertDiagramOpened(String id) {
        List<String> titles = new ArrayList<String>();
        for (Frame f : Frame.getFrames()) {
            if (f instanceof DOGFrame && f.isShowing()) {
                titles.add(f.getTitle());
            }
        }
        assertTrue(titles.toString(), titles.get(titles.size() - 1).endsWith(" - dog/" + id + ".xml"));
    }

    static String selectedId(JList list) {
        return ((String) list.getSelectedValue()).split(" ")[0];
    }

    @Test
    public void submitOrEnterListsMatchesSelectingOneShowsItsPageAndVisualizeItsDiagram() throws Exception {
        LIPIDdbFrame frame = new LIPIDdbFrame();
        assertPage("welcome.html", frame.infoPane);
        frame.keywordField.setText("transmembrane");
        click(frame, "Submit");
        assertEquals(1, frame.resultModel.size());
        assertPage("LIPID-9606-0006.html", frame.infoPane);
        // Any Field would also match RAC1's "small GTPase"
        find(frame, JComboBox.class, null).setSelectedItem("Protein Name");
        frame.keywordField.setText("gtpase");
        frame.keywordField.postActionEvent();
        assertEquals(Arrays.asList("LIPID-9606-0001  S-Palmitoylation; S-Farnesylation; GTPase HRas; "
                + "H-Ras-1; Ha-Ras; Transforming protein p21; c-H-ras; p21ras; HRAS; HRAS1"),
                Arrays.asList(frame.resultModel.toArray()));
        find(frame, JComboBox.class, null).setSelectedItem("Modification Type");
        frame.keywordField.setText("Palmitoylation");
        click(frame, "Submit");
        frame.resultList.setSelectedIndex(2);
        assertEquals("LIPID-9606-0007", selectedId(frame.resultList));
        assertPage("LIPID-9606-0007.html", frame.infoPane);
        click(frame, "Visualize");
        assertDiagramOpened("LIPID-9606-0007");
    }

    @Test
    public void emptyOrUnmatchedKeywordIsAnsweredAndKeepsTheList() throws Exception {
        LIPIDdbFrame frame = new LIPIDdbFrame();
        List<String> messages = answer(null);
        click(frame, "Submit");
        // without Fuzzy query the words must stand together
        frame.keywordField.setText("signal membrane");
        click(frame, "Submit");
        find(frame, JCheckBox.class, null).setSelected(false);
        click(frame, "Submit");
        assertEquals(Arrays.asList("Please input the keywords.", "Information unavailable."), messages);
        assertEquals(1, frame.resultModel.size());
    }

    @Test
    public void exampleCyclesTheSampleQueriesAndClearResetsTheForm() throws Exception {
        LIPIDdbFrame frame = new LIPIDdbFrame();
        JComboBox field = find(frame, JComboBox.class, null);
        for (int i = 0; i < 9; i++) {
            frame.exampleButton.doClick();
            assertEquals(field.getItemAt(i), field.getSelectedItem());
            assertEquals(field.getItemAt(i), frame.exampleButton.getText());
        }
        assertEquals("S-Palmitoylation", frame.keywordField.getText());
        click(frame, "Submit");
        frame.exampleButton.doClick();
        assertEquals("transmembrane", frame.keywordField.getText());
        click(frame, "Clear");
        assertEquals("", frame.keywordField.getText());
        assertEquals(0, frame.resultModel.size());
        assertPage("welcome.html", frame.infoPane);
        frame.exampleButton.doClick();
        assertEquals("Any Field", frame.exampleButton.getText());
    }

    @Test
    public void saveButtonAndFileSaveWriteTheSelectedPage() throws Exception {
        LIPIDdbFrame frame = new LIPIDdbFrame();
        frame.keywordField.setText("HLA-B");
        click(frame, "Submit");
        File file = new File(folder.getRoot(), "entry");
        List<String> messages = answer(file);
        click(frame, "Save");
        File saved = new File(folder.getRoot(), "entry.html");
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0006.html").toPath()),
                Files.readAllLines(saved.toPath()));
        // File > Save over the same file asks first
        frame.keywordField.setText("RAP1B");
        click(frame, "Submit");
        click(frame.getJMenuBar(), "Save");
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0003.html").toPath()),
                Files.readAllLines(saved.toPath()));
        assertEquals(3, messages.size());
        assertTrue(messages.get(1).startsWith("File already exists."));
        assertTrue(messages.get(2).startsWith("Information saved to"));
    }

    @Test
    public void toolsOpenAdvanceSearchBrowseAndBlastSearch() throws Exception {
        LIPIDdbFrame frame = new LIPIDdbFrame();
        List<String> titles = new ArrayList<String>();
        for (String item : new String[] {"Advance Search", "Browse", "Blast Search"}) {
            find(frame.getJMenuBar(), AbstractButton.class, item).doClick();
            for (Frame f : Frame.getFrames()) {
                if (f.isShowing() && f != frame && !titles.contains(f.getTitle())) {
                    titles.add(f.getTitle());
                }
            }
        }
        assertEquals(Arrays.asList("LipidDB - Advance Search", "LipidDB - Browse", " LipidDB - Blast Search"),
                titles);
    }

    @Test
    public void advanceSearchExampleSubmitVisualizeSaveAndClear() throws Exception {
        LIPIDdbFrame2 frame = new LIPIDdbFrame2();
        List<String> messages = answer(new File(folder.getRoot(), "hras.html"));
        click(frame, "Submit");
        click(frame, "Example");
        click(frame, "Submit");
        assertEquals("LIPID-9606-0001", selectedId(frame.resultList));
        assertPage("LIPID-9606-0001.html", frame.infoPane);
        click(frame, "Visualize");
        assertDiagramOpened("LIPID-9606-0001");
        click(frame, "Save");
        assertTrue(new File(folder.getRoot(), "hras.html").exists());
        // (signal transduction or S-Palmitoylation) and 9606
        click(frame, "or");
        click(frame, "Submit");
        assertEquals(4, frame.resultsModel.size());
        click(frame, "Clear");
        assertEquals("", frame.firstKeywordField.getText());
        assertEquals(0, frame.resultsModel.size());
        assertPage("welcome.html", frame.infoPane);
        assertEquals("Please input the keywords.", messages.get(0));
    }
}
