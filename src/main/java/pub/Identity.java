/*
 * Builds a ScoreMatrix from the substitution matrix resource when the class loads; main prints
 * Similarity.identity for two fixed strings.
 */
package pub;

import gui.GuiUtil;

public class Identity {

    static {
        new ScoreMatrix(GuiUtil.readSubstitutionMatrix("/pub/BLOSUM62.matrix"));
    }

    public static void main(String[] args) {

        System.out.println(Similarity.identity("ECHCSTCYYHKW**", "ECHCSTCYYHKS**"));
    }
}
