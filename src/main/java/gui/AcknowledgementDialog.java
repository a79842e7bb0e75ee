/*
 * Reads a bundled text resource of pipe-separated credits into a three-column table and shows it
 * in a modal dialog. The constructor works in a fixed order. It loads every trimmed line into a
 * list, sizes the row array from that list, and splits each line into Name, From and Tool. Only
 * then does it build the scroll pane, the table model and the row sorter.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class AcknowledgementDialog extends JDialog {
    private String[] columnNames = new String[]{"Name", "From", "Tool"};
    private String[][] rowData;
    private JScrollPane scrollPane;
    private JTable table;

    public AcknowledgementDialog(Frame owner, boolean modal) {
        super(owner, true);
        LinkedList lines = new LinkedList();
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(AcknowledgementDialog.class.getResourceAsStream("/gui/Acknowledgement.txt")));
            String line;
            while((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }

            // If a read fails, the IOException is logged below, and the lines collected before the
            // failure still become rows.
            reader.close();
        }
        catch(IOException e) {
            Logger.getLogger(AcknowledgementDialog.class.getName()).log(Level.SEVERE, null, e);
        }

        // There is one row per line read, so an empty resource gives a table with only the column
        // headers.
        this.rowData = new String[lines.size()][3];
        int row = 0;
        Iterator iterator = lines.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            Object line = iterator.next();
            // Each line needs at least three '|'-separated tokens, and tokens after the third are
            // dropped. A blank line or a line with fewer fields makes nextToken throw
            // NoSuchElementException. For example, "A|B|C" fills Name, From and Tool with A, B and
            // C.
            StringTokenizer tokenizer = new StringTokenizer(((String)line), "|");
            this.rowData[row][0] = tokenizer.nextToken();
            this.rowData[row][1] = tokenizer.nextToken();
            this.rowData[row][2] = tokenizer.nextToken();
            ++row;
        }

        this.scrollPane = new JScrollPane();
        this.table = new JTable();

        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle(" Acknowledgement");
        this.scrollPane.setBorder(BorderFactory.createTitledBorder(null, "Acknowledgement", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        this.table.setModel(new DefaultTableModel(this.rowData, this.columnNames));
        this.scrollPane.setViewportView(this.table);
        this.getContentPane().add(this.scrollPane, BorderLayout.CENTER);
        this.pack();
        // Column 1 (From) is given a wider preferred width than column 2 (Tool).
        this.table.getColumnModel().getColumn(1).setPreferredWidth(160);
        this.table.getColumnModel().getColumn(2).setPreferredWidth(40);
        // Clicking a header sorts by that column; the default model reports Object columns, so
        // values compare as strings.
        this.table.setAutoCreateRowSorter(true);
    }
}
