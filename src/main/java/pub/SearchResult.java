package pub;

import java.util.LinkedList;

public final class SearchResult
{
    private SearchQuery query;
    private LinkedList hits;
    
    public SearchResult(SearchQuery query, LinkedList hits)
    {
        this.query = query;
        this.hits = hits;
    }
    
    public final SearchQuery getQuery()
    {
        return query;
    }
    
    public final LinkedList getHits()
    {
        return hits;
    }
}
