package gui.gpslipid;

/**
 * Holds the three exclude flags and the and/or choice. All of them start as false, meaning nothing
 * is excluded and "or" is used. The predictor reads them as the four PTM types: palmitoylation is
 * excludeFirst, N-myristoylation excludeSecond, farnesylation excludeThird and geranylgeranylation
 * useAnd.
 */
public final class SearchFlags
{
  private boolean excludeFirst = false;
  private boolean excludeSecond = false;
  private boolean excludeThird = false;

  private boolean useAnd = false;

  public final boolean getExcludeFirst() {
    return this.excludeFirst;
  }

  public final void setExcludeFirst(boolean excludeFirst) {
    this.excludeFirst = excludeFirst;
  }

  public final boolean getExcludeSecond() {
    return this.excludeSecond;
  }

  public final void setExcludeSecond(boolean excludeSecond) {
    this.excludeSecond = excludeSecond;
  }

  public final boolean getExcludeThird() {
    return this.excludeThird;
  }

  public final void setExcludeThird(boolean excludeThird) {
    this.excludeThird = excludeThird;
  }

  public final boolean getUseAnd() {
    return this.useAnd;
  }

  public final void setUseAnd(boolean useAnd) {
    this.useAnd = useAnd;
  }

  public final void setPalmitoylation(boolean selected) {
    this.excludeFirst = selected;
  }

  public final void setMyristoylation(boolean selected) {
    this.excludeSecond = selected;
  }

  public final void setFarnesylation(boolean selected) {
    this.excludeThird = selected;
  }

  public final void setGeranylgeranylation(boolean selected) {
    this.useAnd = selected;
  }

  public final boolean isPalmitoylationSelected() {
    return this.excludeFirst;
  }

  public final boolean isMyristoylationSelected() {
    return this.excludeSecond;
  }

  public final boolean isFarnesylationSelected() {
    return this.excludeThird;
  }

  public final boolean isGeranylgeranylationSelected() {
    return this.useAnd;
  }
}
