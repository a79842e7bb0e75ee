/*
 * Pairs one query record with the list of hits found for it, and both getters return the stored
 * references as given.
 */
package pub;

import java.util.LinkedList;

public final class SearchResult
{
    private FastaRecord query;
    private LinkedList hits;
    
    public SearchResult(FastaRecord query, LinkedList hits)
    {
        this.query = query;
        this.hits = hits;
    }
    
    public final FastaRecord getQuery()
    {
        return query;
    }
    
    public final LinkedList getHits()
    {
        return hits;
    }
}
