/*
 * Runs a local blastp search for the single FASTA record in the sequence field and shows the
 * filtered hits. It writes the query to a temporary file, runs blastp as a child process with the
 * chosen e-value, and waits for it to finish. It then reads the tabular output into hit strings
 * and fills the frame's match list, dropping repeated entry ids and hits that fail the species or
 * type choice. Each hit string begins with its entry id, which the save, visualize and selection
 * listeners recover as the first space-separated token.
 */
package gui.gpslipid;

import pub.FastaReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Listener to the SubmitButton that will search the query sequence against the
 * local LIPIDdb BLAST database.
 * 
 */
final class LipidBlastSubmitButtonListener implements ActionListener {

	private LipidBlastFrame frame;

	LipidBlastSubmitButtonListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The trimmed text is what gets written to the query file. Empty or whitespace-only input
		// stops here.
		String fasta = frame.sequenceInput.getText().trim();
		if (fasta.length() == 0) {
			JOptionPane.showMessageDialog(frame, "Please enter a single sequence in FASTA format.", "Warning",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		// Input that FastaReader reads as more than one record is refused. One record passes.
		if (new FastaReader(frame.sequenceInput).readRecords(false).size() > 1) {
			JOptionPane.showMessageDialog(frame, "The sequence format not correct. Only one sequence is allowed at a time.", "Warning",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		LinkedList<String> blastHits = new LinkedList<String>();
		Process proc = null;
		try {
			// Both temporary files are created anew on every search and are removed only when the
			// JVM exits.
			File queryFile = File.createTempFile("LIPIDdb", ".fas");
			queryFile.deleteOnExit();
			FileWriter writer = new FileWriter(queryFile);
			writer.append(fasta);
			writer.flush();
			writer.close();
			
			File resultFile = File.createTempFile("LIPIDdb", ".bl");
			resultFile.deleteOnExit();
			// arguments passed separately so paths containing spaces stay intact
			String[] command = { "./blast/blastp", "-task", "blastp", "-db", "blast/lipiddatabase", "-query",
					queryFile.getAbsolutePath(), "-evalue", String.valueOf(frame.evalueCombo.getSelectedItem()),
					"-outfmt", "6", "-out", resultFile.getAbsolutePath() };
			// The blastp and database paths are relative, so they resolve against the process's
			// working directory.
			proc = Runtime.getRuntime().exec(command);
			// Blocks the calling thread until blastp exits, so the result file is complete before
			// it is read. A nonzero exit status means blastp is missing or failed.
			if (proc.waitFor() != 0) throw new IOException("blastp exit status " + proc.exitValue());
			
			BufferedReader reader = new BufferedReader(new FileReader(resultFile));
			while (reader.ready()) {
				String line = reader.readLine();
				// Output format 6 writes one tab-separated line of twelve columns per hit. Only
				// the subject id, percent identity, e-value and bit score are kept.
				StringTokenizer tokens = new StringTokenizer(line, "\t");
				tokens.nextToken();  // query id
				String entryId = tokens.nextToken();
				String identities = tokens.nextToken();
				tokens.nextToken();  // alignment length
				tokens.nextToken();  // mismatches
				tokens.nextToken();  // gap opens
				tokens.nextToken();  // query start
				tokens.nextToken();  // query end
				tokens.nextToken();  // subject start
				tokens.nextToken();  // subject end
				String eValue = tokens.nextToken();
				String score = tokens.nextToken();
				// For example, a subject with identity 98.5, e-value 1e-50 and score 200 gives
				// "Identities=98.5%    E-Value=1e-50    Score(bits)=200" after its modification
				// type.
				String description = "Modification type=" + frame.modificationTypes.get(entryId) + "    Identities=" + identities +
						"%    E-Value=" + eValue + "    Score(bits)=" + score;
				blastHits.add(entryId + "    " + description);
			}
			reader.close();
		} catch (Exception ex) {
			// On any failure the child process is killed if it was started, and an error dialog
			// appears. The match list keeps its earlier content.
			if (proc != null) {
				proc.destroy();
			}
			JOptionPane.showMessageDialog(frame, "Blast search failed: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		if (blastHits.size() > 0) {
			// The list is cleared only when blastp returned lines, so a search with no hits leaves
			// the previous list on screen beside the message.
			frame.matchListModel.clear();
			HashSet<String> hitsHT = new HashSet<String>();
			for (String hit : blastHits) {
				StringTokenizer tokens = new StringTokenizer(hit, " ");
				String entryId = tokens.nextToken();
				String type = (String) frame.typeCombo.getSelectedItem();
				// Only the first line for an entry id is kept, and later alignments to the same
				// subject are skipped. Rejected ids never enter hitsHT, but the same filters would
				// reject them again.
				if (hitsHT.contains(entryId)) {
					// a redundant hit
					continue;
				}
				if (frame.speciesCombo.getSelectedItem().equals("All")) {
					if (frame.typeCombo.getSelectedItem().equals("All")) {
						hitsHT.add(entryId);
						frame.matchListModel.addElement(hit);
					} else if (String.valueOf(frame.modificationTypes.get(entryId)).contains(type)) {
						hitsHT.add(entryId);
						frame.matchListModel.addElement(hit);
					}
				} else {
					// The taxonomy id must appear inside the entry id. For example, "M. musculus"
					// keeps only ids containing "10090".
					if (entryId.contains((CharSequence) frame.speciesTaxIds.get(frame.speciesCombo.getSelectedItem()))) {
						if (frame.typeCombo.getSelectedItem().equals("All")) {
							hitsHT.add(entryId);
							frame.matchListModel.addElement(hit);
						} else if (String.valueOf(frame.modificationTypes.get(entryId)).contains(type)) {
							hitsHT.add(entryId);
							frame.matchListModel.addElement(hit);
						}
					}
				}
			}
			
			if (frame.matchListModel.isEmpty()) {
				JOptionPane.showMessageDialog(frame, "No matching result.", "Information", JOptionPane.INFORMATION_MESSAGE);
			} else {
				// Selecting the first row makes MatchSelectionListener load that hit's page.
				frame.matchList.setSelectedIndex(0);
			}
		} else {
			JOptionPane.showMessageDialog(frame, "No matching result.", "Information", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
