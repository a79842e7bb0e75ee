/*
 * Shows a modal "Contact Us" dialog with a black line border, whose editor pane loads a page from
 * a classpath resource. Activated links are sent to ContactLinkListener. The setup matches the
 * citation dialog except for the border and the fixed preferred height of 320.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class ContactDialog extends JDialog {
    private JEditorPane editorPane;
    private JScrollPane scrollPane;

    public ContactDialog(Frame owner, boolean modal, String resource, int width, int height) {
        super(owner, true);

        this.setPreferredSize(new Dimension(width, 320));
        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();

        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Contact Us");
        this.scrollPane.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        this.editorPane.addHyperlinkListener(new ContactLinkListener(this));
        this.scrollPane.setViewportView(this.editorPane);
        this.getContentPane().add(this.scrollPane, BorderLayout.CENTER);
        this.pack();
        try {
            // The page loads after pack. On an IOException the failure is logged and the dialog
            // still opens with an empty pane.
            this.editorPane.setPage(this.getClass().getResource(resource));
            this.editorPane.setEditable(false);
        }
        catch(IOException e) {
            Logger.getLogger(ContactDialog.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
