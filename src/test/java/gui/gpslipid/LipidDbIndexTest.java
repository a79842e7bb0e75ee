/*
 * Runs LipidDbIndex searches over the bundled entries and compares the entry numbers of the
 * returned lines. check runs each term in both modes, exact and fuzzy. The advanced tests feed
 * three rows of term, exclude flag and field name, joined by two and/or flags. Each call builds a
 * new LipidDbIndex, so no search sees the state of another.
 */
package gui.gpslipid;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class LipidDbIndexTest {

    // the entry numbers (LIPID-9606-00NN) of the first tokens of result lines, negative for the
    // yeast entries (LIPID-559292-00NN)
    static List<Integer> ids(LinkedList lines) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object line : lines) {
            String id = ((String) line).split(" ")[0];
            // The number after the last '-' is used, so the yeast id "LIPID-559292-0001" gives 1,
            // and the next line turns it into -1.
            int number = Integer.valueOf(id.substring(id.lastIndexOf('-') + 1));
            ids.add(id.startsWith("LIPID-9606-") ? number : -number);
        }
        return ids;
    }

    /**
     * The same term is searched exact (false), then fuzzy (true). A "~" marks the fuzzy case in
     * the failure message.
     */
    static void check(SearchField field, String term, List<Integer> exact, List<Integer> fuzzy) {
        assertEquals(field + " " + term, exact, ids(new LipidDbIndex().search(term, field, false)));
        assertEquals(field + " ~" + term, fuzzy, ids(new LipidDbIndex().search(term, field, true)));
    }

    @Test
    public void eachFieldMatchesExactlyOrFuzzily() {
        // fuzzy Any Field and Function need every word, in any order; exact ones a substring
        check(SearchField.AnyField, "signal membrane", Arrays.<Integer>asList(), Arrays.asList(1));
        // The full id matches in both modes, while the bare "0003" below needs fuzzy matching.
        check(SearchField.LipidDBID, "LIPID-9606-0003", Arrays.asList(3), Arrays.asList(3));
        check(SearchField.LipidDBID, "0003", Arrays.<Integer>asList(), Arrays.asList(3));
        // exact accession and alias searches match one whole "; "-separated token
        check(SearchField.UniProtAccession, "p6", Arrays.<Integer>asList(), Arrays.asList(3, 7));
        check(SearchField.UniProtAccession, "P61224", Arrays.asList(3), Arrays.asList(3));
        check(SearchField.ProteinName, "gtpase", Arrays.<Integer>asList(), Arrays.asList(1));
        // Exact matching finds only entry 1; fuzzy matching widens the result to entries 1, 3 and
        // 7.
        check(SearchField.ProteinAlias, "p21", Arrays.asList(1), Arrays.asList(1, 3, 7));
        check(SearchField.GeneName, "RA", Arrays.<Integer>asList(), Arrays.asList(1, 3, 7));
        check(SearchField.GeneAlias, "MIG5", Arrays.asList(7), Arrays.asList(7));
        check(SearchField.Function, "adhesion cell", Arrays.<Integer>asList(), Arrays.asList(3));
        // The words in their stored order match exactly, while the reversed "adhesion cell" above
        // matches only fuzzily.
        check(SearchField.Function, "cell adhesion", Arrays.asList(3), Arrays.asList(3));
        // Both modes give the same result, with the yeast entry listed after the human ones as -1.
        check(SearchField.ModificationType, "S-Farnesylation", Arrays.asList(1, 5, -1), Arrays.asList(1, 5, -1));
    }

    @Test
    public void resultLinesStartWithTheIdAndListTheNamedFields() {
        // A result line is the id and two spaces, then each listed field followed by "; ".
        assertEquals("LIPID-9606-0002  N-Myristoylation; ADP-ribosylation factor 1; ARF1; ",
                new LipidDbIndex().search("ARF1", SearchField.GeneName, false).getFirst());
        // listAll lists human entries 1 to 11 in order, then the one yeast entry.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, -1), ids(new LipidDbIndex().listAll()));
    }

    /**
     * Arguments come in groups of three: the three terms, the three exclude flags, then the three
     * field names. After these come the two joining flags, where true means and and false means
     * or.
     */
    static List<Integer> advanced(String t1, String t2, String t3, boolean x1, boolean x2, boolean x3,
            String f1, String f2, String f3, boolean and1, boolean and2) {
        return ids(new LipidDbIndex().advancedSearch(t1, t2, t3, x1, x2, x3, f1, f2, f3, and1, and2));
    }

    @Test
    public void advancedSearchExcludesAndJoinsRowsWithAndOr() {
        // With the exclude flag on, row 1 keeps every entry that is not myristoylated (2, 4 and 11
        // drop out). The empty rows 2 and 3 change nothing.
        assertEquals(Arrays.asList(1, 3, 5, 6, 7, 8, 9, 10, -1), advanced("myristoylation", "", "", true, false, false,
                "Modification Type", "Any Field", "Any Field", true, true));
        // Here and1 is true, so only entries with an RA gene name and palmitoylation remain. The
        // next case, with or, gives the union.
        assertEquals(Arrays.asList(1, 7), advanced("RA", "Palmitoylation", "", false, false, false,
                "Gene Name", "Modification Type", "Any Field", true, true));
        assertEquals(Arrays.asList(1, 3, 6, 7, 8, 9, 10, -1), advanced("RA", "Palmitoylation", "", false, false, false,
                "Gene Name", "Modification Type", "Any Field", false, true));
        // (palm or myr) and not an accession starting P0
        assertEquals(Arrays.asList(2, 4, 7, 9, 10, 11, -1), advanced("Palmitoylation", "Myristoylation", "P0", false, false, true,
                "Modification Type", "Modification Type", "UniProt Accession", false, true));
        // rows 1 and 3 are joined by the second operator
        assertEquals(Arrays.asList(1), advanced("RA", "", "Farnesylation", false, false, false,
                "Gene Name", "Any Field", "Modification Type", false, true));
    }
}
