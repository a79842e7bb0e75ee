/*
 * Runs one prediction pass for the frame. The constructor turns the four modification check boxes
 * into search flags and builds a predictor from the frame's cluster fields, the threshold and four
 * bundled peptide resources. run reads the frame's FASTA input, predicts each record and keeps in
 * frame.results only the results that have hits. It then lays every hit out as one row of a new
 * sortable table in the frame's scroll pane. The submit button is disabled during the pass and
 * re-enabled in finally.
 */
package gui.gpslipid;

import java.awt.Color;
import java.awt.HeadlessException;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import gui.ProgressDialog;
import gui.GuiUtil;
import gui.ObjectTableModel;
import gui.CenteredCellRenderer;
import pub.FastaReader;
import pub.FastaRecord;
import pub.SearchResult;
import pub.SequenceFeature;

/*
 * Results are shown as a table.
 */
final class PredictionThread extends Thread {

    /**
     * Built once in the constructor, so check box or threshold changes made later do not affect
     * this pass.
     */
    private LipidationPredictor predictor;
    //progress of query
    private ProgressDialog progressDialog = new ProgressDialog();
    /**
     * Package visible so PopupMenuMouseListener can reach the frame's results and menu items
     * through this thread.
     */
    final GPSLipidFrame frame;

    /**
     * Creates a new thread.
     *
     * @param frame frame that shows the results.
     * @param threshold passed on to the predictor.
     */
    public PredictionThread(GPSLipidFrame frame, String threshold) {
        this.frame = frame;
        // Only selected boxes are set true; unselected ones keep whatever SearchFlags starts with.
        SearchFlags sFlags = new SearchFlags();
        if (frame.myristoylationBox.isSelected()) {
            sFlags.setMyristoylation(true);
        }
        if (frame.palmitoylationBox.isSelected()) {
            sFlags.setPalmitoylation(true);
        }
        if (frame.farnesylationBox.isSelected()) {
            sFlags.setFarnesylation(true);
        }
        if (frame.geranylgeranylBox.isSelected()) {
            sFlags.setGeranylgeranylation(true);
        }
        predictor = new LipidationPredictor(frame.myriClusterA, frame.myriClusterB, frame.palmClusterA,
                frame.palmClusterB, frame.palmClusterC, frame.farnClusterA,
                frame.farnClusterB, frame.geraClusterA, frame.geraClusterB, frame.geraClusterC,
                threshold, sFlags,
                "/gui/gpslipid/myristoylation.peptide",
                "/gui/gpslipid/palmitoylation.peptide",
                "/gui/gpslipid/farnesylation.peptide",
                "/gui/gpslipid/geranylgeranylation.peptide");
    }

    @Override
    public final void run() {
        try {
            // Disabled first so the button cannot be pressed again while this pass runs.
            frame.submitButton.setEnabled(false);
            //clear
            frame.results.clear();
            FastaReader reader = new FastaReader(frame.sequenceInput);
            //reads all records
            LinkedList<FastaRecord> records = reader.readAllRecords();
            int hitNum = 0;
            SearchResult result;
            LinkedList<SequenceFeature> hits;
            if (records.size() > 0) {
                //Shows the progress dialog
                GuiUtil.show(progressDialog);
                double i = 0.0;
                //step size
                double step = 100.0 / records.size();
                int hitCount = 0;
                //loops through the queries
                for (FastaRecord record : records) {
                    progressDialog.setProgress(i);
                    result = predictor.predict(record);
                    hits = result.getHits();
                    //if hits are found
                    if ((hitCount = hits.size()) > 0) {
                        frame.results.add(result);
                        hitNum += hitCount;
                    }
                    i += step;
                }
            } else {
                JOptionPane.showMessageDialog(null, "no site was predicted. ");
            }
            //Sets the progress to 100%
            progressDialog.setProgress(100.0);
            //Closes the progress dialog
            progressDialog.dispose();
            //fills JTable
            if (frame.results.size() != 0) {
                // rowIdx ends at hitNum, because the loops below walk the same kept hit lists;
                // each row holds query name, position, peptide, score, cutoff and label.
                Object[][] data = new Object[hitNum][6];
                int rowIdx = 0;
                LinkedList<SequenceFeature> siteHits;
                String id;
                for (SearchResult sr : frame.results) {
                    siteHits = sr.getHits();
                    id = sr.getQuery().getName();
                    for (SequenceFeature hit : siteHits) {
                        data[rowIdx][0] = id;
                        data[rowIdx][1] = hit.getPosition();
                        data[rowIdx][2] = hit.getPeptide();
                        data[rowIdx][3] = hit.getScore();
                        data[rowIdx][4] = hit.getCutoff();
                        data[rowIdx][5] = hit.getLabel();
                        rowIdx++;
                    }
                }
                // A new table replaces the previous one on each run, so the renderers and listener
                // set below belong to this table only.
                frame.resultTable = new JTable(new ObjectTableModel(frame.columnNames, data));
                //auto sort
                frame.resultTable.setAutoCreateRowSorter(true);
                //adjust row height
                int rowHeight;
                // Rows are stretched only when 16-pixel rows leave spare viewport height; for
                // example, 5 hits in a 400-pixel viewport gives 80-pixel rows.
                if (hitNum * 16 < frame.resultScroll.getViewport().getHeight()) {
                    rowHeight = frame.resultScroll.getViewport().getHeight() / hitNum;
                    // Integer division can give exactly 16, for example 2 hits in a 33-pixel
                    // viewport, and that case keeps the table's default height.
                    if (rowHeight > 16) {
                        frame.resultTable.setRowHeight(rowHeight);
                    }
                }
                //align center
                CenteredCellRenderer ccr = new CenteredCellRenderer();
                // The Object.class default covers the ID column; the other columns get renderers
                // set by name.
                frame.resultTable.setDefaultRenderer(Object.class, ccr);
                frame.resultTable.getColumn("Peptide").setCellRenderer(new HighlightCellRenderer(8));
                frame.resultTable.getColumn("Position").setCellRenderer(ccr);
                frame.resultTable.getColumn("Score").setCellRenderer(ccr);
                frame.resultTable.getColumn("Cutoff").setCellRenderer(ccr);
                frame.resultTable.getColumn("Cluster").setCellRenderer(new ModificationCellRenderer());
                frame.resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
                //right click
                frame.resultTable.addMouseListener(new PopupMenuMouseListener(this));
                //show results
                frame.resultScroll.getViewport().add(frame.resultTable);
            } else {
                frame.resetTable();
                JOptionPane.showMessageDialog(null, "No site was predicted. ");
            }
        } catch (HeadlessException he) {
            //do nothing
        } finally {
            // Disposed again here so the dialog closes even when an exception ends the pass early.
            progressDialog.dispose();
            frame.submitButton.setEnabled(true);
        }
        //Sets the column width
        frame.resultTable.getColumn("ID").setPreferredWidth(100);
        frame.resultTable.getColumn("Position").setPreferredWidth(80);
        frame.resultTable.getColumn("Peptide").setPreferredWidth(150);
        frame.resultTable.getColumn("Score").setPreferredWidth(80);
        frame.resultTable.getColumn("Cutoff").setPreferredWidth(80);
        frame.resultTable.getColumn("Cluster").setPreferredWidth(300);
    }

}
