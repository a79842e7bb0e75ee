/*
 * Checks the edit dialogs by filling their fields, pressing OK on the event thread and reading the
 * message box that OK opens, then checks that setResult fills each field from an annotation's
 * values. The step before each test gives PreviewPanel a new static protein with no components,
 * since the domain and site dialogs put their sample annotation on that shared protein. A refused
 * entry leaves getResult null.
 */
package gui.dog2;

import static gui.dog2.DOGFrameTest.answer;
import static gui.dog2.DOGFrameTest.message;
import static gui.dog2.DOGFrameTest.onEdt;
import static gui.dog2.DOGFrameTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.LinkedList;

import javax.swing.JDialog;

import org.junit.Before;
import org.junit.Test;

public class DialogChecksTest {

    @Before
    public void previewProtein() {
        PreviewPanel.protein = new Protein(0, 0, true, 200, "1#&%Down#&%200#&%Down#&%30#&%12", Color.gray, new LinkedList());
    }

    /** Presses OK and returns the error message the dialog shows. */
    private static String ok(final JDialog dialog) throws Exception {
        // A one-element array lets the lambda hand the message text back to this method.
        final String[] error = new String[1];
        // The answer is registered before pressing OK, since the modal message box blocks the
        // press until it is closed.
        answer(d -> {
            error[0] = message(d);
            d.dispose();
        });
        onEdt(() -> press(dialog, "OK"));
        // The dialog is disposed here as well, whether or not OK closed it.
        dialog.dispose();
        return error[0];
    }

    @Test(timeout = 30000)
    public void wrongEntriesAreRefused() throws Exception {
        PropertiesDialog protein = new PropertiesDialog(null, "", true);
        // Left as built, the protein dialog's End entry fails the positive-integer check and no
        // result is stored.
        assertTrue(ok(protein).startsWith("End : should be a positive integer"));
        assertNull(protein.getResult());

        DomainDialog domain = new DomainDialog(null, "", true);
        domain.startPositionField.setText("150");
        domain.endPositionField.setText("50");
        // Start 150 lies after end 50, so only the order check fails.
        assertEquals("End Position should be greater than Start Position \n", ok(domain));
        assertNull(domain.getResult());

        SiteDialog site = new SiteDialog(null, "", true);
        // In "12;x" the second entry is not a positive integer, so the whole position list is
        // refused.
        site.positionField.setText("12;x");
        assertTrue(ok(site).startsWith("Position : should be one or more positive integers"));

        NoteDialog note = new NoteDialog(null, "", true);
        assertEquals("Text : should not be empty\n", ok(note));

        LineDialog line = new LineDialog(null, "", true);
        line.x1Field.setText("");
        line.weightField.setText("0");
        // Both faults are reported in one message, in the order of their fields.
        assertEquals("X1 : should be a positive integer \nLine Weight : should be a positive integer \n", ok(line));
        assertNull(line.getResult());
    }

    @Test(timeout = 30000)
    public void editsOpenWithTheItemsValuesAndPreviewOneSample() throws Exception {
        LineDialog line = new LineDialog(null, "", true);
        line.setResult(new Annotation(ComponentType.Line, 5, -40, 90, 70, "3#&%Arrow", Color.red));
        // The two points, the weight and the style from the "#&%" label each come back into their
        // own field.
        assertEquals("5,-40,90,70,3,Arrow", line.x1Field.getText() + "," + line.y1Field.getText() + ","
                + line.x2Field.getText() + "," + line.y2Field.getText() + "," + line.weightField.getText() + ","
                + line.styleCombo.getSelectedItem());
        line.dispose();

        NoteDialog note = new NoteDialog(null, "", true);
        note.setResult(new Annotation(ComponentType.Note, 33, 120, "Hi#&%18#&%Italic#&%-90", Color.green));
        // Text, font size, style and angle come from the label's parts, and the two offset fields
        // from the annotation's numbers 33 and 120.
        assertEquals("Hi,18,Italic,-90,33,120", note.textField.getText() + "," + note.fontSizeField.getText() + ","
                + note.fontStyleCombo.getSelectedItem() + "," + note.angleCombo.getSelectedItem() + ","
                + note.deltaXField.getText() + "," + note.deltaYField.getText());
        note.dispose();

        // the domain and site previews set one sample annotation on the preview protein
        new DomainDialog(null, "", true).dispose();
        assertEquals(ComponentType.Domain, ((Annotation) PreviewPanel.protein.getComponents().getFirst()).getType());
        new SiteDialog(null, "", true).dispose();
        assertEquals(1, PreviewPanel.protein.getComponents().size());
        assertEquals(ComponentType.Site, ((Annotation) PreviewPanel.protein.getComponents().getFirst()).getType());
    }
}
