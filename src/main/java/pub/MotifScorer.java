/*
 * Scores a sample sequence against a list of profile hits, using PairScorer's weighted score for
 * each hit's sequence. Two averages are offered: one over the profiles that scored above zero, and
 * one over all profiles.
 */
package pub;

import java.util.Iterator;
import java.util.LinkedList;

public final class MotifScorer {

    private LinkedList profiles;
    private PairScorer scorer;

    public MotifScorer(LinkedList profiles, int[][] scores) {
        this.profiles = profiles;
        this.scorer = new PairScorer(scores);
    }

    public final double averageScore(String sample, double[] weights, int minimum) {

        double sum = 0.0d;
        int count = 0;

        for (Iterator i = profiles.iterator(); i.hasNext();) {

            SearchHit hit = (SearchHit) i.next();
            // PairScorer never returns a negative, so only positive scores add to sum.
            double current = scorer.weightedScore(hit.getSequence(), sample, weights);

            if (current > 0) {
                count++;
            }
            sum += current;
        }

        // Example: scores 4, 0 and 2 with minimum 2 give count 2 and 6/2 = 3.0; with minimum 3 the
        // result is -1. Minimum 0 with no positive score gives 0/0 = NaN.
        return (count >= minimum) ? sum / count : -1.0d;
    }

    public final double meanScore(String sample, double[] weights) {

        double sum = 0.0d;

        for (Iterator i = profiles.iterator(); i.hasNext();) {

            SearchHit hit = (SearchHit) i.next();
            sum += scorer.weightedScore(hit.getSequence(), sample, weights);
        }

        // Zero scores stay in the divisor. An empty profile list gives 0/0 = NaN.
        return sum / (double) profiles.size();
    }
}
