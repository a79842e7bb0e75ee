/*
 * Holds the fixed parameters of one site-scoring model: the residues it scans, the flank sizes
 * around a site, a substitution matrix with per-position weights, the reference cluster it trains
 * on, the least count of positively scoring references, and three score cutoffs. Every value is
 * set once in the constructor and afterwards only read through getters. The two arrays are stored
 * and handed out by reference, so a caller that writes into them changes this model for every
 * other reader.
 */
package pub;

//the parameters of one scoring model, as read by ScoringMatrixLoader
public final class ClusterMatrix
{
    private String residues;
    private int leftFlank;
    private int rightFlank;
    private int matrix[][];
    private double weights[];
    private int clusterIndex;
    private int minimumPositiveCount;
    private double highCutoff;
    private double mediumCutoff;
    private double lowCutoff;

    public ClusterMatrix(String residues, int leftFlank, int rightFlank, double bdb, double gap, int matrix[][], double weights[], int clusterIndex, int minimumPositiveCount, double highCutoff, double mediumCutoff, double lowCutoff)
    {
        this.residues = residues;
        this.leftFlank = leftFlank;
        this.rightFlank = rightFlank;
        this.matrix = matrix;
        this.weights = weights;
        this.clusterIndex = clusterIndex;
        this.minimumPositiveCount = minimumPositiveCount;
        this.highCutoff = highCutoff;
        this.mediumCutoff = mediumCutoff;
        this.lowCutoff = lowCutoff;
    }

    //residues that are scanned for sites
    public final String getResidues()
    {
        return residues;
    }

    public final int getLeftFlank()
    {
        return leftFlank;
    }

    public final int getRightFlank()
    {
        return rightFlank;
    }

    //cluster of the reference peptides that train this model
    public final int getClusterIndex()
    {
        return clusterIndex;
    }

    //least number of references that must score above zero
    public final int getMinimumPositiveCount()
    {
        return minimumPositiveCount;
    }

    /**
     * The three cutoffs are kept and returned as given; the constructor does not check their order
     * against each other.
     */
    public final double getHighCutoff()
    {
        return highCutoff;
    }

    public final double getMediumCutoff()
    {
        return mediumCutoff;
    }

    public final double getLowCutoff()
    {
        return lowCutoff;
    }

    /**
     * Returns the array held by the model itself, so it must be treated as read-only.
     */
    public final int[][] getSubstitutionMatrix()
    {
        return matrix;
    }

    public final double[] getPositionWeights()
    {
        return weights;
    }
}
