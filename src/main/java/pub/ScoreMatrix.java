/*
 * Wraps a square score table that is indexed by amino-acid letters.
 */
package pub;

import gui.Amino;

//wraps a matrix
public final class ScoreMatrix
{
    private int scores[][];
    
    public ScoreMatrix(int scores[][])
    {
        this.scores = scores;
    }
    
    public final int score(char a, char b)
    {
	//scores two amino acids
	try
	{
        	// Any failure in this lookup is caught, and the score becomes 0.
        	return this.scores[Amino.residueIndex.get(a)][Amino.residueIndex.get(b)];
	}	
	catch(Exception e)
	{
	
	}
	return 0;
    }
}
