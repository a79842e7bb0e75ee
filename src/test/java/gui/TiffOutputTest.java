/*
 * Writes a 40×30 image at 600 dpi through TiffOutput over a temporary file that already holds
 * 200000 zero bytes. It then reads the file back with ImageIO and checks the image size, the X
 * resolution tag and the inch resolution unit. It also checks that the file has shrunk, which
 * shows the old contents were cut off rather than overwritten in place.
 */
package gui;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;

public class TiffOutputTest {

    @Test
    public void writesTheImageWithItsResolutionOverALargerFile() throws Exception {
        File file = File.createTempFile("tiffoutput", ".tiff");
        file.deleteOnExit();
        // a file that is already there, larger than the image
        FileOutputStream old = new FileOutputStream(file);
        old.write(new byte[200000]);
        old.close();

        // The constructor itself does the writing; no further call is needed.
        new TiffOutput(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), file.getPath(), 600);

        ImageInputStream in = ImageIO.createImageInputStream(file);
        ImageReader reader = ImageIO.getImageReaders(in).next();
        reader.setInput(in);
        assertEquals(40, reader.getWidth(0));
        assertEquals(30, reader.getHeight(0));
        IIOMetadata meta = reader.getImageMetadata(0);
        TIFFDirectory dir = TIFFDirectory.createFromMetadata(meta);
        assertEquals(600, dir.getTIFFField(BaselineTIFFTagSet.TAG_X_RESOLUTION).getAsInt(0));
        assertEquals(BaselineTIFFTagSet.RESOLUTION_UNIT_INCH, dir.getTIFFField(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT).getAsInt(0));
        in.close();
        // A length under 200000 means no stale bytes are left after the new image data.
        assertEquals(true, file.length() < 200000);
    }
}
