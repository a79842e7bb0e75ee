package gui.gpslipid;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gui.BrowserUtil;
import pub.ClusterMatrix;
import pub.FastaRecord;
import pub.MotifScorer;
import pub.ResidueScanner;
import pub.SearchHit;
import pub.SearchResult;
import pub.SequenceFeature;
import pub.SequenceFilter;
import pub.Similarity;

/**
 *  Predicts lipidation sites (N-myristoylation, S-palmitoylation,
 *    S-farnesylation and S-geranylgeranylation) on an input protein
 *    sequence by scoring the peptides around candidate residues.
 *
 */


public final class LipidationPredictor  {

  /**
   *  The cluster references for S-palmitoylation clustering.
   */
  private LinkedList[] clusterReferences = new LinkedList[3];

  /**
   *  The residues scanned for N-myristoylation sites.
   */
  private String myristoylResidues;

  /**
   *  The residues scanned for S-palmitoylation, S-farnesylation and
   *    S-geranylgeranylation sites.
   */
  private String palmitoylResidues;



  /**
   *  The consensus N-myristoylation site scorer.
   */
  private MotifScorer myristoylConsensusModel;

  /**
   *  The non-consensus N-myristoylation site scorer.
   */
  private MotifScorer myristoylOtherModel;

  /**
   *  The cluster A S-palmitoylation site scorer.
   */
  private MotifScorer palmClusterAModel;

  /**
   *  The cluster B S-palmitoylation site scorer.
   */
  private MotifScorer palmClusterBModel;

  /**
   *  The cluster C S-palmitoylation site scorer.
   */
  private MotifScorer palmClusterCModel;

  /**
   *  The CAAX motif S-farnesylation site scorer.
   */
  private MotifScorer farnesylCaaxModel;

  /**
   *  The non-consensus S-farnesylation site scorer.
   */
  private MotifScorer farnesylOtherModel;

  /**
   *  The CAAX motif S-geranylgeranylation site scorer.
   */
  private MotifScorer geranylCaaxModel;

  /**
   *  The CC/CXC motif S-geranylgeranylation site scorer.
   */
  private MotifScorer geranylCcModel;

  /**
   *  The non-consensus S-geranylgeranylation site scorer.
   */
  private MotifScorer geranylOtherModel;



  /**
   *  The threshold for consensus N-myristoylation sites.
   */
  private double myristoylConsensusCutoff;

  /**
   *  The threshold for non-consensus N-myristoylation sites.
   */
  private double myristoylOtherCutoff;

  /**
   *  The threshold for cluster A S-palmitoylation sites.
   */
  private double palmClusterACutoff;

  /**
   *  The threshold for cluster B S-palmitoylation sites.
   */
  private double palmClusterBCutoff;

  /**
   *  The threshold for cluster C S-palmitoylation sites.
   */
  private double palmClusterCCutoff;

  /**
   *  The threshold for CAAX motif S-farnesylation sites.
   */
  private double farnesylCaaxCutoff;

  /**
   *  The threshold for non-consensus S-farnesylation sites.
   */
  private double farnesylOtherCutoff;

  /**
   *  The threshold for CAAX motif S-geranylgeranylation sites.
   */
  private double geranylCaaxCutoff;

  /**
   *  The threshold for CC/CXC motif S-geranylgeranylation sites.
   */
  private double geranylCcCutoff;

  /**
   *  The threshold for non-consensus S-geranylgeranylation sites.
   */
  private double geranylOtherCutoff;



  /**
   *  The cluster matrix for consensus N-myristoylation sites.
   */
  private ClusterMatrix myristoylConsensusSite;

  /**
   *  The scoring matrix for non-consensus N-myristoylation sites.
   */
  private ClusterMatrix myristoylOtherSite;

  /**
   *  The scoring matrix for cluster A S-palmitoylation sites.
   */
  private ClusterMatrix palmClusterASite;

  /**
   *  The scoring matrix for cluster B S-palmitoylation sites.
   */
  private ClusterMatrix palmClusterBSite;

