/*
 * Holds an entry ID, a set of site positions parsed from a ';'-separated string, and a sequence.
 * getPositions returns the positions sorted, and toString writes them back in the same "id@p1;p2"
 * header form above the sequence.
 */
package pub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class ResultHolder {

    private String id;
    /**
     * A set, so a position listed twice is kept once.
     */
    private HashSet positions;
    private String sequence;

    public ResultHolder(String id, String sites, String sequence) {

        this.id = id;
        positions = new HashSet();

        // parses position set
        String[] pos = sites.split(";");

        for (int i = 0; i < pos.length; i++) {
            // parseInt throws on an empty or non-numeric token, so "3;;5" fails at the empty
            // middle entry.
            positions.add(Integer.parseInt(pos[i]));
        }

        this.sequence = sequence;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        // Drops the first character, the '>' that readEntries leaves in the ID; an empty ID
        // throws.
        return id.substring(1);
    }

    public final ArrayList getPositions() {

        ArrayList coll = new ArrayList();

        for (Iterator i = positions.iterator(); i.hasNext();) {
            coll.add(i.next());
        }

        // Sorts into ascending numeric order; the set itself has no order.
        Collections.sort(coll);
        return coll;
    }

    public final String getSequence() {
        return sequence;
    }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        for (Iterator i = getPositions().iterator(); i.hasNext();) {

            int pos = (Integer) i.next();
            sb.append(";" + pos);
        }

        // Example: sites "12;3;3" print as ">P1@3;12". substring(1) removes the leading ';'.
        return id + "@" + sb.substring(1) + "\n" + sequence;
    }
}
