/*
 * Checks how FastaReader turns a multi-record file and a header-less text area into FastaRecord
 * lists.
 */
package pub;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.LinkedList;

import javax.swing.JTextArea;

import org.junit.Test;

public class FastaReaderTest {

    @Test
    public void readsEveryRecordOfAFile() throws Exception {
        File file = File.createTempFile("records", ".fasta");
        // Deleted when the JVM exits.
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        // The residues are uppercased, and '-' and 'J' are dropped, so "mgc-x" and "JKL" join as
        // MGCXKL. ">empty" has no residues and is not counted.
        writer.write(">sp|P1|ONE first\nmgc-x\nJKL\n\n>empty\n>sp|P2|TWO\nAAAA\n");
        writer.close();
        LinkedList records = new FastaReader(file).readRecords(true);
        assertEquals(2, records.size());
        FastaRecord first = (FastaRecord) records.getFirst();
        assertEquals(">sp|P1|ONE first", first.getHeader());
        assertEquals("MGCXKL", first.getSequence());
        assertEquals("AAAA", ((FastaRecord) records.getLast()).getSequence());
    }

    @Test
    public void textWithoutHeaderIsOneUnnamedRecordKeptAsTyped() {
        // Spaces and the line break are dropped, but case is kept, giving "mgcSTT".
        LinkedList records = new FastaReader(new JTextArea("  mgcS\nTT  ")).readRecords(false);
        assertEquals(1, records.size());
        FastaRecord record = (FastaRecord) records.getFirst();
        assertEquals("Unnamed", record.getName());
        assertEquals("mgcSTT", record.getSequence());
    }
}
