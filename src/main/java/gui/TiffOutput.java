/*
 * Writes an image as a TIFF file whose resolution tags hold the given dots per inch. It builds a
 * tag directory from the TIFF writer's default metadata for the image's type, adds the resolution
 * tags, and writes the image with that metadata.
 */
package gui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes an image as a TIFF file with the given resolution in dots per inch.
 */
public final class TiffOutput {

    public TiffOutput(BufferedImage image, String fileName, int dpi) throws IOException {
        // With no TIFF writer registered, next() throws NoSuchElementException before any file is
        // touched.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        TIFFDirectory dir = TIFFDirectory.createFromMetadata(writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param));
        BaselineTIFFTagSet tags = BaselineTIFFTagSet.getInstance();
        // One rational, dpi over 1, shared by both axes; 300 gives 300/1 pixels per inch.
        long[][] resolution = {{dpi, 1}};
        dir.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_X_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, resolution));
        dir.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_Y_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, resolution));
        dir.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT), BaselineTIFFTagSet.RESOLUTION_UNIT_INCH));
        File file = new File(fileName);
        // an image stream does not truncate a file that is already there
        file.delete();
        ImageOutputStream out = ImageIO.createImageOutputStream(file);
        try {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, dir.getAsMetadata()), param);
        } finally {
            // The stream is closed and the writer disposed even when writing fails, so the
            // exception still reaches the caller.
            out.close();
            writer.dispose();
        }
    }
}
