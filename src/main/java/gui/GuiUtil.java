package gui;

import java.awt.Image;
import java.awt.Window;

import pub.ScoringMatrixLoader;

/**
 * State and helpers shared by the windows of every program.
 */
public final class GuiUtil {
    /** Last path chosen in a file chooser. */
    public static String lastPath = null;
    /** Last folder chosen in a file or folder chooser. */
    public static String lastDirectory = null;
    /** Window icon; no icon is shipped, so the platform's own is used. */
    public static Image iconImage = null;

    /**
     * Packs a window that was not packed yet, centres it and shows it; a modal dialog blocks here.
     */
    public static void show(Window window) {
        // Only a window that is not yet displayable is packed, so a window shown before keeps its
        // size.
        if(!window.isDisplayable()) {
            window.pack();
        }
        // Null centres the window on the screen rather than on another component.
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }

    /** Called before a program exits; nothing is kept between runs. */
    public static void beforeExit() {
    }

    /** The file name without its last extension, with the given one. */
    public static String outputName(String fileName, String ext) {
        // Only a dot after the first character counts: seq.fasta with png gives seq.png, and
        // .hidden gives .hidden.png.
        int dot = fileName.lastIndexOf('.');
        return (dot > 0 ? fileName.substring(0, dot) : fileName) + "." + ext;
    }

    /** The substitution matrix of a matrix resource. */
    public static int[][] readSubstitutionMatrix(String resource) {
        return new ScoringMatrixLoader().loadMatrix(resource).getSubstitutionMatrix();
    }
}
