/*
 * Drives the lipidation BLAST window end to end through helpers shared with LIPIDdbFrameTest:
 * create builds the frame, edt runs the clicks and field edits on the Swing event thread, and
 * assertPage and assertDiagramOpened check what was shown. answer is called before any click that
 * opens a dialog. Given a file, it is the target the Save click writes to. Given null, the list it
 * returns gathers the shown messages, which the tests then compare. Each test builds its own frame
 * and closes every window afterwards, so no search results carry over between tests.
 */
package gui.gpslipid;

import static gui.gpslipid.LIPIDdbFrameTest.answer;
import static gui.gpslipid.LIPIDdbFrameTest.assertDiagramOpened;
import static gui.gpslipid.LIPIDdbFrameTest.assertPage;
import static gui.gpslipid.LIPIDdbFrameTest.click;
import static gui.gpslipid.LIPIDdbFrameTest.create;
import static gui.gpslipid.LIPIDdbFrameTest.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// needs BLAST+ and the database: bash blast/setup.sh
public class LipidBlastFrameTest {

    /**
     * JUnit gives each test a fresh folder for the saved page and deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void disposeWindows() throws Exception {
        // Reuses the other test's cleanup so that windows left open by one test cannot be found by
        // the clicks of the next.
        new LIPIDdbFrameTest().disposeWindows();
    }

    /**
     * Turns each result line into its entry number. The first space-separated token is an id such
     * as "LIPID-9606-0006", and substring(11) drops the 11-character "LIPID-9606-" prefix, leaving
     * "0006", which parses to 6. Ids with a prefix of another length would not parse this way.
     */
    static List<Integer> hits(LipidBlastFrame frame) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object hit : frame.matchListModel.toArray()) {
            ids.add(Integer.valueOf(((String) hit).split(" ")[0].substring(11)));
        }
        return ids;
    }

    @Test
    public void exampleSubmitListsTheHitsThenVisualizeSaveAndClear() throws Exception {
        LipidBlastFrame frame = create(LipidBlastFrame::new);
        edt(() -> click(frame, "Example"));
        // Example fills the input with a single FASTA record, so the later Submit has one valid
        // sequence.
        assertTrue(frame.sequenceInput.getText().startsWith(">sp|P01889|"));
        edt(() -> click(frame, "Submit"));
        // The whole result line is compared, so the column layout, percentage format and score are
        // all fixed by this test.
        assertEquals(Arrays.asList("LIPID-9606-0006    Modification type=S-Palmitoylation    "
                + "Identities=100.000%    E-Value=0.0    Score(bits)=748"),
                Arrays.asList(frame.matchListModel.toArray()));
        // After a search, the info pane already shows the page of the first hit.
        assertPage("LIPID-9606-0006.html", frame.infoPane);
        File file = new File(folder.getRoot(), "hla.html");
        // Registered before Save is clicked, so the save dialog receives this file.
        answer(file);
        edt(() -> {
            click(frame, "Visualize");
            click(frame, "Save");
        });
        assertDiagramOpened("LIPID-9606-0006");
        // The saved page must match the bundled html page line for line.
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0006.html").toPath()),
                Files.readAllLines(file.toPath()));
        // Clear resets all three parts: input, hit list and info pane.
        edt(() -> click(frame, "Clear"));
        assertEquals("", frame.sequenceInput.getText());
        assertEquals(0, frame.matchListModel.size());
        assertPage("welcome.html", frame.infoPane);
    }

    @Test
    public void eValueSpeciesAndTypeChooseTheHits() throws Exception {
        LipidBlastFrame frame = create(LipidBlastFrame::new);
        List<String> messages = answer(null);
        edt(() -> {
            frame.sequenceInput.setText(">HRAS 1-28\nMTEYKLVVVGAGGVGKSALTIQLIQNHF");
            click(frame, "Submit");
        });
        // With the default filters, this HRAS fragment hits entries 1, 3 and 7, and the first of
        // them is shown.
        assertEquals(Arrays.asList(1, 3, 7), hits(frame));
        assertPage("LIPID-9606-0001.html", frame.infoPane);
        // ARF1 scores E=0.05
        edt(() -> {
            frame.evalueCombo.setSelectedItem("0.1");
            frame.speciesCombo.setSelectedItem("H. sapiens");
            frame.typeCombo.setSelectedItem("Myristoylation");
            click(frame, "Submit");
        });
        assertEquals(Arrays.asList(2), hits(frame));
        assertPage("LIPID-9606-0002.html", frame.infoPane);
        edt(() -> {
            frame.speciesCombo.setSelectedItem("M. musculus");
            click(frame, "Submit");
        });
        // Only the mouse search adds a message; the two earlier submits found hits and showed
        // none.
        assertEquals(Arrays.asList("No matching result."), messages);
    }

    @Test
    public void emptyInputOrMoreThanOneSequenceIsAnswered() throws Exception {
        LipidBlastFrame frame = create(LipidBlastFrame::new);
        List<String> messages = answer(null);
        edt(() -> {
            // An empty input gives the first message. Two records in one input give the second.
            click(frame, "Submit");
            frame.sequenceInput.setText(">a\nMTEYKLVVVG\n>b\nMREYKLVVLG");
            click(frame, "Submit");
        });
        assertEquals(Arrays.asList("Please enter a single sequence in FASTA format.",
                "The sequence format not correct. Only one sequence is allowed at a time."), messages);
    }

    @Test
    public void aSearchThatFailsIsReported() throws Exception {
        LipidBlastFrame frame = create(LipidBlastFrame::new);
        List<String> messages = answer(null);
        edt(() -> {
            // A header with no residues gets past the format check, but the search itself fails
            // with a message that starts with this prefix.
            frame.sequenceInput.setText(">HRAS");
            click(frame, "Submit");
        });
        assertTrue(messages.toString(), messages.size() == 1 && messages.get(0).startsWith("Blast search failed: "));
    }
}
