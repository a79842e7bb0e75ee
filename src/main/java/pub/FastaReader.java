/*
 * Parses FASTA text from a file or a text component into FastaRecord objects. A record starts at a
 * line beginning with '>' and takes each following non-empty line as sequence, up to the next
 * header or the end of input. readRecords can normalize the sequence first. One readRecords call
 * consumes and closes the reader, so a later call on the same instance hits the closed stream and
 * returns an empty list.
 */
package pub;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.text.JTextComponent;

public class FastaReader {

    /**
     * Stays null when the file cannot be opened. readRecords then throws NullPointerException,
     * which its catch blocks do not cover.
     */
    private BufferedReader br;

    public FastaReader(File file) {
        try {
            br = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FastaReader(JTextComponent text) {
        try {
            // Surrounding whitespace is trimmed. getBytes and InputStreamReader both use the
            // platform default charset.
            String content = text.getText().trim();
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(content.getBytes()));
            br = new BufferedReader(new InputStreamReader(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final LinkedList readRecords(boolean normalize) {

        LinkedList records = new LinkedList();

        String line = "";
        StringBuffer sb = new StringBuffer();
        String entry = "";

        try {

            // Empty lines are skipped. A line of only spaces is not empty and is appended, and
            // normalization then removes the spaces.
            while ((line = br.readLine()) != null) {

                if (!line.equals("")) {

                    // begin of the new record
                    if (line.startsWith(">")) {
                        // close the previous record
                        if (sb.length() > 0) {
                            // A header with no sequence lines after it produces no record, because
                            // the next header simply replaces entry.
                            String seq = normalize ? normalizeSequence(sb.toString()) : sb.toString();

                            // Sequence lines that come before any header are stored under
                            // ">Unnamed".
                            if (entry.equals("")) {
                                // default name for a record without header
                                entry = ">Unnamed";
                            }
                            records.add(new FastaRecord(entry, seq));
                            // refresh buffer
                            sb = new StringBuffer();
                        }

                        // Example: ">A", "MK", "LV", ">B", "GG" give records (">A", "MKLV") and
                        // (">B", "GG").
                        entry = line;
                    } else {
                        // appending the current sequence
                        sb.append(line);
                    }
                }
            }

            // composes the last record
            if (sb.length() > 0) {
                // Flushes the final record, which no later header would close.
                String seq = normalize ? normalizeSequence(sb.toString()) : sb.toString();
                if (entry.equals("")) {
                    entry = ">Unnamed";
                }
                records.add(new FastaRecord(entry, seq));
            }
            br.close();

        } catch (FileNotFoundException exp) {
        } catch (IOException exp) {
        }

        // An IOException is swallowed silently, returning whatever records were complete by then.
        return records;
    }

    public final LinkedList readAllRecords() {
        return readRecords(true);
    }

    /**
     * Upper-cases, then keeps only A to Z without J, O and U, so "mk-l v*" becomes "MKLV"; stop
     * signs and gaps are dropped.
     */
    private static String normalizeSequence(String str) {

        str = str.toUpperCase();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < str.length(); i++) {

            char c = str.charAt(i);
            if ((c >= 'A' && c <= 'Z') && (c != 'J' && c != 'O' && c != 'U')) {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * Prints every record name on one line, each followed by ';', with "ZZZ_" removed.
     */
    public static void main(String[] args) {

        LinkedList records = new FastaReader(new File("E:/Archive/PhosNetwork/SC.fas")).readRecords(true);

        for (Iterator it = records.iterator(); it.hasNext();) {
            FastaRecord record = (FastaRecord) it.next();
            System.out.print(record.getName().replaceAll("ZZZ_", "") + ";");
        }

        System.out.println("");
    }
}