  /**
   *  The scoring matrix for cluster C S-palmitoylation sites.
   */
  private ClusterMatrix palmClusterCSite;

  /**
   *  The scoring matrix for CAAX motif S-farnesylation sites.
   */
  private ClusterMatrix farnesylCaaxSite;

  /**
   *  The scoring matrix for non-consensus S-farnesylation sites.
   */
  private ClusterMatrix farnesylOtherSite;

  /**
   *  The scoring matrix for CAAX motif S-geranylgeranylation sites.
   */
  private ClusterMatrix geranylCaaxSite;

  /**
   *  The scoring matrix for CC/CXC motif S-geranylgeranylation sites.
   */
  private ClusterMatrix geranylCcSite;

  /**
   *  The scoring matrix for non-consensus S-geranylgeranylation sites.
   */
  private ClusterMatrix geranylOtherSite;



  private SearchFlags options;



  /**
   *  Constructs a <code>LipidationPredictor</code>.
   *
   *  @param myristoylConsensusSite the cluster matrix for consensus N-myristoylation sites.
   *  @param myristoylOtherSite the scoring matrix for non-consensus N-myristoylation sites.
   *  @param palmClusterASite the scoring matrix for cluster A S-palmitoylation sites.
   *  @param palmClusterBSite the scoring matrix for cluster B S-palmitoylation sites.
   *  @param palmClusterCSite the scoring matrix for cluster C S-palmitoylation sites.
   *  @param farnesylCaaxSite the scoring matrix for CAAX motif S-farnesylation sites.
   *  @param farnesylOtherSite the scoring matrix for non-consensus S-farnesylation sites.
   *  @param geranylCaaxSite the scoring matrix for CAAX motif S-geranylgeranylation sites.
   *  @param geranylCcSite the scoring matrix for CC/CXC motif S-geranylgeranylation sites.
   *  @param geranylOtherSite the scoring matrix for non-consensus S-geranylgeranylation sites.
   *  @param level the user specified prediction threshold
   *  @param options prediction options
   */
  public LipidationPredictor(
      ClusterMatrix myristoylConsensusSite,
      ClusterMatrix myristoylOtherSite,
      ClusterMatrix palmClusterASite,
      ClusterMatrix palmClusterBSite,
      ClusterMatrix palmClusterCSite,
      ClusterMatrix farnesylCaaxSite,
      ClusterMatrix farnesylOtherSite,
      ClusterMatrix geranylCaaxSite,
      ClusterMatrix geranylCcSite,
      ClusterMatrix geranylOtherSite,
      String level,
      SearchFlags options,
      String myristoylPeptidePath,
      String palmPeptidePath,
      String farnesylPeptidePath,
      String geranylPeptidePath
      )  {

    this.options = options;

    // The residues of the consensus myristoylation matrix drive the myristoylation scan in
    // predict. The residues of palmitoylation cluster A drive a second scan, which palmitoylation,
    // farnesylation and geranylgeranylation all share, and they also feed the cluster references.
    myristoylResidues = myristoylConsensusSite.getResidues();
    palmitoylResidues = palmClusterASite.getResidues();

    this.myristoylConsensusSite = myristoylConsensusSite;
    this.myristoylOtherSite = myristoylOtherSite;
    this.palmClusterASite = palmClusterASite;
    this.palmClusterBSite = palmClusterBSite;
    this.palmClusterCSite = palmClusterCSite;
    this.farnesylCaaxSite = farnesylCaaxSite;
    this.farnesylOtherSite = farnesylOtherSite;
    this.geranylCaaxSite = geranylCaaxSite;
    this.geranylCcSite = geranylCcSite;
    this.geranylOtherSite = geranylOtherSite;

    // level must not be null. Each cutoff comes from its own model's matrix, so one level string
    // gives different numbers for different models.
    if( level.equals("High") )  {
      myristoylConsensusCutoff = this.myristoylConsensusSite.getHighCutoff();
      myristoylOtherCutoff = this.myristoylOtherSite.getHighCutoff();

      palmClusterACutoff = palmClusterASite.getHighCutoff();
      palmClusterBCutoff = palmClusterBSite.getHighCutoff();
      palmClusterCCutoff = palmClusterCSite.getHighCutoff();

      farnesylCaaxCutoff = this.farnesylCaaxSite.getHighCutoff();
      farnesylOtherCutoff = this.farnesylOtherSite.getHighCutoff();

      geranylCaaxCutoff = this.geranylCaaxSite.getHighCutoff();
      geranylCcCutoff = this.geranylCcSite.getHighCutoff();
      geranylOtherCutoff = this.geranylOtherSite.getHighCutoff();
    }
    else if( level.equals("Medium") )  {
      myristoylConsensusCutoff = this.myristoylConsensusSite.getMediumCutoff();
      myristoylOtherCutoff = this.myristoylOtherSite.getMediumCutoff();

      palmClusterACutoff = palmClusterASite.getMediumCutoff();
      palmClusterBCutoff = palmClusterBSite.getMediumCutoff();
      palmClusterCCutoff = palmClusterCSite.getMediumCutoff();

      farnesylCaaxCutoff = this.farnesylCaaxSite.getMediumCutoff();
      farnesylOtherCutoff = this.farnesylOtherSite.getMediumCutoff();

      geranylCaaxCutoff = this.geranylCaaxSite.getMediumCutoff();
      geranylCcCutoff = this.geranylCcSite.getMediumCutoff();
      geranylOtherCutoff = this.geranylOtherSite.getMediumCutoff();
    }
    else if( level.equals("Low") )  {
      myristoylConsensusCutoff = this.myristoylConsensusSite.getLowCutoff();
      myristoylOtherCutoff = this.myristoylOtherSite.getLowCutoff();

      palmClusterACutoff = palmClusterASite.getLowCutoff();
      palmClusterBCutoff = palmClusterBSite.getLowCutoff();
      palmClusterCCutoff = palmClusterCSite.getLowCutoff();

      farnesylCaaxCutoff = this.farnesylCaaxSite.getLowCutoff();
      farnesylOtherCutoff = this.farnesylOtherSite.getLowCutoff();

      geranylCaaxCutoff = this.geranylCaaxSite.getLowCutoff();
      geranylCcCutoff = this.geranylCcSite.getLowCutoff();
      geranylOtherCutoff = this.geranylOtherSite.getLowCutoff();
    }
    else  {
      // Any level string other than High, Medium or Low sets every cutoff to 0, so every site
      // scoring 0 or more passes.
      myristoylConsensusCutoff = 0;
      myristoylOtherCutoff = 0;

      palmClusterACutoff = 0;
      palmClusterBCutoff = 0;
      palmClusterCCutoff = 0;

      farnesylCaaxCutoff = 0;
      farnesylOtherCutoff = 0;

      geranylCaaxCutoff = 0;
      geranylCcCutoff = 0;
      geranylOtherCutoff = 0;
    }


    LinkedList list, myristoylConsensusSequences, myristoylOtherSequences,
        palmClusterASequences, palmClusterBSequences, palmClusterCSequences,
        farnesylCaaxSequences, farnesylOtherSequences,
        geranylCaaxSequences, geranylCcSequences, geranylOtherSequences;


    // Prepare myristoylation related analyses.
    SequenceFilter filter = new SequenceFilter(this.myristoylConsensusSite.getResidues(), 31, myristoylPeptidePath);
    // Each filter picks reference peptides from one matrix using that matrix's flank lengths and
    // cluster index. The list trains the MotifScorer built from the same matrix below.
    list = filter.select(
        this.myristoylConsensusSite.getLeftFlank(),
        this.myristoylConsensusSite.getRightFlank(),
        this.myristoylConsensusSite.getClusterIndex()
        );
    myristoylConsensusSequences = list;

    filter = new SequenceFilter(this.myristoylOtherSite.getResidues(), 31, myristoylPeptidePath);
    list = filter.select(
        this.myristoylOtherSite.getLeftFlank(),
        this.myristoylOtherSite.getRightFlank(),
        this.myristoylOtherSite.getClusterIndex()
        );
    myristoylOtherSequences = list;


    // Prepare S-palmitoylation related analyses.
    filter = new SequenceFilter(palmClusterASite.getResidues(), 31, palmPeptidePath);
    list = filter.select(
        palmClusterASite.getLeftFlank(),
        palmClusterASite.getRightFlank(),
        palmClusterASite.getClusterIndex()
        );
    palmClusterASequences = list;

    filter = new SequenceFilter(palmClusterBSite.getResidues(), 31, palmPeptidePath);
    list = filter.select(
        palmClusterBSite.getLeftFlank(),
        palmClusterBSite.getRightFlank(),
        palmClusterBSite.getClusterIndex()
        );
    palmClusterBSequences = list;

    filter = new SequenceFilter(palmClusterCSite.getResidues(), 31, palmPeptidePath);
    list = filter.select(
        palmClusterCSite.getLeftFlank(),
        palmClusterCSite.getRightFlank(),
        palmClusterCSite.getClusterIndex()
        );
    palmClusterCSequences = list;


    // Prepare S-farnesylation related analyses.
    filter = new SequenceFilter(farnesylCaaxSite.getResidues(), 31, farnesylPeptidePath);
    list = filter.select(
        farnesylCaaxSite.getLeftFlank(),
        farnesylCaaxSite.getRightFlank(),
        farnesylCaaxSite.getClusterIndex()
        );
    farnesylCaaxSequences = list;

    filter = new SequenceFilter(farnesylOtherSite.getResidues(), 31, farnesylPeptidePath);
    list = filter.select(
        farnesylOtherSite.getLeftFlank(),
        farnesylOtherSite.getRightFlank(),
        farnesylOtherSite.getClusterIndex()
        );
    farnesylOtherSequences = list;


    // Prepare S-geranylgeranylation related analyses.
    filter = new SequenceFilter(geranylCaaxSite.getResidues(), 31, geranylPeptidePath);
    list = filter.select(
        geranylCaaxSite.getLeftFlank(),
        geranylCaaxSite.getRightFlank(),
        geranylCaaxSite.getClusterIndex()
        );
    geranylCaaxSequences = list;

    filter = new SequenceFilter(geranylCcSite.getResidues(), 31, geranylPeptidePath);
    list = filter.select(
        geranylCcSite.getLeftFlank(),
        geranylCcSite.getRightFlank(),
        geranylCcSite.getClusterIndex()
        );
    geranylCcSequences = list;

    filter = new SequenceFilter(geranylOtherSite.getResidues(), 31, geranylPeptidePath);
    list = filter.select(
        geranylOtherSite.getLeftFlank(),
        geranylOtherSite.getRightFlank(),
        geranylOtherSite.getClusterIndex()
        );
    geranylOtherSequences = list;


    // Each scorer pairs one model's reference peptides with the same matrix's substitution matrix.
    // Pairing a list with another model's matrix would score sites against the wrong reference
    // set.
    myristoylConsensusModel = new MotifScorer(myristoylConsensusSequences, this.myristoylConsensusSite.getSubstitutionMatrix());
    myristoylOtherModel = new MotifScorer(myristoylOtherSequences, this.myristoylOtherSite.getSubstitutionMatrix());

    palmClusterAModel = new MotifScorer(palmClusterASequences, palmClusterASite.getSubstitutionMatrix());
    palmClusterBModel = new MotifScorer(palmClusterBSequences, palmClusterBSite.getSubstitutionMatrix());
    palmClusterCModel = new MotifScorer(palmClusterCSequences, palmClusterCSite.getSubstitutionMatrix());

    farnesylCaaxModel = new MotifScorer(farnesylCaaxSequences, farnesylCaaxSite.getSubstitutionMatrix());
    farnesylOtherModel = new MotifScorer(farnesylOtherSequences, farnesylOtherSite.getSubstitutionMatrix());

    geranylCaaxModel = new MotifScorer(geranylCaaxSequences, geranylCaaxSite.getSubstitutionMatrix());
    geranylCcModel = new MotifScorer(geranylCcSequences, geranylCcSite.getSubstitutionMatrix());
    geranylOtherModel = new MotifScorer(geranylOtherSequences, geranylOtherSite.getSubstitutionMatrix());


    // Cluster indices 1 to 3 are stored in slots 0 to 2. predict maps group 1, 2 and 3 to clusters
    // A, B and C, so this order must stay aligned with that mapping. The fixed flanks of 7 and 7
    // match the mask that predict builds for each hit.
    for( int i=1; i<=3; i++ )  {
      SequenceFilter seqfilter =
          new SequenceFilter(this.palmitoylResidues, 31, palmPeptidePath);
      clusterReferences[i-1] = seqfilter.select(7, 7, i);
    }

  }



