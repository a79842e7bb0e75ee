/*
 * Measures how alike two aligned strings are, as the share of positions where the substitution
 * matrix scores the pair above zero. Positions where both strings hold '*' are left out. The
 * matrix is loaded once from a resource when the class initializes, and every call shares it.
 */
package pub;

import gui.GuiUtil;

public class Similarity {

    private static ScoreMatrix matrix;

    static {
        matrix = new ScoreMatrix(GuiUtil.readSubstitutionMatrix("/pub/BLOSUM62.matrix"));
    }

    public static double identity(String s1, String s2) {

        double result = 0.0d;
        // The loop length comes from s1 only; extra characters at the end of s2 are ignored.
        int size = s1.length();

        try {

            int effectiveLength = size;
            int count = 0;

            for (int i = 0; i < size; i++) {

                char c1 = s1.charAt(i);
                char c2 = s2.charAt(i);

                // Only a '*' in both strings shrinks the length. A '*' paired with a letter still
                // counts as a position.
                if (c1 == '*' && c2 == '*') {
                    effectiveLength--;
                } else if (matrix.score(c1, c2) > 0) {
                    // Example: main's 14-character strings lose 2 positions to '*', leaving 12. If
                    // W against S scores 0 or less and the other 11 pairs score above 0, the
                    // result is 11/12, about 0.917.
                    count++;
                }
            }

            // Empty or all-'*' input gives effectiveLength 0 and NaN. A shorter s2 gives -1 below.
            result = ((double) count) / effectiveLength;

        } catch (Exception e) {
            result = -1.0d;
        }

        return result;
    }

    public static void main(String[] args) {

        String a = "ECHCSTCYYHKW**";
        String b = "ECHCSTCYYHKS**";

        System.out.println(identity(a, b));
    }
}
