package gui.gpslipid;

import java.util.Comparator;

import pub.SequenceFeature;

/**
 *  Compares two <code>SequenceFeature</code> objects on the value of
 *    their positions in the substrate protein.
 *
 */


final class SitePositionComparator implements Comparator  {

  /**
   * Orders hits by ascending getPosition. Equal positions compare as 0, and scores are never consulted.
   */
  public final int compare(Object o1, Object o2)  {
    SequenceFeature h1 = (SequenceFeature) o1;
    SequenceFeature h2 = (SequenceFeature) o2;
    // Only the sign of the difference is used. For example, positions 12 and 40 give -28, so the
    // result is -1.
    double diff = (h1.getPosition() - h2.getPosition());

    if( diff < 0 )  { return -1; }
    else if (diff > 0 ) { return 1; }
    else { return 0; }
  }

}
