/*
 * Scans a sequence position by position and, for each residue in the allowed set, records a
 * SearchHit holding the scanner's name, the 1-based position and the context string that
 * BrowserUtil.maskWithStars builds from the before and after lengths. findHitsExcluding runs the
 * same scan but drops positions listed in a skip set. Fields are set once in a constructor and are
 * only read afterwards.
 */
package pub;

import java.util.HashSet;
import java.util.LinkedList;

import gui.BrowserUtil;

//scans a sequence for allowed residues
public final class ResidueScanner
{
    private String sequence;
    private String allowedResidues;
    private int contextBefore;
    private int contextAfter;
    private String name;
    
    public ResidueScanner(String sequence, String allowedResidues, int contextBefore, int contextAfter)
    {
        this.sequence = sequence;
        this.allowedResidues = allowedResidues;
        // Its name stays null.
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
    }
    
    public ResidueScanner(String name, String sequence, String allowedResidues, int before, int after)
    {
        this.name = name;
        this.sequence = sequence;
        this.allowedResidues = allowedResidues;
        this.contextBefore = before;
        this.contextAfter = after;
    }
    //find all hits
    public final LinkedList findHits()
    {
        LinkedList results = new LinkedList();
        // Positions are 1-based: charAt(raw-1) reads the residue, while raw itself goes into the
        // hit, so "MSK" with allowed residues "S" gives one hit at position 2.
        for(int raw=1; raw<=sequence.length(); raw++)//raw position in sequence
        {
            if(allowedResidues.indexOf(sequence.charAt(raw-1))>=0)
            {
                String output = BrowserUtil.maskWithStars(sequence, raw, contextBefore, contextAfter);
                results.add(new SearchHit(name, raw, output));
            }
        }
        return results;
    }
  
   //find all hits excluding specified
   public final LinkedList findHitsExcluding(HashSet skipPositions) 
   {
        LinkedList results = new LinkedList();
  
        int sequenceLength = sequence.length();
  
        for (int rawPosition = 1; rawPosition <= sequenceLength; rawPosition++) 
        {
            if(allowedResidues.indexOf(sequence.charAt(rawPosition-1)) >= 0) 
            {
                // contains autoboxes the position to Integer, so the set must hold Integer values
                // for a position to be skipped.
                if (!skipPositions.contains(rawPosition))
                {
                    String output = BrowserUtil.maskWithStars(sequence, rawPosition, contextBefore, contextAfter);
                    results.add(new SearchHit(name, rawPosition, output));
                }
            }
        }
        return results;
    }
}
