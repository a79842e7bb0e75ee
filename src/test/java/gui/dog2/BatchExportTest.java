/*
 * Drives the batch export dialog from start to finish. A timer answers the file chooser with three
 * demo projects and one broken project, and one entry is then removed from the list. Two export
 * runs write PNG and then TIFF images into the chosen folder, and any project that cannot be read
 * is reported in a message.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Timer;

import org.junit.Test;

public class BatchExportTest {

    @Test
    public void exportsOneImagePerProjectIntoTheFolderAndListsTheFailures() throws Exception {
        File dir = Files.createTempDirectory("batch").toFile();
        File broken = new File(dir, "broken.xml");
        Files.write(broken.toPath(), "<project/>".getBytes("UTF-8"));
        BatchOutputJDialog dialog = new BatchOutputJDialog(null, true);
        List<String> messages = new ArrayList<String>();
        // Hands ExportImageTest.answer the files to pick and a list that collects the texts of the
        // messages shown; the timer it returns is stopped once both exports have run.
        Timer timer = ExportImageTest.answer("DOG", messages, new File("demo/1.xml").getAbsoluteFile(),
                new File("demo/2.xml").getAbsoluteFile(), new File("demo/3.xml").getAbsoluteFile(), broken);
        BatchOutputJDialog.addFileButtonActionPerformed(dialog, null);
        assertEquals(4, dialog.listModel.size());
        // remove 3.xml
        dialog.fileList.setSelectedIndex(2);
        BatchOutputJDialog.removeButtonActionPerformed(dialog, null);
        assertEquals(Arrays.asList(new File("demo/1.xml").getAbsoluteFile(), new File("demo/2.xml").getAbsoluteFile(), broken), dialog.selectedFiles);
        // The export folder field ends up holding the folder of broken.xml, the last file added.
        assertEquals(dir.getPath(), dialog.exportFolderField.getText());

        dialog.formatComboBox.setSelectedItem("PNG (72dpi)");
        // run() is called directly, so each export finishes on this thread before the next format
        // is selected.
        new BatchExportThread(dialog).run();
        dialog.formatComboBox.setSelectedItem("TIFF (300dpi)");
        new BatchExportThread(dialog).run();
        timer.stop();

        assertEquals("[800, 600, 0]", Arrays.toString(ExportImageTest.sizeAndDpi(new File(dir, "1.png"))));
        assertTrue(new File(dir, "2.png").exists());
        // No 3.png exists, because 3.xml was removed from the list before either export ran.
        assertFalse(new File(dir, "3.png").exists());
        // At 300 dpi the 800×600 diagram scales by 300/72: 800 × 300 / 72 = 3333.3, which
        // truncates to 3333, and 600 × 300 / 72 = 2500.
        assertEquals("[3333, 2500, 300]", Arrays.toString(ExportImageTest.sizeAndDpi(new File(dir, "2.tiff"))));
        // There is one message per run, and the first one names broken.xml among the projects that
        // failed.
        assertEquals(2, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("The files :\nbroken.xml\n"));

        BatchOutputJDialog.removeAllButtonActionPerformed(dialog, null);
        assertEquals(0, dialog.listModel.size() + dialog.selectedFiles.size());
        dialog.dispose();
    }
}
