package gui.gpslipid;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Locates the html files in the html folder.
 *
 */
class LipidDataLoader {

    /**
     * Gets the URL to html file.
     *
     * @param lip name of the page, upper-cased to form the file name.
     * @return url to the file, default to <code>null</code>.
     */
    static URL buildHtmlUrl(String lip) {
        URL url = null;
        try {
            // The page name is upper-cased, and the path is relative to the working directory, not
            // the classpath.
            url = new URL("file:html/" + lip.toUpperCase() + ".html");
        } catch (MalformedURLException ex) {
            // A malformed URL is only logged, and the caller gets null.
            Logger.getLogger(LipidDataLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return url;
    }

    static BufferedReader openHtmlReader(String lip) {
        BufferedReader reader = null;
        try {
            // If the file is missing, this logs and returns null, so callers must check before
            // reading.
            reader = new BufferedReader(new FileReader("html/" + lip.toUpperCase() + ".html"));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(LipidDataLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return reader;

    }

}
