/*
 * Exercises DiagramExporter on search hits built by hit(), each a 201-residue sequence with three
 * sequence features. One test lets ExportImageTest.answer pick a folder and note the closing
 * message, then reads back the PNG and the XML project written for each hit. The other saves one
 * picture, opens DOGFrame windows, and gathers the track position and component count of every
 * protein in the windows still showing.
 */
package gui.dog2;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Timer;

import org.junit.Test;

import pub.FastaRecord;
import pub.SearchResult;
import pub.SequenceFeature;

public class DiagramExporterTest {

    /**
     * Builds a hit whose sequence is 3 + 194 + 4 = 201 residues, with a palmitoylation, a
     * myristoylation and a farnesylation feature listed in that order.
     */
    private static SearchResult hit(String name) {
        LinkedList<SequenceFeature> sites = new LinkedList<SequenceFeature>();
        sites.add(new SequenceFeature(3, "C", "S-Palmitoylation: Cluster A", "***MGCLLS", 5.0, 2.0, 7));
        sites.add(new SequenceFeature(2, "G", "N-Myristoylation", "****MGCLL", 5.0, 2.0, 7));
        sites.add(new SequenceFeature(200, "C", "S-Farnesylation", "CAAX*****", 5.0, 2.0, 7));
        return new SearchResult(new FastaRecord(">" + name, "MGC" + "A".repeat(194) + "CAAX"), sites);
    }

    @Test
    public void exportsAPictureAndAProjectPerHitWithSitesColouredByType() throws Exception {
        File dir = Files.createTempDirectory("diagrams").toFile();
        List<String> messages = new ArrayList<String>();
        Timer timer = ExportImageTest.answer("Folder", messages, dir);
        // The second name holds a "|", and the expected file name spP2 shows it is dropped.
        new DiagramExporter().exportDiagrams(new LinkedList<SearchResult>(Arrays.asList(hit("P1"), hit("sp|P2"))));
        timer.stop();
        assertEquals("[800, 600, 0]", Arrays.toString(ExportImageTest.sizeAndDpi(new File(dir, "P1.png"))));
        assertEquals("[800, 600, 0]", Arrays.toString(ExportImageTest.sizeAndDpi(new File(dir, "spP2.png"))));
        DiagramModel model = new XmlDocumentParser(new File(dir, "spP2.xml").getPath()).load();
        LinkedList components = ((Protein) model.getItems().getFirst()).getComponents();
        // Components follow the hit's feature order, so the palmitoylation site is blue, the
        // myristoylation site has the orange RGB colour and the farnesylation site is green.
        assertEquals(Color.BLUE, ((Annotation) components.get(0)).getColor());
        assertEquals(new Color(208, 128, 47), ((Annotation) components.get(1)).getColor());
        assertEquals(Color.GREEN, ((Annotation) components.get(2)).getColor());
        assertEquals(Arrays.asList("Visualize results complete."), messages);
    }

    @Test
    public void savesAndShowsUpToTheGivenNumberOfTracks() throws Exception {
        LinkedList<SearchResult> hits = new LinkedList<SearchResult>(Arrays.asList(hit("A"), hit("B"), hit("C")));
        File png = File.createTempFile("diagram", ".png");
        new DiagramExporter().saveDiagram(hits, 2, png.getPath());
        assertEquals("[800, 600, 0]", Arrays.toString(ExportImageTest.sizeAndDpi(png)));

        // showDiagramsUpTo takes only the first two of the three hits, and showDiagrams adds one
        // more, giving three tracks in all.
        new DiagramExporter().showDiagramsUpTo(hits, 2, "SITE");
        new DiagramExporter().showDiagrams(new LinkedList<SearchResult>(Arrays.asList(hit("D"))), "MOTIF");
        List<String> shown = new ArrayList<String>();
        // Only DOGFrame windows still showing are counted, and each is disposed so it does not
        // stay open after the test.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof DOGFrame && f.isShowing()) {
                for (Object p : ((DOGFrame) f).canvas.getProteins()) {
                    shown.add(((Protein) p).getVertical() + ":" + ((Protein) p).getComponents().size());
                }
                f.dispose();
            }
        }
        // Sorting makes the check independent of the order windows are listed in.
        java.util.Collections.sort(shown);
        // two site tracks 300 apart, and one motif track
        assertEquals(Arrays.asList("-150:4", "0:4", "150:4"), shown);
    }
}