  /**
   *  Predicts the selected kinds of lipidation sites on the given query
   *    sequence and returns the hits sorted by position.
   */
  final SearchResult predict(FastaRecord query){
    String seq = query.getSequence();

    // Sequence length, used for the C-terminal limit: prenylation hits must lie at position
    // seqLength - 10 or later. For example, a length of 200 admits positions 190 onward.
    int seqLength = seq.length();
    
    LinkedList roughHits = new LinkedList();
    	
    // The patterns below use matches(), so they only accept 61-character peptides (30 + 1 + 30).
    // They rely on these flanks of 30.
    LinkedList myristoylSearch = new ResidueScanner(seq, myristoylResidues, 30, 30).findHits();
    // Farnesylation and geranylgeranylation iterate this same hit list, so all three S-lipidation
    // kinds examine the same candidate residues.
    LinkedList palmitoylSearch = new ResidueScanner(seq, this.palmitoylResidues, 30, 30).findHits();
    
    // M at index 29 and G at index 30, then S or T at index 34, five places after the M. \D
    // matches any non-digit, so it acts as a wildcard; 29 + 2 + 3 + 1 + 26 = 61.
    Pattern mg = Pattern.compile("\\D{29}MG\\D\\D\\D[ST]\\D{26}");
    // C at index 30, then two of I, V, L, A, P or M, then any character except '/' or '*', then 27
    // more; 30 + 4 + 27 = 61.
    Pattern cxxx_farnesyl = Pattern.compile("\\D{30}C[IVLAPM][IVLAPM][^/\\*]\\D{27}");
    // This is the same expression as the farnesylation pattern, so a peptide takes the CAAX branch
    // in both loops or in neither.
    Pattern cxxx_geranylgeranyl = Pattern.compile("\\D{30}C[IVLAPM][IVLAPM][^/\\*]\\D{27}");      
    
    
    if( options.isMyristoylationSelected() ) {
    	for( Iterator it = myristoylSearch.iterator(); it.hasNext(); ){
    		SearchHit hit = (SearchHit) it.next();
       	// The reported mask always uses flanks of 7 and 7, whatever flanks the scoring model uses.
       	String mask = BrowserUtil.maskWithStars(hit.getSequence(), 31, 7, 7);
       	Matcher mgm = mg.matcher(hit.getSequence());
    		if( mgm.matches() ){
    			String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, myristoylConsensusSite.getLeftFlank(), myristoylConsensusSite.getRightFlank());
          	double score = myristoylConsensusModel.averageScore(s, myristoylConsensusSite.getPositionWeights(), myristoylConsensusSite.getMinimumPositiveCount());
          	// The position limit is checked after scoring. Hits beyond position 10 are still
          	// scored, but they are never reported.
          	if( (score >= myristoylConsensusCutoff) && (hit.getPosition() <= 10)  ){
          		roughHits.add(new SequenceFeature(hit.getPosition(), myristoylResidues, "N-Myristoylation: MGXXXS/T", mask, score, myristoylConsensusCutoff, 7));
          	}
       	}
       	else{
       		String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, myristoylOtherSite.getLeftFlank(), myristoylOtherSite.getRightFlank());
          	double score = myristoylOtherModel.averageScore(s, myristoylOtherSite.getPositionWeights(), myristoylOtherSite.getMinimumPositiveCount());
          	if( (score >= myristoylOtherCutoff) && (hit.getPosition() <= 10) ){
          		roughHits.add(new SequenceFeature(hit.getPosition(), myristoylResidues, "N-Myristoylation: Non-consensus", mask, score, myristoylOtherCutoff, 7));
          	}
       	}
    	}
    }
    
    
   if( options.isPalmitoylationSelected() ) {
   	for( Iterator it = palmitoylSearch.iterator(); it.hasNext(); ){
   		SearchHit hit = (SearchHit) it.next();
   		String mask = BrowserUtil.maskWithStars(hit.getSequence(), 31, 7, 7);
   		// group stays -1 unless some cluster's average identity is above 0. Such a site matches
   		// none of the branches below and is dropped.
   		int group = -1;
   		double distance = 0;
          		
   		// Classify this site into one of the three clusters.
   		for( int i=1; i<=3; i++ )  {
   			double d = 0;
   			LinkedList seqList = clusterReferences[i-1];
   			for( Iterator itt = seqList.iterator(); itt.hasNext(); ){
   				SearchHit rh = (SearchHit) itt.next();
   				d += Similarity.identity(mask, rh.getSequence());
   			}
   			// An empty reference list makes d NaN (0.0 / 0). NaN never compares greater, so that
   			// cluster cannot win. On a tie the lower cluster number keeps the site, because only a
   			// strictly greater average replaces the best.
   			d /= seqList.size();
   			if( d > distance )  {
   				distance = d;
   				group = i;
   			}
   		}
          		
   		if( group == 1 )  {
   			String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, palmClusterASite.getLeftFlank(), palmClusterASite.getRightFlank());
   			// Palmitoylation scores with meanScore and no minimum positive count, unlike the other kinds. It
   			// also has no position limit.
   			double score = palmClusterAModel.meanScore(s, palmClusterASite.getPositionWeights());
   			if( score >= palmClusterACutoff ) {
   				roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Palmitoylation: Cluster A", mask, score, palmClusterACutoff,7));
   			}
        }
        else if( group == 2 )  {
        	String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, palmClusterBSite.getLeftFlank(), palmClusterBSite.getRightFlank());
        	double score = palmClusterBModel.meanScore(s, palmClusterBSite.getPositionWeights());
        	if( score >= palmClusterBCutoff )  {
          		roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Palmitoylation: Cluster B", mask, score, palmClusterBCutoff,7));
         	}
        }
        else if( group == 3 )  {
        	String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, palmClusterCSite.getLeftFlank(), palmClusterCSite.getRightFlank());
        	double score = palmClusterCModel.meanScore(s, palmClusterCSite.getPositionWeights());
          		if( score >= palmClusterCCutoff )  {
            		roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Palmitoylation: Cluster C", mask, score, palmClusterCCutoff,7));
          		}
          	}
         }
    }

    if( options.isFarnesylationSelected() ) {
    	for( Iterator it = palmitoylSearch.iterator(); it.hasNext(); ){
    		SearchHit hit = (SearchHit) it.next();
           	String mask = BrowserUtil.maskWithStars(hit.getSequence(), 31, 7, 7);
           	Matcher fm = cxxx_farnesyl.matcher(hit.getSequence());
           	if( fm.matches() ){
           			String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, farnesylCaaxSite.getLeftFlank(), farnesylCaaxSite.getRightFlank());
           			double score = farnesylCaaxModel.averageScore(s, farnesylCaaxSite.getPositionWeights(), farnesylCaaxSite.getMinimumPositiveCount());
           			// Prenylation hits count only at seqLength - 10 or later; for a length of 200, that
           			// means position 190 onward.
           			if( (score >= farnesylCaaxCutoff) && (hit.getPosition() >= seqLength-10) ){
           				roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Farnesylation: CAAX", mask, score, farnesylCaaxCutoff,7));
           			}
          	}
         	else{
         		String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, farnesylOtherSite.getLeftFlank(), farnesylOtherSite.getRightFlank());
            	double score = farnesylOtherModel.averageScore(s, farnesylOtherSite.getPositionWeights(), farnesylOtherSite.getMinimumPositiveCount());
            	if( (score >= farnesylOtherCutoff) && (hit.getPosition() >= seqLength-10)  ){
              		roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Farnesylation: Non-consensus", mask, score, farnesylOtherCutoff,7));
           		}
         	}
       	}
     }

     
    if( options.isGeranylgeranylationSelected() ) {

    	for( Iterator it = palmitoylSearch.iterator(); it.hasNext(); ){
    		SearchHit hit = (SearchHit) it.next();
           	String mask = BrowserUtil.maskWithStars(hit.getSequence(), 31, 7, 7);
           	Matcher fm = cxxx_geranylgeranyl.matcher(hit.getSequence());
           	if( fm.matches() ){
           			String s = BrowserUtil.maskWithStars(hit.getSequence(), 31, geranylCaaxSite.getLeftFlank(), geranylCaaxSite.getRightFlank());
           			double score = geranylCaaxModel.averageScore(s, geranylCaaxSite.getPositionWeights(), geranylCaaxSite.getMinimumPositiveCount());
           			if( (score >= geranylCaaxCutoff) && (hit.getPosition() >= seqLength-10) ){
           				roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Geranylgeranylation: CAAX", mask, score,geranylCaaxCutoff, 7));
           			}
          	}
         	else{
         		// The CC/CXC test runs on the raw peptide, not a masked one.
         		String s = hit.getSequence();
         		// All four patterns are 61 characters long. In pattern 1 the C pairs are at 30 and
         		// 31; pattern 2 at 29 and 30; pattern 3 at 30 and 32; pattern 4 at 28 and 30. So
         		// the centre C pairs with a C directly next to it or one residue away, on either
         		// side.
         		Pattern c_ge_c_1 = Pattern.compile("\\D{30}CC\\D{29}");
         		Pattern c_ge_c_2 = Pattern.compile("\\D{29}CC\\D{30}");
         		Pattern c_ge_c_3 = Pattern.compile("\\D{30}C\\DC\\D{28}");
         		Pattern c_ge_c_4 = Pattern.compile("\\D{28}C\\DC\\D{30}");
           		Matcher gmc1 = c_ge_c_1.matcher(s);
           		Matcher gmc2 = c_ge_c_2.matcher(s);
          		Matcher gmc3 = c_ge_c_3.matcher(s);
           		Matcher gmc4 = c_ge_c_4.matcher(s);
            	// Only peptides that failed the CAAX pattern reach this test. CAAX therefore takes
            	// precedence over CC/CXC, and CC/CXC over non-consensus.
            	if( gmc1.matches() || gmc2.matches() || gmc3.matches() || gmc4.matches() ){
              		String s1 = BrowserUtil.maskWithStars(hit.getSequence(), 31, geranylCcSite.getLeftFlank(), geranylCcSite.getRightFlank());
              		double score = geranylCcModel.averageScore(s1, geranylCcSite.getPositionWeights(), geranylCcSite.getMinimumPositiveCount());
           			if( (score >= geranylCcCutoff) && (hit.getPosition() >= seqLength-10)  ){
           				roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Geranylgeranylation: CC/CXC", mask, score, geranylCcCutoff, 7));
           			}
             	}
          		else{
          			String s1 = BrowserUtil.maskWithStars(hit.getSequence(), 31, geranylOtherSite.getLeftFlank(), geranylOtherSite.getRightFlank());
          			double score = geranylOtherModel.averageScore(s1, geranylOtherSite.getPositionWeights(), geranylOtherSite.getMinimumPositiveCount());
          			if( (score >= geranylOtherCutoff) && (hit.getPosition() >= seqLength-10)  ){
           				roughHits.add(new SequenceFeature(hit.getPosition(), this.palmitoylResidues, "S-Geranylgeranylation: Non-consensus", mask, score, geranylOtherCutoff, 7));
           			}
          		}
        	}
       	}
     }
     

    // Hits are sorted by position only. Collections.sort is stable, so hits at the same position
    // keep the order they were added: myristoylation, palmitoylation, farnesylation, then
    // geranylgeranylation.
    Collections.sort(roughHits, new SitePositionComparator());
    return new SearchResult(query, roughHits);
  }

}
