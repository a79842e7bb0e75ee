package gui;

import java.util.HashMap;
import java.util.Map;

/**
 * Index of each residue letter in the rows and columns of a scoring matrix.
 */
public final class Amino {
    public static final Map<Character, Integer> residueIndex = new HashMap<Character, Integer>();

    static {
        // A letter's place in this string is its row and column in the matrix, so reordering it
        // changes every lookup.
        String residues = "ARNDCQEGHILKMFPSTWYVBZX*";
        for(int i = 0; i < residues.length(); i++) {
            residueIndex.put(residues.charAt(i), i);
        }
    }
}
