/*
 * Draws a table cell as HTML in which one character position is bold and red. For every call it
 * returns a new one-row, one-column JTable rather than itself. That inner table holds the HTML
 * string, draws it through CenteredCellRenderer, and copies the host table's selection or
 * background colour and its row height.
 */
package gui.gpslipid;

import java.awt.Component;
import java.awt.Font;

import gui.CenteredCellRenderer;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cell value as HTML with the character at
 * highlightIndex shown in bold red.
 */
public final class HighlightCellRenderer extends DefaultTableCellRenderer {

    /**
     * One-based position: the value n marks the character at string index n-1. The constructor
     * always overwrites this default.
     */
    private int highlightIndex = 8;

    public HighlightCellRenderer(int i) {
        this.highlightIndex = i;
        this.setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // A null value becomes the text "null" and is rendered, and highlighted, like any other
        // string.
        String val = String.valueOf(value);

        StringBuilder sb = new StringBuilder();

        sb.append("<html>");

        if (!val.equals("")) {

            for (int i = 0; i < val.length(); i++) {

                // highlights
                if (i == (highlightIndex - 1)) {

                    sb.append("<B><font color='red'>").append(val.charAt(i)).append("</font></B>");

                } else {
                    sb.append(val.charAt(i));
                }
            }
        }

        sb.append("</html>");

        // new table
        JTable rend = new JTable(1, 1);
        rend.setDefaultRenderer(Object.class, new CenteredCellRenderer());
        rend.setFont(new Font("Courier New", Font.PLAIN, 14));
        rend.setValueAt(sb.toString(), 0, 0);

        // The grid colour is set to the fill colour so the inner table's grid lines blend into the
        // cell.
        if (isSelected) {
            rend.setBackground(table.getSelectionBackground());
            rend.setGridColor(table.getSelectionBackground());
        } else {
            rend.setBackground(table.getBackground());
            rend.setGridColor(table.getBackground());
        }

        rend.setRowHeight(table.getRowHeight());

        return rend;
    }
}
