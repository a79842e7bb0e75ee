package gui.dog2;

/**
 * Simple holder for a number and a text value.
 */
public final class SettingsHolder {

    /**
     * Plain value with no limits; it starts at 0 and the text starts as null.
     */
    private int number;

    private String text;

    public final int getNumber() {
        return number;
    }

    public final void setNumber(final int number) {
        this.number = number;
    }

    public final String getText() {
        return text;
    }

    public final void setText(final String text) {
        this.text = text;
    }
}
