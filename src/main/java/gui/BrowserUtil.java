/*
 * Stores four ResultHolder references, one per site kind, through plain getters and setters. It
 * also offers two static helpers: one opens a URI in the desktop browser, and one cuts a
 * star-padded window out of a text string.
 */
package gui;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import pub.ResultHolder;

public class BrowserUtil {
    private ResultHolder palmitoylSites;
    private ResultHolder farnesylSites;
    private ResultHolder geranylSites;
    private ResultHolder myristoylSites;

    public BrowserUtil() {
        super();
    }

    public static void openInBrowser(String uri) {
        try {
            // When the platform has no desktop or no browse action, the call silently does
            // nothing. Malformed URIs and browse failures are printed and not rethrown.
            if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(uri));
            }
        } catch(IOException e) {
            e.printStackTrace();
        } catch(URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public ResultHolder getPalmitoylSites() {
        return palmitoylSites;
    }

    public void setPalmitoylSites(ResultHolder holder) {
        palmitoylSites = holder;
    }

    public ResultHolder getFarnesylSites() {
        return farnesylSites;
    }

    public void setFarnesylSites(ResultHolder holder) {
        farnesylSites = holder;
    }

    public ResultHolder getGeranylSites() {
        return geranylSites;
    }

    public void setGeranylSites(ResultHolder holder) {
        geranylSites = holder;
    }

    public ResultHolder getMyristoylSites() {
        return myristoylSites;
    }

    public void setMyristoylSites(ResultHolder holder) {
        myristoylSites = holder;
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

        // The result always has before + after + 1 characters, with the character at position in
        // slot before. Example: with text "ABCDE", position 3, before 2 and after 2, the buffer is
        // "**ABCDE**" and substring(2, 7) gives "ABCDE"; position 1 gives "**ABC". Position must
        // lie between 1 and the text length, or substring throws.
        return buffer.substring(position - 1, position + before + after);
    }
}
