package pub;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class SequenceFeature {

    private int id;
    private String name;
    private String category;
    private String label;
    private double score;
    private double ratio;
    private DecimalFormat formatter;

    public SequenceFeature(int id, String name, String label, String category, double score, double ratio, int range) {

        // Rounds to at most three decimals with DecimalFormat's default HALF_EVEN, so 0.12345
        // gives "0.123" and 2.0 gives "2". The decimal separator is always '.'.
        formatter = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

        this.id = id;
        this.name = name;
        this.category = category;
        this.label = label;
        this.score = score;
        this.ratio = ratio;
    }

    public final String formatScore() {
        return formatter.format(score);
    }

    public final Double getScore() {
        // Returns the rounded value.
        return Double.parseDouble(formatter.format(score));
    }

    public final Double getRatio() {
        return Double.parseDouble(formatter.format(ratio));
    }

    public final String formatRatio() {
        return formatter.format(ratio);
    }

    public final int getId() {
        return id;
    }

    public final String getCategory() {
        return category;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();

        // Tab-separated in the order id, name, label, category, score, ratio.
        sb.append(id).append("\t");
        sb.append(name).append("\t");
        sb.append(label).append("\t");
        sb.append(category).append("\t");
        sb.append(formatter.format(score)).append("\t");
        sb.append(formatter.format(ratio));

        return sb.toString();
    }
}
