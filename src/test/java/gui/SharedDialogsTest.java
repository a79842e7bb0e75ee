/*
 * Checks that the shared help dialogs build their contents. The products dialog must open at the
 * requested tab, and every tab must paint with its image and show a link button. The
 * acknowledgement table must hold the rows of its file, and the citation and contact panes must
 * load their HTML pages. The helpers walk the Swing component tree to reach the widgets, so none
 * of the windows has to be shown.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Test;

public class SharedDialogsTest {

    /**
     * Depth-first search that checks each child before descending into it and returns the first
     * component of the type. It returns null when nothing matches, and the tests then dereference
     * that result, so a missing widget fails as a NullPointerException.
     */
    static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutOpensAtItsTabAndEveryTabShowsImageAndLink() {
        // The third argument picks the starting tab: with 16 tabs, index 15 is the last one.
        ProductsDialog dialog = new ProductsDialog(null, true, 15);
        JTabbedPane tabs = find(dialog.getContentPane(), JTabbedPane.class);
        assertEquals(16, tabs.getTabCount());
        assertEquals(15, tabs.getSelectedIndex());
        BufferedImage canvas = new BufferedImage(550, 480, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Container page = (Container) tabs.getComponentAt(i);
            // Each page is given the canvas size and laid out before it is painted, so it paints
            // the same way whether or not its tab is the selected one.
            page.setSize(550, 480);
            page.doLayout();
            // a missing image makes painting the page throw
            page.paint(canvas.getGraphics());
            assertTrue(find(page, JButton.class).getText().contains("http://"));
        }
        dialog.dispose();
    }

    @Test
    public void acknowledgementsListEveryLineOfTheirFile() {
        AcknowledgementDialog dialog = new AcknowledgementDialog(null, true);
        JTable table = find(dialog.getContentPane(), JTable.class);
        // Three columns and four rows, one row for each line of the acknowledgement file.
        assertEquals(3, table.getColumnCount());
        assertEquals(4, table.getRowCount());
        assertEquals("JDOM", table.getValueAt(0, 0));
        dialog.dispose();
    }

    /**
     * A page loaded from a resource may arrive after the dialog is built. The pane's text is
     * therefore polled up to 100 times at 50 ms intervals, about five seconds in all, before the
     * method gives up and returns false.
     */
    static boolean shows(JDialog dialog, String text) throws Exception {
        JEditorPane pane = find(dialog.getContentPane(), JEditorPane.class);
        for (int i = 0; i < 100; i++) {
            javax.swing.text.Document page = pane.getDocument();
            if (page.getText(0, page.getLength()).contains(text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void citationAndContactShowTheirPages() throws Exception {
        JDialog citation = new CitationDialog(null, true, "/gui/gpslipid/citation.html", 540, 200);
        assertTrue(shows(citation, "please cite"));
        JDialog contact = new ContactDialog(null, true, "/gui/gpslipid/contact.html", 480, 320);
        assertTrue(shows(contact, "support@labtools.example"));
        citation.dispose();
        contact.dispose();
    }
}
