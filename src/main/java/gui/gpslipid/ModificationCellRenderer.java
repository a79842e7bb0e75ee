/*
 * Draws a table cell's text as HTML, coloured by the modification it names, and returns a fresh
 * one-cell table as the cell's component. The first match wins, in this order: Palmitoylation
 * blue, N-Myristoylation #D0802F, Farnesylation green, anything else red.
 */
package gui.gpslipid;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import gui.CenteredCellRenderer;

public final class ModificationCellRenderer extends DefaultTableCellRenderer
{
   public ModificationCellRenderer()
   {
      setHorizontalAlignment(SwingConstants.CENTER);
   }

   @Override
   public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
   {
      // A null value becomes the text "null" and so falls to the red branch; "S-Palmitoylation"
      // comes out blue.
      String str = String.valueOf(value);
      StringBuilder buf = new StringBuilder("<html>");
      if (!buf.equals(""))
         if (str.contains("Palmitoylation"))
            buf.append("<font color='blue'>" + str + "</font>");
         else if (str.contains("N-Myristoylation"))
            buf.append("<font color='#D0802F'>" + str + "</font>");
         else if (str.contains("Farnesylation"))
            buf.append("<font color='green'>" + str + "</font>");
         else
            buf.append("<font color='red'>" + str + "</font>");
      buf.append("</html>");
      // A new table is built on every call. Its grid colour is set equal to its background, which
      // hides the grid lines, and its row height is copied from the owning table.
      JTable cellView = new JTable(1, 1);
      cellView.setDefaultRenderer(Object.class, new CenteredCellRenderer());
      cellView.setFont(new Font("Courier New", Font.PLAIN, 12));
      cellView.setValueAt(buf.toString(), 0, 0);
      if (isSelected)
      {
         cellView.setBackground(table.getSelectionBackground());
         cellView.setGridColor(table.getSelectionBackground());
      } else {
         cellView.setBackground(table.getBackground());
         cellView.setGridColor(table.getBackground());
      }
      cellView.setRowHeight(table.getRowHeight());
      return cellView;
   }
}
