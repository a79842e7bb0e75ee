/*
 * Holds one scored feature at a sequence position. It keeps the raw score and cutoff, exposes both
 * rounded through one shared format, as text or as parsed Doubles, and writes all fields as one
 * tab-separated line.
 */
package pub;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class SequenceFeature {

    private int position;
    private String residues;
    private String peptide;
    private String label;
    private double score;
    private double cutoff;
    private DecimalFormat formatter;

    public SequenceFeature(int position, String residues, String label, String peptide, double score, double cutoff, int range) {

        // Rounds to at most three decimals with DecimalFormat's default HALF_EVEN, so 0.12345
        // gives "0.123" and 2.0 gives "2". The decimal separator is always '.'.
        formatter = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

        this.position = position;
        this.residues = residues;
        this.peptide = peptide;
        this.label = label;
        this.score = score;
        this.cutoff = cutoff;
    }

    /**
     * Gives the same text as the score column of toString.
     */
    public final String formatScore() {
        return formatter.format(score);
    }

    /**
     * The parse back works because the formatter always writes '.' as the separator, whatever the
     * default locale.
     */
    public final Double getScore() {
        // Returns the rounded value.
        return Double.parseDouble(formatter.format(score));
    }

    public final Double getCutoff() {
        // Example: a cutoff of 0.4567 formats as "0.457" and parses to 0.457.
        return Double.parseDouble(formatter.format(cutoff));
    }

    public final String formatCutoff() {
        return formatter.format(cutoff);
    }

    public final int getPosition() {
        return position;
    }

    public final String getPeptide() {
        return peptide;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();

        // Tab-separated in the order position, residues, label, peptide, score, cutoff.
        sb.append(position).append("\t");
        sb.append(residues).append("\t");
        sb.append(label).append("\t");
        sb.append(peptide).append("\t");
        // Score and cutoff are printed rounded; the raw values never leave this class.
        sb.append(formatter.format(score)).append("\t");
        sb.append(formatter.format(cutoff));

        return sb.toString();
    }
}
