package pub;

import gui.GuiUtil;

public class Identity {

    static {
        // Loads the BLOSUM62 matrix resource when the class is initialised.
        new ScoreMatrix(GuiUtil.readSubstitutionMatrix("/pub/BLOSUM62.matrix"));
    }

    public static void main(String[] args) {

        double score = Similarity.identity("ECHCSTCYYHKW**", "ECHCSTCYYHKS**");
        System.out.println(score);
    }
}
