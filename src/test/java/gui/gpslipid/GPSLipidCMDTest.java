/*
 * Runs the GPSLipidCMD entry point with argument lists and checks what it produces: tab-separated
 * result tables, a drawn PNG, and the messages for a bad threshold, an unknown option, help and an
 * unwritable output path. run captures everything printed by swapping System.out for an in-memory
 * stream. It also joins any CommandLinePredictThread, so the output file is complete before it is
 * read.
 */
package gui.gpslipid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GPSLipidCMDTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // runs the command and waits for the prediction it started; returns what it printed
    static String run(String... args) throws InterruptedException {
        // The original stream is put back in finally, so a run that throws does not leave later
        // tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GPSLipidCMD.main(args);
            GPSLipidFrameTest.join(CommandLinePredictThread.class);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void predictDrawAndErrors() throws Exception {
        File in = folder.newFile("in.fasta");
        Files.write(in.toPath(), ">RAP1B\nMPVPGKARKKSSCQLL\n>PTP4A1\nMRLRFKDSNGHRNNCCIQ\n".getBytes());
        File out = new File(folder.getRoot(), "out.txt");
        run("-r", "false", "false", "true", "true", "H", in.getPath(), out.getPath());
        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals("ID\tPosition\tPeptide\tScore\tCutoff\tType", lines.get(0));
        assertEquals("RAP1B\t13\tKARKKSSCQLL****\t58.0\t40.0\tS-Geranylgeranylation: Non-consensus", lines.get(1));
        assertEquals("PTP4A1\t15\tSNGHRNNCCIQ****\t44.0\t40.0\tS-Farnesylation: Non-consensus", lines.get(2));
        // Only two data rows exist, one per input protein, under the same header the GUI export
        // writes.
        assertEquals(3, lines.size());
        // where the decimal separator is a comma, scores are still written with a point
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        run("-r", "false", "true", "false", "false", "M", in.getPath(), out.getPath());
        Locale.setDefault(locale);
        // Under the German locale, 3.333 and 3.0 must still be written with points.
        assertEquals("RAP1B\t13\tKARKKSSCQLL****\t3.333\t3.0\tS-Palmitoylation: Cluster B", Files.readAllLines(out.toPath()).get(1));

        File png = new File(folder.getRoot(), "out.png");
        // With -d a picture is drawn instead of a table; the check only needs ImageIO to decode an
        // image of non-zero width.
        run("-d", "true", "true", "true", "true", "all", in.getPath(), png.getPath(), "1");
        assertTrue(ImageIO.read(png).getWidth() > 0);

        // Only the trimmed text is compared, so these cases must print nothing besides the error
        // line.
        assertEquals("Threshold Error!", run("-r", "true", "true", "true", "true", "top", in.getPath(), out.getPath()).trim());
        assertEquals("CMD Error", run("-x").trim());
        assertTrue(run("-h").startsWith("Predict lipid modification sites"));
    }

    @Test
    public void anOutputThatCannotBeWrittenIsReported() throws Exception {
        File in = folder.newFile("in.fasta");
        Files.write(in.toPath(), ">RAP1B\nMPVPGKARKKSSCQLL\n".getBytes());
        // The folder no/ does not exist under the temp root, so writing the result must fail, and
        // the printed text has to begin with the export failure message.
        String printed = run("-r", "true", "true", "true", "true", "all", in.getPath(), folder.getRoot() + "/no/out.txt");
        assertTrue(printed, printed.startsWith("Result export failed: "));
    }
}
