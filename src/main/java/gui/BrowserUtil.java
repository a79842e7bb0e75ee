package gui;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import pub.ResultHolder;

public class BrowserUtil {
    private ResultHolder first;
    private ResultHolder second;
    private ResultHolder third;
    private ResultHolder fourth;

    public BrowserUtil() {
        super();
    }

    /**
     * Does nothing when the desktop or browse action is unsupported; bad URIs and I/O errors are
     * only printed.
     */
    public static void openInBrowser(String uri) {
        try {
            if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(uri));
            }
        } catch(IOException e) {
            e.printStackTrace();
        } catch(URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public ResultHolder getFirst() {
        return first;
    }

    public void setFirst(ResultHolder holder) {
        first = holder;
    }

    public ResultHolder getSecond() {
        return second;
    }

    public void setSecond(ResultHolder holder) {
        second = holder;
    }

    public ResultHolder getThird() {
        return third;
    }

    public void setThird(ResultHolder holder) {
        third = holder;
    }

    public ResultHolder getFourth() {
        return fourth;
    }

    public void setFourth(ResultHolder holder) {
        fourth = holder;
    }

    // Pads the text with stars on both sides and cuts out the part around the 1-based position.
    public static String maskWithStars(String text, int position, int before, int after) {
        StringBuffer buffer = new StringBuffer();
        int index;
        for(index = 0; index < before; ++index) {
            buffer.append("*");
        }

        buffer.append(text);
        for(index = 0; index < after; ++index) {
            buffer.append("*");
        }

        // Result length is before + after + 1; position must be at least 1 and at most the text
        // length plus one.
        return buffer.substring(position - 1, position + before + after);
    }
}
