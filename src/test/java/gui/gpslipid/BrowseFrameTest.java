package gui.gpslipid;

import static gui.gpslipid.LIPIDdbFrameTest.answer;
import static gui.gpslipid.LIPIDdbFrameTest.assertDiagramOpened;
import static gui.gpslipid.LIPIDdbFrameTest.assertPage;
import static gui.gpslipid.LIPIDdbFrameTest.click;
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

    @After
    public void disposeWindows() {
        new LIPIDdbFrameTest().disposeWindows();
    }

    @Test
    public void listsEveryEntryAndShowsTheSelectedOnesPage() throws Exception {
        BrowseFrame frame = new BrowseFrame();
        assertEquals(7, frame.lipidList.getModel().getSize());
        assertPage("LIPID-9606-0001.html", frame.infoEditor);
        frame.lipidList.setSelectedIndex(4);
        assertPage("LIPID-9606-0005.html", frame.infoEditor);
    }

    @Test
    public void visualizeOpensEachEntrysDiagram() {
        BrowseFrame frame = new BrowseFrame();
        for (int i = 0; i < 7; i++) {
            frame.lipidList.setSelectedIndex(i);
            click(frame, "Visualize");
            assertDiagramOpened("LIPID-9606-000" + (i + 1));
        }
    }

    @Test
    public void saveWritesTheSelectedPage() throws Exception {
        BrowseFrame frame = new BrowseFrame();
        frame.lipidList.setSelectedIndex(1);
        File file = new File(folder.getRoot(), "arf1.html");
        answer(file);
        click(frame, "Save");
        assertEquals(Files.readAllLines(new File("html/LIPID-9606-0002.html").toPath()),
                Files.readAllLines(file.toPath()));
    }
}
