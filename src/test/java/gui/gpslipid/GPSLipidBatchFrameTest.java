/*
 * Exercises GPSLipidBatchFrame from start to end: adding and removing sequence files, choosing an
 * export folder, submitting a batch prediction, opening viewers by double-click, and clearing the
 * form. GPSLipidFrameTest.answer answers the dialogs. Its shared timer is stopped before each new
 * answer call, so only one timer answers at a time. The batch work runs on BatchPredictThread
 * instances, which are joined before any notes or result files are read.
 */
package gui.gpslipid;

import static gui.gpslipid.GPSLipidFrameTest.answer;
import static gui.gpslipid.LIPIDdbFrameTest.click;
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GPSLipidBatchFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void disposeWindows() throws Exception {
        new GPSLipidFrameTest().disposeWindows();
    }

    /**
     * The row is selected first so the listener acts on the intended row. A left click with a
     * click count of 2 at (5,5) is then dispatched, which mouse listeners see as a double-click.
     */
    static void doubleClick(JList list, int index) {
        list.setSelectedIndex(index);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 2,
                false, MouseEvent.BUTTON1));
    }

    // the title of the viewer opened last
    static String shownTitle() {
        // Stays null when no ResultsFrame is showing; otherwise the last match in Frame.getFrames
        // wins.
        String title = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof gui.ResultsFrame && f.isShowing()) {
                title = f.getTitle();
            }
        }
        return title;
    }

    @Test
    public void filesFolderSubmitAndShow() throws Exception {
        File a = folder.newFile("a.fasta");
        File b = folder.newFile("b.fa");
        Files.write(a.toPath(), ">A\nMGNAASKKGCLLL\n".getBytes());
        Files.write(b.toPath(), ">B\nMKARKKSSCQLL\n".getBytes());
        File out = folder.newFolder("out");
        GPSLipidBatchFrame frame = new GPSLipidBatchFrame();
        frame.setVisible(true);

        // Add File (the second time the duplicate is warned about), Remove, Remove All
        List<String> notes = answer(a);
        // The first Add File is silent and also fills the export folder with the file's parent
        // folder. The second Add File raises the duplicate warning, so exactly one note is
        // expected.
        click(frame, "Add File");
        click(frame, "Add File");
        assertEquals(Arrays.asList("a.fasta already exists."), notes);
        assertEquals(a.getParent(), frame.exportFolderField.getText());
        // Stops the timer that still answers with a, so the next chooser gets b.
        GPSLipidFrameTest.answering.stop();
        answer(b);
        click(frame, "Add File");
        frame.sequenceList.setSelectedIndex(0);
        // Row 0 is a.fasta, so removing it leaves only b in both the list model and sequenceFiles.
        click(frame, "Remove");
        assertEquals(Arrays.asList(b), frame.sequenceFiles);
        click(frame, "Remove All");
        assertEquals(0, frame.sequenceListModel.size() + frame.sequenceFiles.size());

        GPSLipidFrameTest.answering.stop();
        notes = answer(out);
        // ">>" opens a folder chooser, which the new timer answers with out.
        click(frame, ">>");
        assertEquals(out.getPath(), frame.exportFolderField.getText());
        // The files go into sequenceFiles and the list model directly, in the same order in both,
        // so the chooser is not needed again.
        frame.sequenceFiles.addAll(Arrays.asList(a, b));
        frame.sequenceListModel.addElement(a.getPath());
        frame.sequenceListModel.addElement(b.getPath());
        click(frame, "Submit");
        // Joining the threads before reading notes or result files keeps the test from racing the
        // prediction.
        GPSLipidFrameTest.join(BatchPredictThread.class);
        assertEquals(Arrays.asList("Batch Predict Completed. "), notes);
        List<String> results = new ArrayList<String>();
        for (Object path : frame.resultListModel.toArray()) {
            results.add(Files.readAllLines(new File((String) path).toPath()).get(1));
        }
        assertEquals(Arrays.asList("A\t2\t******MGNAASKKG\t18.4\t10.0\tN-Myristoylation: MGXXXS/T",
                "B\t9\tKARKKSSCQLL****\t3.333\t3.0\tS-Palmitoylation: Cluster B"), results);

        // Index 1 is b's result, written into out as b.gpslipid.
        doubleClick(frame.resultList, 1);
        assertEquals("Prediction Results - " + out.getPath() + "/b.gpslipid", shownTitle());
        doubleClick(frame.sequenceList, 0);
        assertEquals("Sequence File - " + a.getPath(), shownTitle());

        click(frame, "Clear");
        assertEquals(0, frame.sequenceListModel.size() + frame.resultListModel.size() + frame.sequenceFiles.size());
        assertEquals("", frame.exportFolderField.getText());
    }
}
