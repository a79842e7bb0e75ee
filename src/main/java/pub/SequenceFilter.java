package pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import gui.BrowserUtil;

//filters input lines
public final class SequenceFilter
{
    private String alphabet;
    private int keyPosition;
    private LinkedList lines;
    
    public SequenceFilter(String alphabet, int keyPosition, String filepath)
    {
        this.alphabet = alphabet;//allowed AA at key position
        // The key position is fixed at 31 and the constructor argument is ignored. The position is
        // 1-based.
        this.keyPosition = 31; //raw position in line
        lines = new LinkedList();
	//read input file lines
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(filepath)));
            while(reader.ready())
            {
                // Lines are trimmed on load, so tab-separated fields must not rely on leading or
                // trailing whitespace.
                String line = reader.readLine().trim();
                lines.add(line);
            }
            reader.close();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }
    
    /**
     * Keeps lines whose second field equals clusterIndex and whose key residue is in alphabet. The
     * hits carry the value of before as their position, not the line's own value.
     */
    public final LinkedList select(int before, int after, int clusterIndex)
    {
        String peptide;
        String residue;  //AA at key position
        String masked; //masked sequence
        LinkedList hits;
        hits = new LinkedList();
        StringTokenizer tokenizer;
        for(Iterator iterator = lines.iterator(); iterator.hasNext();)
        {
            String line = (String)iterator.next();
            tokenizer = new StringTokenizer(line, "\t");
            peptide = tokenizer.nextToken();
            int cluster = Integer.parseInt(tokenizer.nextToken());
            if(cluster != clusterIndex) continue;
            // keyPosition is 1-based, so 31 reads charAt(30). Peptides shorter than that throw
            // StringIndexOutOfBoundsException.
            residue = String.valueOf(peptide.charAt(keyPosition - 1));
            if(alphabet.indexOf(residue) >= 0)
            {
                // before and after are passed as the context lengths before and after the key
                // position.
                masked = BrowserUtil.maskWithStars(peptide, keyPosition, before, after);
                hits.add(new SearchHit(before, masked));
            }
        }
        return hits;
    }
}
