package pub;

//the parameters of one scoring model, as read by ScoringMatrixLoader
public final class ClusterMatrix
{
    private String name;
    private int factor;
    private int local;
    private int matrix[][];
    private double weights[];
    private int unit;
    private int window;
    private double cutoff1;
    private double cutoff2;
    private double ucut;

    public ClusterMatrix(String name, int factor, int local, double bdb, double gap, int matrix[][], double weights[], int unit, int window, double cutoff1, double cutoff2, double ucut)
    {
        this.name = name;
        this.factor = factor;
        this.local = local;
        this.matrix = matrix;
        this.weights = weights;
        this.unit = unit;
        this.window = window;
        this.cutoff1 = cutoff1;
        this.cutoff2 = cutoff2;
        this.ucut = ucut;
    }

    //residues that are scanned for sites
    public final String getResidues()
    {
        return name;
    }

    public final int getLeftFlank()
    {
        return factor;
    }

    public final int getRightFlank()
    {
        return local;
    }

    //cluster of the reference peptides that train this model
    public final int getClusterIndex()
    {
        return unit;
    }

    //least number of references that must score above zero
    public final int getWeightScale()
    {
        return window;
    }

    public final double getHighCutoff()
    {
        return cutoff1;
    }

    public final double getMediumCutoff()
    {
        return cutoff2;
    }

    public final double getLowCutoff()
    {
        return ucut;
    }

    public final int[][] getSubstitutionMatrix()
    {
        return matrix;
    }

    public final double[] getPositionWeights()
    {
        return weights;
    }
}
