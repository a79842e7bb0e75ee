/*
 * Table cell renderer that draws each cell's value centered horizontally, otherwise like the
 * default renderer.
 */
package gui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class CenteredCellRenderer extends DefaultTableCellRenderer {
    public CenteredCellRenderer() {
        super();
        this.setHorizontalAlignment(SwingConstants.CENTER);
    }
}
