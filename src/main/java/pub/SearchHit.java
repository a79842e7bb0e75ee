/*
 * Holds one hit: an optional name, a 1-based position and its context string.
 */
package pub;

public final class SearchHit
{
    private String name;
    private int position;
    private String sequence;
    
    public SearchHit(int position, String sequence)
    {
        this.position = position;
        this.sequence = sequence;
    }

    public SearchHit(String name, int position, String sequence)
    {
        this.name = name;
        this.position = position;
        this.sequence = sequence;
    }
    
    public final int getPosition()
    {
        return position;
    }
    
    public final String getSequence()
    {
        return sequence;
    }
    
    @Override
    public final String toString()
    {
        // A hit built without a name prints null in the first field; name P1 at position 5 gives
        // "P1", tab, "5", tab, the sequence, tab, then a fixed 0.0.
        return name + "\t" + position + "\t" + sequence + "\t0.0";
    }
}
