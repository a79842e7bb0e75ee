/*
 * Computes a position-weighted substitution score for two aligned strings, reading pair scores
 * from a ScoreMatrix built from the given table.
 */
package pub;

public final class PairScorer {

    private ScoreMatrix matrix;

    public PairScorer(int[][] scores) {
        this.matrix = new ScoreMatrix(scores);
    }

    public final double weightedScore(String s1, String s2, double[] weights) {

        double total = 0.0d;

        try {
            // Only the first weights.length positions count. If either string is shorter, charAt
            // throws and the score becomes 0.
            for (int i = 0; i < weights.length; i++) {
                total += weights[i] * matrix.score(s1.charAt(i), s2.charAt(i));
            }
            // A negative total is clamped to 0, so callers only ever see values of 0 or more.
            if (total < 0) {
                total = 0.0d;
            }
        } catch (Exception e) {
            total = 0.0d;
        }

        return total;
    }
}
