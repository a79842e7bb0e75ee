/*
 * Runs ConvertListener on an ImageConvertDialog with a real GIF, with a path that does not exist
 * and with a file holding text, letting ExportImageTest.answer pick the save filter and note each
 * message. The TIFF filter picked decides the written resolution, and ".TIFF" is added to the
 * chosen name. Both failing inputs show the same message, and no output is written for the text
 * file.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Timer;

import org.junit.Test;

public class ImageConvertTest {

    @Test
    public void savesTheLoadedImageAsTiffAtTheChosenResolution() throws Exception {
        File dir = Files.createTempDirectory("convert").toFile();
        File gif = new File(dir, "in.gif");
        // A blank 50 by 40 GIF is enough, since only size and resolution are checked.
        ImageIO.write(new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB), "gif", gif);
        ImageConvertDialog dialog = new ImageConvertDialog(null, true);
        List<String> messages = new ArrayList<String>();
        // The 900 dpi filter is chosen and the bare name "out" comes back as out.TIFF.
        Timer timer = ExportImageTest.answer("TIFF (*.TIFF 900dpi)", messages, new File(dir, "out"));
        dialog.imagePathField.setText(gif.getPath());
        new ConvertListener(dialog).actionPerformed(null);
        // a file that is not there
        dialog.imagePathField.setText(new File(dir, "missing.png").getPath());
        new ConvertListener(dialog).actionPerformed(null);
        timer.stop();
        // a file that holds no image
        File text = new File(dir, "x.png");
        Files.write(text.toPath(), "not an image".getBytes());
        // The first timer is stopped before a second one with the 300 dpi filter starts, so only
        // one answers each dialog.
        timer = ExportImageTest.answer("TIFF (*.TIFF 300dpi)", messages, new File(dir, "x"));
        dialog.imagePathField.setText(text.getPath());
        new ConvertListener(dialog).actionPerformed(null);
        timer.stop();
        // no file is made for the one that holds no image
        assertFalse(new File(dir, "x.TIFF").exists());
        // The image keeps its 50 by 40 pixels and only its resolution tag becomes 900.
        assertEquals("[50, 40, 900]", Arrays.toString(ExportImageTest.sizeAndDpi(new File(dir, "out.TIFF"))));
        // The messages are compared exactly, double spaces and spelling included, in the order the
        // three runs showed them.
        assertEquals(Arrays.asList("Image export to  " + new File(dir, "out.TIFF").getPath() + "  successfully !",
                "Image file not exist or currupted.", "Image file not exist or currupted."), messages);
        dialog.dispose();
    }
}
