/*
 * Builds a modal dialog that loads a page from a classpath resource into an editor pane. Activated
 * links are opened in the system browser through CitationLinkListener. The dialog is packed before
 * the page loads, so its size comes from the caller's width and a fixed preferred height of 200.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class CitationDialog extends JDialog {
    private JEditorPane editorPane;
    private JScrollPane scrollPane;

    public CitationDialog(Frame owner, boolean modal, String resource, int width, int height) {
        super(owner, true);

        this.setPreferredSize(new Dimension(width, 200));
        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();

        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Citation");
        this.scrollPane.setBorder(BorderFactory.createTitledBorder(null, "For publication of results, please cite the following article:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 0)));
        this.editorPane.addHyperlinkListener(new CitationLinkListener(this));
        this.scrollPane.setViewportView(this.editorPane);
        this.getContentPane().add(this.scrollPane, BorderLayout.CENTER);
        this.pack();
        try {
            // The resource path is resolved against this class's package unless it starts with
            // '/'. If loading throws, the error is logged, the pane stays empty, and
            // setEditable(false) is never reached.
            this.editorPane.setPage(this.getClass().getResource(resource));
            this.editorPane.setEditable(false);
        }
        catch(IOException e) {
            Logger.getLogger(CitationDialog.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
