package gui.gpslipid;

/**
 * Holds the three exclude flags and the and/or choice. All of them start as false, meaning nothing
 * is excluded and "or" is used.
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
}
