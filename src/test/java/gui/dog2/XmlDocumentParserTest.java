/*
 * Checks that XmlDocumentParser writes a DiagramModel to an XML file and reads it back unchanged,
 * and that malformed files load as null. Models are compared through describe, which flattens the
 * canvas size, the ratio and the fields of every protein and annotation into one string. A field
 * the parser drops or alters therefore shows up as a string mismatch, and the model classes need
 * no equals. Each test writes to its own temp file, which is deleted when the JVM exits.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

public class XmlDocumentParserTest {

    /**
     * Produces "WIDTHxHEIGHT@RATIO", then one "|"-separated entry per protein, each followed by
     * entries for its annotations, in list order. Items are cast to Protein and components to
     * Annotation, so a model holding anything else throws ClassCastException. An annotation's text
     * part comes from its toString.
     */
    private static String describe(DiagramModel m) {
        StringBuilder b = new StringBuilder(m.getWidth() + "x" + m.getHeight() + "@" + m.getRatio());
        for (Object o : m.getItems()) {
            Protein p = (Protein) o;
            b.append("|").append(p.getVertical()).append(",").append(p.getHorizontal()).append(",").append(p.getLocked())
                    .append(",").append(p.getEnd()).append(",").append(p.getDescriptor()).append(",").append(p.getColor());
            for (Object c : p.getComponents()) {
                Annotation a = (Annotation) c;
                b.append("|").append(a.getStart()).append(",").append(a.getEnd()).append(",").append(a.getInnerStart())
                        .append(",").append(a.getInnerEnd()).append(",").append(a);
            }
        }
        return b.toString();
    }

    @Test
    public void aSavedProjectLoadsBackUnchanged() throws Exception {
        // proteins, domains, sites and notes: DOGFrameTest saves and reopens them
        LinkedList items = new LinkedList(Arrays.asList(
                new Annotation(ComponentType.Line, 10, -70, 240, -70, "3#&%Scale", Color.red)));
        LinkedList proteins = new LinkedList(Arrays.asList(
                new Protein(-30, 12, false, 250, "1#&%Up#&%250#&%Hide#&%24#&%14", new Color(10, 20, 30), items)));
        DiagramModel model = new DiagramModel(1000, 700, 1.25F, proteins);
        File f = File.createTempFile("dogxml", ".xml");
        f.deleteOnExit();
        new XmlDocumentParser(f.getPath()).save(model);
        assertEquals(describe(model), describe(new XmlDocumentParser(f.getPath()).load()));
    }

    /**
     * Each text has one defect: the first project lacks the rate attribute, the second has a
     * non-numeric end ("ninety"), and the third is not XML at all. The shared protein text closes
     * the project itself, so nothing else is wrong in the first two.
     */
    @Test
    public void brokenProjectsLoadAsNull() throws Exception {
        File f = File.createTempFile("dogxml", ".xml");
        f.deleteOnExit();
        String protein = "<protein vertical=\"0\" horizontal=\"0\" locked=\"true\"><start direction=\"Down\">1</start>"
                + "<end direction=\"Down\">END</end><height size=\"12\" color=\"1,2,3\">30</height></protein></project>";
        String[] broken = {
            "<project version=\"DOG 2.0\" width=\"800\" height=\"600\">" + protein.replace("END", "90"),
            "<project version=\"DOG 2.0\" width=\"800\" height=\"600\" rate=\"1.0\">" + protein.replace("END", "ninety"),
            "not xml"};
        for (String text : broken) {
            Files.write(f.toPath(), text.getBytes("UTF-8"));
            // The file is overwritten on every pass, and the text serves as the assertion message,
            // so a failure names its case.
            assertNull(text, new XmlDocumentParser(f.getPath()).load());
        }
    }
}
