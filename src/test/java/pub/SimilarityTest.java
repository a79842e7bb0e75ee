/*
 * Checks Similarity.identity on peptide pairs and what Identity.main prints.
 */
package pub;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SimilarityTest {

    @Test
    public void identityCountsPositiveBlosumPairsAndSkipsPadding() {
        // W/S scores -3 in BLOSUM62; the two '*'/'*' pairs are left out: 11 of 12
        assertEquals(11.0 / 12, Similarity.identity("ECHCSTCYYHKW**", "ECHCSTCYYHKS**"), 1e-9);
        // Inputs of unequal length give -1.
        assertEquals(-1.0, Similarity.identity("ECHC", "EC"), 0);
    }

    @Test
    public void identityPrintsTheIdentityOfTwoPeptides() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is captured; the finally block restores it even if main throws.
        System.setOut(new PrintStream(printed));
        try {
            Identity.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Run with no arguments, main prints a value equal to 11/12.
        assertEquals(String.valueOf(11.0 / 12), printed.toString().trim());
    }
}
