/*
 * File chooser filter for several extensions given in one string separated by '/', such as
 * "txt/csv". A file passes when its lower-cased name ends with a dot followed by any listed
 * extension, and directories always pass.
 */
package gui;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

public final class MultiExtensionFileFilter extends FileFilter {
    private String extensions;
    private String description;

    public MultiExtensionFileFilter(String extensions, String description) {
        super();
        this.extensions = extensions;
        this.description = description;
    }

    @Override
    public final boolean accept(File file) {
        String lower = file.getName().toLowerCase();
        boolean ret = false;

        if(!file.isDirectory()) {
            // Extensions are separated by '/'
            StringTokenizer tokens = new StringTokenizer(extensions, "/");
            while(true) {
                if(!tokens.hasMoreTokens()) {
                    break;
                }

                // Stops at the first match. For example, with "txt/csv" the name "x.CSV" lowers to
                // "x.csv", fails ".txt" and passes on ".csv".
                if(lower.endsWith("." + tokens.nextToken().toLowerCase())) {
                    ret = true;
                    break;
                }
            }
        }
        else {
            ret = true;
        }

        return ret;
    }

    @Override
    public final String getDescription() {
        return description;
    }
}
