/*
 * Read-only table model over a row-major array and a column-name array, both given by the caller
 * and held by reference. Every cell reports as not editable, so setValueAt is reached only from
 * code. It writes into that array and fires a cell-update event.
 */
package gui;

import javax.swing.table.AbstractTableModel;

public final class ObjectTableModel extends AbstractTableModel {
    private String[] columnNames;
    private Object[][] data;

    public ObjectTableModel(String[] columnNames, Object[][] data) {
        super();
        this.columnNames = columnNames;
        this.data = data;
    }

    @Override
    public final int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public final int getRowCount() {
        return data.length;
    }

    @Override
    public final String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        return data[row][column];
    }

    @Override
    public final Class getColumnClass(int column) {
        // The column class is read from the value in row 0. The model therefore needs at least one
        // row and no null in that row, or this call throws when JTable asks for renderers.
        return this.getValueAt(0, column).getClass();
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
        data[row][column] = value;
        this.fireTableCellUpdated(row, column);
    }
}
