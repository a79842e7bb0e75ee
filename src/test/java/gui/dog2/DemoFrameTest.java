/*
 * Drives a DemoFrame through its listeners as menu actions would, and checks the outcome through
 * the frame title, the canvas proteins and the component list. Each test builds its own frame,
 * which opens on demo/1.xml, and disposes it at the end. The stepping test expects the demo folder
 * to hold files named 1.xml up to N.xml, with N taken from the number of entries in that folder.
 * The note test opens a modal dialog, so a timer answers it while the action runs on the event
 * thread.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DemoFrameTest {

    @Test
    public void previousAndNextStepThroughTheDemoFilesAndWrapAround() {
        DemoFrame frame = new DemoFrame();
        // The count of entries in the demo folder stands for the last file number, so Previous
        // from file 1 is expected to wrap round to it.
        int last = new java.io.File("demo").listFiles().length;
        assertEquals(" DOG Demo - demo/1.xml", frame.getTitle());
        new PreviousFileListener(frame).actionPerformed(null);
        assertEquals(" DOG Demo - demo/" + last + ".xml", frame.getTitle());
        new NextFileListener(frame).actionPerformed(null);
        assertEquals(" DOG Demo - demo/1.xml", frame.getTitle());
        new NextFileListener(frame).actionPerformed(null);
        assertEquals(" DOG Demo - demo/2.xml", frame.getTitle());
        // Demo file 2 is expected to hold two proteins.
        assertEquals(2, frame.canvas.getProteins().size());
        frame.dispose();
    }

    @Test(timeout = 30000)
    public void addNoteAddsANoteToTheSelectedProteinOfTheSameDemo() throws Exception {
        final DemoFrame frame = new DemoFrame();
        final Protein first = (Protein) frame.canvas.getProteins().getFirst();
        final int count = first.getComponents().size();
        // Registered before the action, since the modal note dialog blocks until the answer
        // presses OK.
        DOGFrameTest.answer(d -> {
            ((NoteDialog) d).textField.setText("Added");
            DOGFrameTest.press(d, "OK");
        });
        DOGFrameTest.onEdt(() -> new AddNoteListener(frame).actionPerformed(null));
        assertEquals(" DOG Demo - demo/1.xml", frame.getTitle());
        // The note is appended to the first protein's components, so the count grows by one and
        // getLast is the new note.
        assertEquals(count + 1, first.getComponents().size());
        Annotation note = (Annotation) first.getComponents().getLast();
        assertEquals(ComponentType.Note, note.getType());
        // The label keeps the typed text before the first "#&%" separator.
        assertEquals("Added", note.getLabel().split("#&%")[0]);
        frame.dispose();
    }

    @Test
    public void fitWidthNamesTheNewCanvasSizeInTheTitle() {
        DemoFrame frame = new DemoFrame();
        new ZoomInListener(frame).actionPerformed(null);
        new FitWidthListener(frame).actionPerformed(null);
        // The border title is expected to give the scroll pane's width and height each less 50,
        // joined by a multiplication sign.
        assertEquals("Canvas : " + (frame.canvasScroll.getWidth() - 50) + "\u00D7" + (frame.canvasScroll.getHeight() - 50),
                ((javax.swing.border.TitledBorder) frame.canvasScroll.getBorder()).getTitle());
        frame.dispose();
    }

    @Test
    public void duplicateAndDeleteWorkOnTheShownDiagram() {
        DemoFrame frame = new DemoFrame();
        // the protein row, then its first domain
        frame.componentList.setSelectedIndex(0);
        new DuplicateListener(frame).actionPerformed(null);
        Protein copy = (Protein) frame.canvas.getProteins().getLast();
        // Duplicating the protein row appends the copy as the last protein, placed at vertical
        // -100.
        assertEquals(-100, copy.getVertical());
        frame.componentList.setSelectedIndex(1);
        new DuplicateListener(frame).actionPerformed(null);
        Annotation second = (Annotation) ((Protein) frame.canvas.getProteins().getFirst()).getComponents().getLast();
        // 40..120 is copied right after itself with the same length
        assertEquals("140..220", second.getStart() + ".." + second.getEnd());
        // The last row is a component of the copy, so deleting it still leaves two proteins.
        frame.componentList.setSelectedIndex(frame.componentList.getModel().getSize() - 1);
        new DeleteListener(frame).actionPerformed(null);
        assertEquals(2, frame.canvas.getProteins().size());
        // The copy's protein row sits just above its remaining component rows, so counting back
        // from the end reaches it; deleting that row removes the whole protein.
        frame.componentList.setSelectedIndex(frame.componentList.getModel().getSize() - copy.getComponents().size() - 1);
        new DeleteListener(frame).actionPerformed(null);
        assertEquals(1, frame.canvas.getProteins().size());
        frame.dispose();
    }
}
