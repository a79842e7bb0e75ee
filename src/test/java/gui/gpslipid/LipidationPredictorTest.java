package gui.gpslipid;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pub.FastaRecord;
import pub.ScoringMatrixLoader;
import pub.SequenceFeature;

public class LipidationPredictorTest {

    /**
     * Prefix of every matrix and peptide resource the predictor loads.
     */
    static final String M = "/gui/gpslipid/";

    // "position label" of each site predicted on sequence at the level, for the types named
    static List<String> sites(String sequence, String level, String types) {
        ScoringMatrixLoader l = new ScoringMatrixLoader();
        SearchFlags flags = new SearchFlags();
        // These are substring checks: a type is on when its fragment appears anywhere in types,
        // whatever the separator.
        flags.setMyristoylation(types.contains("myr"));
        flags.setPalmitoylation(types.contains("palm"));
        flags.setFarnesylation(types.contains("farn"));
        flags.setGeranylgeranylation(types.contains("gera"));
        // Ten matrices in type order myr (2), palm (3), farn (2), gera (3), then level, flags and
        // one peptide file per type in the same order.
        LipidationPredictor predictor = new LipidationPredictor(l.loadMatrix(M + "myriClusterA.matrix"),
                l.loadMatrix(M + "myriClusterB.matrix"), l.loadMatrix(M + "palmClusterA.matrix"),
                l.loadMatrix(M + "palmClusterB.matrix"), l.loadMatrix(M + "palmClusterC.matrix"),
                l.loadMatrix(M + "farnClusterA.matrix"), l.loadMatrix(M + "farnClusterB.matrix"),
                l.loadMatrix(M + "geraClusterA.matrix"), l.loadMatrix(M + "geraClusterB.matrix"),
                l.loadMatrix(M + "geraClusterC.matrix"), level, flags, M + "myristoylation.peptide",
                M + "palmitoylation.peptide", M + "farnesylation.peptide", M + "geranylgeranylation.peptide");
        List<String> found = new ArrayList<String>();
        for (Object hit : predictor.predict(new FastaRecord(">q", sequence)).getHits()) {
            found.add(((SequenceFeature) hit).getPosition() + " " + ((SequenceFeature) hit).getLabel());
        }
        return found;
    }

    // Each of these G and C sites scores 0 or more, so at All only the motif decides its model and
    // only the position limits drop one: G past 10 (11, 14), C before length - 10 (37, 39 of 47).
    @Test
    public void motifChoosesTheModelAndPositionLimitsDropSites() {
        // Lists compare in order, so hits must come by position, with farnesylation before
        // geranylgeranylation at one position.
        assertEquals(Arrays.asList("2 N-Myristoylation: MGXXXS/T", "47 S-Farnesylation: CAAX",
                "47 S-Geranylgeranylation: CAAX"),
                sites("MGSNKSKPKDGSQRRRSLEPAENVHAAKKLLSEKKTCQCPHRFQKTCVIM", "All", "myr farn gera"));
        // The same C takes a different motif label for farnesylation and geranylgeranylation.
        assertEquals(Arrays.asList("2 N-Myristoylation: Non-consensus", "30 S-Farnesylation: Non-consensus",
                "30 S-Geranylgeranylation: CC/CXC", "32 S-Farnesylation: Non-consensus",
                "32 S-Geranylgeranylation: CC/CXC"),
                sites("MGNIFANLFKGLFGKKEMRILMVAASAESCSC", "All", "myr farn gera"));
        // At length 46 the Cs at 3 and 4 fall before 36, and position 2 is L, so there is no
        // myristoylation.
        assertEquals(Arrays.asList("43 S-Farnesylation: Non-consensus", "43 S-Geranylgeranylation: Non-consensus"),
                sites("MLCCMRRTKQVEKNDEDQKIEQDGSKPEDKAHKAATKIQASSCQLL", "All", "myr farn gera"));
        // palmitoylation has no position limit
        assertEquals(Arrays.asList("37 S-Palmitoylation: Cluster C", "39 S-Palmitoylation: Cluster A",
                "47 S-Palmitoylation: Cluster B"),
                sites("MGSNKSKPKDGSQRRRSLEPAENVHAAKKLLSEKKTCQCPHRFQKTCVIM", "All", "palm"));
    }

    // the cluster whose references are most alike: N-terminal (A), C-terminal Ras-like (B),
    // cysteine string (C)
    @Test
    public void palmitoylationTakesTheClosestCluster() {
        // Only the first hit of each sequence is checked.
        assertEquals("3 S-Palmitoylation: Cluster A", sites("MGCTLSAKDKAAVERSKMIDRNLREDGEKAAREVKLL", "All", "palm").get(0));
        assertEquals("17 S-Palmitoylation: Cluster B", sites("QHKLRKLNPPDESGPGCMSCKCVLS", "All", "palm").get(0));
        assertEquals("13 S-Palmitoylation: Cluster C", sites("EAEKNLTDLGKFCGLCVCPCNKLKSSDAYKKAWGNNQDG", "All", "palm").get(0));
    }

    // this farnesylation site scores 14.5: under the Medium cutoff (20), over the Low one (12)
    @Test
    public void eachLevelUsesItsOwnCutoff() {
        String site = "9 S-Farnesylation: Non-consensus";
        // The only C, at 9 of 12, is within the position limit, so the cutoff alone decides.
        assertEquals(Arrays.asList(), sites("MKARKKSSCQLL", "High", "farn"));
        assertEquals(Arrays.asList(), sites("MKARKKSSCQLL", "Medium", "farn"));
        assertEquals(Arrays.asList(site), sites("MKARKKSSCQLL", "Low", "farn"));
        assertEquals(Arrays.asList(site), sites("MKARKKSSCQLL", "All", "farn"));
    }
}
