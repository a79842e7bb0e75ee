/*
 * Drives BrowseFrame through LIPIDdbFrameTest's shared helpers: listing the entries, showing the
 * selected entry's HTML page, opening its diagram and saving the page to a file. Windows are built
 * and changed on the event thread, and background page loads are awaited with assertPage.
 */
package gui.gpslipid;

import static gui.gpslipid.LIPIDdbFrameTest.answer;
import static gui.gpslipid.LIPIDdbFrameTest.assertDiagramOpened;
import static gui.gpslipid.LIPIDdbFrameTest.assertPage;
import static gui.gpslipid.LIPIDdbFrameTest.click;
import static gui.gpslipid.LIPIDdbFrameTest.create;
import static gui.gpslipid.LIPIDdbFrameTest.edt;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrowseFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reuses LIPIDdbFrameTest's teardown, which stops its dialog timer, waits out page loads and
     * disposes every window.
     */
    @After
    public void disposeWindows() throws Exception {
        new LIPIDdbFrameTest().disposeWindows();
    }

    @Test
    public void listsEveryEntryAndShowsTheSelectedOnesPage() throws Exception {
        BrowseFrame frame = create(BrowseFrame::new);
        // Twelve entries are listed, and the first one's page shows before any selection is made.
        assertEquals(12, frame.lipidList.getModel().getSize());
        assertPage("LIPID-9606-0001.html", frame.infoEditor);
        edt(() -> frame.lipidList.setSelectedIndex(4));
        assertPage("LIPID-9606-0005.html", frame.infoEditor);
    }

    @Test
    public void visualizeOpensTheSelectedEntrysDiagram() throws Exception {
        BrowseFrame frame = create(BrowseFrame::new);
        // Index 11 is the last of the twelve entries.
        edt(() -> frame.lipidList.setSelectedIndex(11));
        assertPage("LIPID-559292-0001.html", frame.infoEditor);
        edt(() -> click(frame, "Visualize"));
        assertDiagramOpened("LIPID-559292-0001");
    }

    @Test
    public void saveWritesTheSelectedPage() throws Exception {
        BrowseFrame frame = create(BrowseFrame::new);
        File file = new File(folder.getRoot(), "arf1.html");
        // The timer must be running before Save opens its modal chooser; it then answers the
        // chooser with file.
        answer(file);
        assertPage("LIPID-9606-0001.html", frame.infoEditor);
        edt(() -> frame.lipidList.setSelectedIndex(1));
        assertPage("LIPID-9606-0002.html", frame.infoEditor);
        edt(() -> click(frame, "Save"));
        // The saved file must equal the bundled page of the selected entry line for line, with the
        // bundled page read relative to the working directory.
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0002.html").toPath()),
                Files.readAllLines(file.toPath()));
    }
}
