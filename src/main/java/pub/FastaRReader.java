/*
 * Reads records from a FASTA-style file whose headers hold an entry ID and a ';'-separated list of
 * positions, joined by '@'. readEntries turns each record into a ResultHolder. collectSites keeps
 * the listed positions whose letter is a target residue and asks ResidueScanner for that record's
 * hits outside them. filterSites drops each such hit whose sequence fully matches one of several
 * patterns. The records are read once in the constructor and shared by every later call.
 */
package pub;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FastaRReader {

    /**
     * Normalized records from FastaReader.readAllRecords, filled once in the constructor.
     */
    private LinkedList records;
    /**
     * Target residue letters, tested with String.contains, so "K" accepts only K and "KR" accepts
     * K or R.
     */
    private String residues;
    /**
     * Reassigned for each pattern in filterSites, so it holds only the last one compiled.
     */
    private Pattern pattern;

    public FastaRReader(String residues, File file) {
        this.residues = residues;
        this.records = new FastaReader(file).readAllRecords();
    }

    public final LinkedList readEntries() {

        LinkedList entries = new LinkedList();

        for (Iterator i = records.iterator(); i.hasNext();) {

            FastaRecord rec = (FastaRecord) i.next();

            String name = rec.getHeader();
            String seq = rec.getSequence();

            // parses ID line
            String[] fields = name.split("@");
            String entry = fields[0];
            String sites = fields[1];

            // ResultHolder parses sites with Integer.parseInt, so a non-numeric token ends the
            // whole read with an exception.
            entries.add(new ResultHolder(entry, sites, seq));
        }

        return entries;
    }

    /**
     * before and after are passed on to ResidueScanner for each record.
     */
    private LinkedList collectSites(int before, int after) {

        LinkedList hits = new LinkedList();

        for (Iterator i = records.iterator(); i.hasNext();) {

            FastaRecord rec = (FastaRecord) i.next();

            String name = rec.getHeader();
            String seq = rec.getSequence();

            // parses ID line
            StringTokenizer stk = new StringTokenizer(name, "@");
            // The entry is taken without the '>' that FastaReader keeps in headers.
            String entry = stk.nextToken().substring(1); // excludes char '>'
            String sites = stk.nextToken();

            // parses list of sites
            StringTokenizer tk = new StringTokenizer(sites, ";");

            // collects existing sites
            HashSet<Integer> knownSites = new HashSet();

            while (tk.hasMoreTokens()) {

                try {

                    // Positions are 1-based: "3" checks seq.charAt(2). A non-number, or a position
                    // of 0 or past the end, is reported and skipped. A valid position whose letter
                    // is not in residues is also left out of knownSites.
                    int pos = Integer.parseInt(tk.nextToken());
                    String residue = String.valueOf(seq.charAt(pos - 1));

                    if (residues.contains(residue)) {
                        knownSites.add(pos);
                    }

                } catch (Exception e) {
                    System.out.println("Sequence Error:\t" + rec.getHeader() + "\t" + rec.getSequence());
                }
            }

            // adds the hits found in this sequence
            hits.addAll(new ResidueScanner(entry, seq, residues, before, after).findHitsExcluding(knownSites));
        }

        return hits;
    }

    /**
     * Returns the hits whose sequence matches none of the ';'-separated patterns in regex.
     */
    private LinkedList filterSites(int before, int after, String regex, boolean inverse) {

        // X stands for any residue
        regex = regex.replaceAll("X", "[A-Z*]");

        // splits regex
        LinkedList regexes = new LinkedList();
        StringTokenizer stk = new StringTokenizer(regex, ";");

        while (stk.hasMoreTokens()) {
            regexes.add(stk.nextToken());
        }

        // filter sites
        LinkedList keep = new LinkedList();
        // Candidates are taken with 30 residues on each side, giving 61-character windows like the
        // one main's pattern describes.
        LinkedList candidates = collectSites(30, 30);

        for (Iterator i = candidates.iterator(); i.hasNext();) {

            SearchHit hit = (SearchHit) i.next();
            boolean included = false;

            for (Iterator j = regexes.iterator(); j.hasNext();) {

                String r = (String) j.next();
                pattern = Pattern.compile(r);
                Matcher m = pattern.matcher(hit.getSequence());

                // matches() needs the whole window to fit the pattern; the first match ends the
                // inner loop.
                if (m.matches()) {
                    included = true;
                    break;
                }
            }

            if (!included) {
                keep.add(hit);
            }
        }

        return keep;
    }

    public static void main(String[] args) {

        // Prints each kept window followed by a tab and the constant 2.
        String file = "E:/SUMO.fr";
        String residues = "K";
        String regex = "X{29}[AVLIPFMW]KXEX{28}";

        LinkedList sites = new FastaRReader(residues, new File(file)).filterSites(30, 30, regex, false);
        for (Iterator i = sites.iterator(); i.hasNext();) {

            SearchHit hit = (SearchHit) i.next();
            System.out.println(hit.getSequence() + "\t" + 2);
        }

    }
}
