/*
 * Runs the two converters through their private steps by reflection. DOGXML2PNG turns a saved
 * diagram into a rewritten XML copy and a PNG image. FASTAR2DOG merges the sites that several
 * FASTA-R lists give for one protein into a single diagram, which it saves as both XML and PNG.
 * All inputs and outputs live in a JUnit temporary folder that is removed after each test.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pub.FastaRReader;

/** DOGXML2PNG and FASTAR2DOG, through the methods their main methods call. */
public class ConverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * getDeclaredMethod finds private methods, but only those declared on this exact class and not
     * on its superclasses; setAccessible then lets invoke call them.
     */
    static Method method(Class<?> type, String name, Class<?>... parameters) throws Exception {
        Method m = type.getDeclaredMethod(name, parameters);
        m.setAccessible(true);
        return m;
    }

    @Test
    public void dogXml2PngRewritesNotesAndWritesXmlAndPng() throws Exception {
        // main's input folder name holds backslashes; '#' and '%' are read as URI parts by a URI
        File in = new File(folder.newFolder("DOG_Format\\formatDOG"), "a#b%c.xml");
        // The note's label holds fields separated by "#&%"; the test expects the converter to
        // rewrite the text of the first field, turning "LIPIDdb entry" into "LipidDB entry".
        LinkedList notes = new LinkedList(Arrays.asList(
                new Annotation(ComponentType.Note, 50, 80, "LIPIDdb entry#&%20#&%Bold#&%0", Color.red)));
        new XmlDocumentParser(in.getPath()).save(new DiagramModel(300, 200, 1.0F, new LinkedList(Arrays.asList(
                new Protein(0, 0, true, 100, "1#&%Down#&%100#&%Down#&%30#&%12", Color.gray, notes)))));
        File png = new File(folder.getRoot(), "a.png");
        File xml = new File(folder.getRoot(), "a.xml");

        // The converter method is static, so invoke gets null as its target.
        method(DOGXML2PNG.class, "convertDogToPng", String.class, String.class, String.class)
                .invoke(null, in.getPath(), png.getPath(), xml.getPath());

        Annotation note = (Annotation) ((Protein) new XmlDocumentParser(xml.getPath()).load().getItems().getFirst())
                .getComponents().getFirst();
        assertEquals("LipidDB entry", note.getLabel().split("#&%")[0]);
        BufferedImage image = ImageIO.read(png);
        // The PNG is 600×400, twice the 300×200 size stored with the diagram.
        assertEquals("600x400", image.getWidth() + "x" + image.getHeight());
    }

    @Test
    public void fastar2DogPutsTheSitesOfOneProteinFromEveryListInOneDiagram() throws Exception {
        File palm = folder.newFile("palm.fastar");
        // The header names the protein and, after '@', its site positions separated by ';'. In
        // MCAKCLCLLG, position 2 is C and position 5 is C, and the second list adds position 7,
        // also C.
        Files.write(palm.toPath(), ">P1@2;5\nMCAKCLCLLG\n".getBytes());
        File farn = folder.newFile("farn.fastar");
        Files.write(farn.toPath(), ">P1@7\nMCAKCLCLLG\n".getBytes());
        File empty = folder.newFile("empty.fastar");
        Constructor<FASTAR2DOG> c = FASTAR2DOG.class.getDeclaredConstructor(
                LinkedList.class, LinkedList.class, LinkedList.class, LinkedList.class);
        c.setAccessible(true);
        // The four lists are passed in constructor order. The last two are read from an empty
        // file, so only the first two lists add sites.
        FASTAR2DOG converter = c.newInstance(new FastaRReader("C", palm).readEntries(),
                new FastaRReader("C", farn).readEntries(), new FastaRReader("C", empty).readEntries(),
                new FastaRReader("G", empty).readEntries());
        String dir = folder.getRoot().getPath();

        method(FASTAR2DOG.class, "writeXmlFiles", String.class).invoke(converter, dir);
        method(FASTAR2DOG.class, "writePngFiles", String.class).invoke(converter, dir);

        LinkedList components = ((Protein) new XmlDocumentParser(dir + "/P1.xml").load().getItems().getFirst())
                .getComponents();
        LinkedList<String> sites = new LinkedList<String>();
        for (Object o : components) {
            Annotation a = (Annotation) o;
            // For a site the text is in the second label field, and for a note it is in the first.
            sites.add(a.getType() + " " + a.getLabel().split("#&%")[a.getType() == ComponentType.Site ? 1 : 0]
                    + " " + a.getColor().getRGB());
        }
        // Sites from the first list are blue and sites from the second are green. Each site's
        // label reads as the residue plus its position, and the sites are followed by a black note
        // that carries the protein name.
        assertEquals(Arrays.asList("Site C2 " + Color.BLUE.getRGB(), "Site C5 " + Color.BLUE.getRGB(),
                "Site C7 " + Color.GREEN.getRGB(), "Note P1 " + Color.BLACK.getRGB()), sites);
        assertEquals(1440, ImageIO.read(new File(dir, "P1.png")).getWidth());
    }
}
