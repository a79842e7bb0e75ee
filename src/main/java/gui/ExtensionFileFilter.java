/*
 * File chooser filter for one extension, matched without regard to case against the end of the
 * name after a dot. For example, "txt" accepts "A.TXT" but not "atxt". Directories always pass, so
 * the chooser can still move into them.
 */
package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class ExtensionFileFilter extends FileFilter {
    private String extension;
    private String description;

    public ExtensionFileFilter(String extension, String description) {
        super();
        this.extension = extension;
        this.description = description;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().toLowerCase().endsWith("." + extension.toLowerCase()) || file.isDirectory();
    }

    @Override
    public final String getDescription() {
        return description;
    }
}
