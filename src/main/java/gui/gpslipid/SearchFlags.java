package gui.gpslipid;

/**
 * Holds which of the four PTM types the predictor looks for: palmitoylation, N-myristoylation,
 * farnesylation and geranylgeranylation. All of them start as false, meaning none is selected.
 */
public final class SearchFlags
{
  private boolean palmitoylation = false;
  private boolean myristoylation = false;
  private boolean farnesylation = false;

  private boolean geranylgeranylation = false;

  public final void setPalmitoylation(boolean selected) {
    this.palmitoylation = selected;
  }

  public final void setMyristoylation(boolean selected) {
    this.myristoylation = selected;
  }

  public final void setFarnesylation(boolean selected) {
    this.farnesylation = selected;
  }

  public final void setGeranylgeranylation(boolean selected) {
    this.geranylgeranylation = selected;
  }

  public final boolean isPalmitoylationSelected() {
    return this.palmitoylation;
  }

  public final boolean isMyristoylationSelected() {
    return this.myristoylation;
  }

  public final boolean isFarnesylationSelected() {
    return this.farnesylation;
  }

  public final boolean isGeranylgeranylationSelected() {
    return this.geranylgeranylation;
  }
}
