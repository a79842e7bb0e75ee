/*
 * Window that renders a local results file in an editor pane, with the given name and path in its
 * title and GuiUtil.iconImage as its icon. The page is loaded from a "file:" URL built by putting
 * that prefix before the raw path.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class ResultsFrame extends JFrame {
    private JEditorPane editorPane;
    private JScrollPane scrollPane;

    public ResultsFrame(String name, String filePath) {
        try {
            this.setPreferredSize(new Dimension(800, 600));
            scrollPane = new JScrollPane();
            editorPane = new JEditorPane();

            this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            this.setTitle(" Prediction Results");
            this.setIconImage(GuiUtil.iconImage);
            this.scrollPane.setViewportView(editorPane);
            this.getContentPane().add(this.scrollPane, BorderLayout.CENTER);
            this.pack();
            // This replaces the generic title set above once the frame is packed.
            this.setTitle(name + " - " + filePath);
            // If the file cannot be read, the IOException is logged and the frame remains with an
            // empty pane; showing it is up to the caller.
            editorPane.setPage(new URL("file:" + filePath));
        } catch(IOException e) {
            Logger.getLogger(ResultsFrame.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
