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
     * Keeps lines whose second field equals expected and whose key residue is in alphabet. The
     * hits carry actual as their position, not the line's own value.
     */
    public final LinkedList select(int actual, int limit, int expected)
    {
        String name;
        String key;  //AA at key position
        String stars; //masked sequence
        LinkedList buffer;
        buffer = new LinkedList();
        StringTokenizer tokenizer;
        for(Iterator iterator = lines.iterator(); iterator.hasNext();)
        {
            String line = (String)iterator.next();
            tokenizer = new StringTokenizer(line, "\t");
            name = tokenizer.nextToken();
            int current = Integer.parseInt(tokenizer.nextToken());
            if(current != expected) continue;
            // keyPosition is 1-based, so 31 reads charAt(30). Names shorter than that throw
            // StringIndexOutOfBoundsException.
            key = String.valueOf(name.charAt(keyPosition - 1));
            if(alphabet.indexOf(key) >= 0)
            {
                // Here actual and limit are passed as the context lengths before and after the key
                // position.
                stars = BrowserUtil.maskWithStars(name, keyPosition, actual, limit);
                buffer.add(new SearchHit(actual, stars));
            }
        }
        return buffer;
    }
}
