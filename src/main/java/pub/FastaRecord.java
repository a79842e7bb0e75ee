/*
 * Header and sequence pair with no setters. The header is kept with its leading '>', and getName
 * strips the first character.
 */
package pub;

public final class FastaRecord {

    private String header;
    private String sequence;

    public FastaRecord(String header, String sequence) {
        this.header = header;
        this.sequence = sequence;
    }

    public final String getHeader() {
        return header;
    }

    public final String getName() {

        String entry = "";

        try {
            // excludes >
            entry = header.substring(1);
        } catch (Exception e) {
            entry = "Unnamed";
        }

        return entry;
    }

    public final String getSequence() {
        return sequence;
    }

    /**
     * Two lines: the header, still with its '>', then the sequence.
     */
    @Override
    public final String toString() {
        return header + "\n" + sequence;
    }
}
