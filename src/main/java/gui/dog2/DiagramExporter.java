/*
 * Turns search results into protein diagrams and either shows them in a new DOGFrame window or
 * writes them to disk as PNG and XML files. Each result becomes one Protein track, built by
 * createSiteTrack or createMotifTrack. Both place one annotation per hit, alternating above and
 * below the sequence, and add a name note. Tracks are stacked 300 units apart around zero and
 * wrapped in a DiagramModel. That model then goes to DOGFrame.startProject, a DiagramRenderer
 * export or XmlDocumentParser.save. Labels and track settings travel as strings joined by the
 * "#&%" delimiter that PropertiesDialog also splits on.
 */
package gui.dog2;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import gui.GuiUtil;
import gui.ExtensionFileFilter;
import pub.SearchResult;
import pub.SequenceFeature;

/**
 * Provide function of exporting a diagram.
 * 
 */
public final class DiagramExporter {

	/**
	 * show diagrams in DOGFrame window
	 * 
	 * @param hits
	 * @param diagramExportType
	 */
	@SuppressWarnings("unchecked")
	public final void showDiagrams(LinkedList hits, String diagramExportType) {

		// Raw types are cast per element, so every list entry must be a SearchResult or the cast
		// throws ClassCastException.
		LinkedList<Protein> proteins = new LinkedList<Protein>();
		Protein protein;
		Iterator iterator;
		SearchResult hit;
		int height;
		int size = hits.size();
		int diagramHeight = 300;
		// An empty list matches neither branch, so nothing is built and no window opens. One hit
		// gets a fixed 800x600 canvas and startProject(..., true); several hits get false.
		if (size == 1) {

			hit = (SearchResult) hits.getFirst();

			// Only "MOTIF" and "SITE" (case-sensitive) add a track; any other type still opens a
			// frame, but with no tracks.
			if (diagramExportType.equals("MOTIF")) {

				protein = DiagramExporter.createMotifTrack(hit, 0);
				proteins.add(protein);

			}

			else if (diagramExportType.equals("SITE")) {

				protein = DiagramExporter.createSiteTrack(hit, 0);
				proteins.add(protein);

			}

			int width = 800;
			float scale = 1;
			DiagramModel diagram = new DiagramModel(width, 600, scale, proteins);
			DOGFrame frame = new DOGFrame();
			GuiUtil.show(frame);
			frame.startProject(diagram, true);

		}

		else if (size > 1) {

			// Integer math centres the stack on zero: for 3 hits the start is 150 * 2 = 300, so
			// tracks sit at 300, 0 and -300 on a canvas 900 high.
			height = diagramHeight / 2 * (size - 1);

			for (iterator = hits.iterator(); iterator.hasNext();) {

				hit = (SearchResult) iterator.next();

				if (diagramExportType.equals("MOTIF")) {

					protein = DiagramExporter.createMotifTrack(hit, height);
					proteins.add(protein);

				}

				else if (diagramExportType.equals("SITE")) {

					protein = DiagramExporter.createSiteTrack(hit, height);
					proteins.add(protein);

				}

				// Each following track is drawn one full diagramHeight lower than the previous
				// one.
				height -= diagramHeight;

			}

			int width = 800;
			float scale = 1;
			DiagramModel diagram = new DiagramModel(width, diagramHeight * size, scale, proteins);
			DOGFrame frame = new DOGFrame();
			GuiUtil.show(frame);
			frame.startProject(diagram, false);

		}

	}

	/**
	 * Works like the multi-hit branch of showDiagrams but uses only the first upto hits, and
	 * always calls startProject with false, even when only one hit remains. With upto 0 or an
	 * empty list the loop is skipped and a frame with no tracks and height 0 still opens.
	 */
	@SuppressWarnings("unchecked")
	public final void showDiagramsUpTo(LinkedList hits, int upto, String diagramExportType) {

		LinkedList<Protein> proteins = new LinkedList<Protein>();
		Protein protein;
		SearchResult hit;
		int diagramHeight = 300;
		// size is the smaller of the list length and upto; for 10 hits and upto 4, only indexes 0
		// to 3 are drawn.
		int size = hits.size() < upto ? hits.size() : upto;
		int height = diagramHeight / 2 * (size - 1);
		int index;

		for (index = 0; index < size; index++) {

			hit = (SearchResult) hits.get(index);

			if (diagramExportType.equals("MOTIF")) {

				protein = DiagramExporter.createMotifTrack(hit, height);
				proteins.add(protein);

			}

			else if (diagramExportType.equals("SITE")) {

				protein = DiagramExporter.createSiteTrack(hit, height);
				proteins.add(protein);

			}

			height -= diagramHeight;

		}

		int width = 800;
		float scale = 1;
		DiagramModel diagram = new DiagramModel(width, diagramHeight * size, scale, proteins);
		DOGFrame frame = new DOGFrame();
		GuiUtil.show(frame);
		frame.startProject(diagram, false);

	}

	/**
	 * Export site in png and xml file
	 * 
	 * @param hits
	 */
	@SuppressWarnings("unchecked")
	public final void exportDiagrams(LinkedList hits) {

		// Opens in the folder used last; only a directory can be picked, and each hit's files are
		// named inside it.
		JFileChooser diagramFileChooser = new JFileChooser(GuiUtil.lastDirectory);
		diagramFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		diagramFileChooser.setAcceptAllFileFilterUsed(false);
		diagramFileChooser.addChoosableFileFilter(new ExtensionFileFilter("", "Folder"));
		// A null parent centres the save dialog on screen instead of over an owner window.
		int option = diagramFileChooser.showSaveDialog(null);

		if (option == JFileChooser.APPROVE_OPTION) {

			String directoryPath = diagramFileChooser.getSelectedFile().getPath();
			// Failures are collected with &=, so one failed write marks the whole export as
			// failed, yet the loop still tries every remaining hit.
			boolean written = true;

			for (Iterator iterator = hits.iterator(); iterator.hasNext();) {

				SearchResult hit = (SearchResult) iterator.next();
				// Each hit is exported on its own as a site track at offset 0 on an 800x600
				// canvas, whatever the display type.
				Protein siteTrack = DiagramExporter.createSiteTrack(hit, 0);

				LinkedList proteins = new LinkedList<Protein>();
				proteins.add(siteTrack);
				DiagramModel diagram = new DiagramModel(800, 600, 1, proteins);

				DiagramRenderer renderer = new DiagramRenderer();
				renderer.setProteins(diagram.getItems());
				// The file base name comes from sanitizeFileName; the PNG and the XML share it and
				// differ only by extension.
				written &= renderer.exportImage(diagram.getWidth(), diagram.getHeight(), directoryPath + "/" + DiagramExporter.sanitizeFileName(hit) + ".png", "PNG");

				XmlDocumentParser xmlDocumentParser = new XmlDocumentParser(directoryPath + "/" + DiagramExporter.sanitizeFileName(hit) + ".xml");
				written &= xmlDocumentParser.save(diagram);

			}

			// The directory is remembered even when some writes failed, so the next chooser opens
			// there.
			GuiUtil.lastDirectory = directoryPath;

			if (!written) {
				// Returns after the error message, so the completion message shows only when every
				// write succeeded.
				JOptionPane.showMessageDialog(null, "Some files could not be written to " + directoryPath + ".", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			JOptionPane.showMessageDialog(null, "Visualize results complete.", "Information", JOptionPane.INFORMATION_MESSAGE);

		}

	}

	/**
	 * Export site diagrams in a png file
	 * 
	 * @param hits
	 * @param upto
	 * @param path
	 */
	@SuppressWarnings("unchecked")
	public final void saveDiagram(LinkedList hits, int upto, String path) {

		// Renders site tracks for the first upto hits into one PNG at path, with no window; the
		// stacking follows showDiagramsUpTo.
		LinkedList<Protein> proteins = new LinkedList<Protein>();
		Protein protein;
		SearchResult hit;
		int size;
		int index;
		int height;
		int diagramHeight = 300;
		size = hits.size() < upto ? hits.size() : upto;
		// Example: upto 2 with 5 hits gives size 2 and a start of 150, so the tracks sit at 150
		// and -150 on a canvas 600 high.
		height = diagramHeight / 2 * (size - 1);

		for (index = 0; index < size; index++) {

			hit = (SearchResult) hits.get(index);
			protein = DiagramExporter.createSiteTrack(hit, height);
			proteins.add(protein);
			height -= diagramHeight;

		}

		DiagramModel diagram = new DiagramModel(800, diagramHeight * size, 1, proteins);
		DiagramRenderer renderer = new DiagramRenderer();
		// The renderer gets full-size, non-preview dimensions and the track list before repaint
		// and export, so the image matches the model's size.
		renderer.setPreviewMode(false);
		renderer.setDimensions(diagram.getWidth(), diagram.getHeight(), diagram.getRatio());
		renderer.setProteins(diagram.getItems());
		renderer.repaint();
		renderer.exportImage(diagram.getWidth(), diagram.getHeight(), path, "PNG");

	}

	private static String sanitizeFileName(SearchResult hit) {

		// Keeps only ASCII letters, digits, space and the characters - . _ ; , [ ]. For example
		// "sp|P1/x" becomes "spP1x".
		String field = hit.getQuery().getName();

		int length = field.length();
		StringBuffer stringBuffer = new StringBuffer();
		char c;

		for (int i = 0; i < length; i++) {

			if (((c = field.charAt(i)) >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == ' ' || c == '-' || c == '.' || c == '_' || c == ';' || c == ',' || c == '[' || c == ']') stringBuffer.append(c);

		}

		// A name made only of dropped characters (or an empty name) falls back to "Unnamed", so
		// the file name is never blank.
		if (stringBuffer.length() == 0)

			return "Unnamed";

		return stringBuffer.toString();

	}

	/**
	 * create a motif track: sites alternate above and below the sequence,
	 * labelled with residue and position
	 */
	private static Protein createMotifTrack(SearchResult hit, int height) {

		Protein protein;
		Annotation annotation;
		String sequence = hit.getQuery().getSequence();
		LinkedList<Annotation> annotations = new LinkedList<Annotation>();

		boolean domain = false;

		Iterator iterator;
		SequenceFeature hitEntry;
		int position;
		int startPosition;
		int endPosition;

		// Labels start 50 units above or below the track. Both previous positions start far to the
		// left, so the first label on each side is not treated as crowded unless the sequence is
		// about 20,000 residues or longer.
		int positiveHeight = 50;
		int negativeHeight = -50;
		int index = 1;
		int positivePrePosition = -1000;
		int negativePrePosition = -1000;
		String data;

		for (iterator = hit.getHits().iterator(); iterator.hasNext();) {

			hitEntry = (SequenceFeature) iterator.next();

			// Positions are 1-based: the residue is read at position - 1, so a position outside 1
			// to sequence length throws StringIndexOutOfBoundsException.
			position = hitEntry.getPosition();
			startPosition = 0;
			endPosition = 0;

			if (startPosition > 0 && !domain) {

				data = LabelStyle.Hide + "#&%" + LabelStyle.Hide + "#&%" + sequence.substring(startPosition - 1, endPosition) + "#&%" + LabelStyle.Hide + "#&%" + "12";
				annotations.add(new Annotation(ComponentType.Domain, startPosition, endPosition, data, Color.GREEN));
				data = startPosition + ";" + endPosition + "#&%" + hitEntry.getLabel() + "#&%" + "14" + "#&%false";
				annotations.add(new Annotation(ComponentType.Site, (startPosition + endPosition) / 2, negativeHeight - 15, data, Color.GREEN));
				domain = true;

			}

			// Label data is position, then residue letter plus position, then font size 14; for a
			// cysteine at 42 this gives "42#&%C42#&%14#&%false".
			data = position + "#&%" + sequence.charAt(position - 1) + position + "#&%" + "14" + "#&%false";

			// Hits take turns: odd-numbered hits are placed above the track, even-numbered hits
			// below.
			if (index % 2 == 0) {

				// A hit within sequence.length() / 20 residues of the previous hit on the same
				// side moves 15 units further out; otherwise its height resets. For a length of
				// 400, hits at 100 and 110 below the track land at -50 and -65.
				if (position - negativePrePosition < sequence.length() / 20) negativeHeight -= 15;

				else negativeHeight = -50;

				// The x position is shifted left by sequence.length() / 25 (16 for a length of
				// 400) so the label sits over its residue rather than starting at it.
				annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, negativeHeight, data, Color.BLUE);
				negativePrePosition = position;
				annotations.add(annotation);

			}

			else {

				if (position - positivePrePosition < sequence.length() / 20) positiveHeight += 15;

				else positiveHeight = 50;

				annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, positiveHeight, data, Color.BLUE);
				positivePrePosition = position;
				annotations.add(annotation);

			}

			index++;

		}

		// The query name becomes a bold size-22 note centred at half the sequence length, 120
		// units off the track.
		data = hit.getQuery().getName() + "#&%" + "22" + "#&%" + LabelStyle.Bold + "#&%" + "0";
		annotations.add(new Annotation(ComponentType.Note, sequence.length() / 2, 120, data, Color.BLACK));
		// Descriptor fields in order: start label, start direction, end label, end direction, bar
		// height, font size. PropertiesDialog.setConfig reads them back at those indexes.
		String config = "1" + "#&%" + LabelStyle.Down + "#&%" + sequence.length() + "#&%" + LabelStyle.Down + "#&%" + "30" + "#&%" + "12";
		protein = new Protein(height, 0, true, sequence.length(), config, Color.GRAY, annotations);
		return protein;

	}

	/**
	 * Like createMotifTrack, but first collects each hit's position and label, then lays out the
	 * labels and colours them by label. Palmitoylation is blue, N-Myristoylation orange,
	 * Farnesylation green and anything else red, tested in that order, so the first case-sensitive
	 * match wins.
	 */
	private static Protein createSiteTrack(SearchResult hit, int height) {

		Protein protein;
		Annotation annotation;
		String sequence = hit.getQuery().getSequence();
		LinkedList<Annotation> annotations = new LinkedList<Annotation>();

		LinkedList hits = hit.getHits();

		Iterator iterator;
		SequenceFeature hitEntry;
		// positions and descriptions are parallel lists: entry i of one belongs to entry i of the
		// other, and dex walks them in step.
		LinkedList positions = new LinkedList<Integer>();

		ArrayList descriptions = new ArrayList<String>();

		int position;
		int domainLength;
		int endPosition;
		String description;

		int positiveHeight = 50;
		int negativeHeight = -50;
		int index = 1;
		int positivePrePosition = -1000;
		int negativePrePosition = -1000;
		String data;
		int dex = 0;

		for (iterator = hits.iterator(); iterator.hasNext();) {

			hitEntry = (SequenceFeature) iterator.next();

			position = hitEntry.getPosition();
			domainLength = 0;

			if (domainLength > 0) {

				endPosition = position + domainLength - 1;
				data = LabelStyle.Hide + "#&%" + LabelStyle.Hide + "#&%" + sequence.substring(position - 1, endPosition) + "#&%" + LabelStyle.Hide + "#&%" + "12";
				annotations.add(new Annotation(ComponentType.Domain, position, endPosition, data, Color.GREEN));
				continue;

			}

			positions.add(position);
			descriptions.add(hitEntry.getLabel());

		}

		for (iterator = positions.iterator(); iterator.hasNext();) {

			position = (Integer) iterator.next();

			description = (String) descriptions.get(dex++);

			// Same label format as the motif track: position, then residue letter plus position,
			// then font size 14.
			data = position + "#&%" + sequence.charAt(position - 1) + position + "#&%" + "14" + "#&%false";
			if (index % 2 == 0) {

				// The same crowding rule as the motif track: a hit closer than sequence.length() /
				// 20 to the previous hit on this side moves 15 units further down.
				if (position - negativePrePosition < sequence.length() / 20) negativeHeight -= 15;

				else negativeHeight = -50;

				if (description.contains("Palmitoylation")) {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, negativeHeight, data, Color.BLUE);

				}

				else if (description.contains("N-Myristoylation")) {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, negativeHeight, data, new Color(208, 128, 47));

				}

				else if (description.contains("Farnesylation")) {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, negativeHeight, data, Color.GREEN);

				}

				else {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, negativeHeight, data, Color.RED);

				}

				negativePrePosition = position;
				annotations.add(annotation);

			}

			else {

				// A hit above the track moves 15 units higher when it is closer than
				// sequence.length() / 20 to the previous hit above.
				if (position - positivePrePosition < sequence.length() / 20) positiveHeight += 15;

				else positiveHeight = 50;

				if (description.contains("Palmitoylation")) {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, positiveHeight, data, Color.BLUE);

				}

				else if (description.contains("N-Myristoylation")) {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, positiveHeight, data, new Color(208, 128, 47));

				}

				else if (description.contains("Farnesylation")) {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, positiveHeight, data, Color.GREEN);

				}

				else {

					annotation = new Annotation(ComponentType.Site, position - sequence.length() / 25, positiveHeight, data, Color.RED);

				}

				positivePrePosition = position;
				annotations.add(annotation);

			}

			index++;

		}

		// The name note and the track descriptor match createMotifTrack, so both kinds of track
		// open the same way in PropertiesDialog.
		data = hit.getQuery().getName() + "#&%" + "22" + "#&%" + LabelStyle.Bold + "#&%" + "0";
		annotations.add(new Annotation(ComponentType.Note, sequence.length() / 2, 120, data, Color.BLACK));

		String config = "1" + "#&%" + LabelStyle.Down + "#&%" + sequence.length() + "#&%" + LabelStyle.Down + "#&%" + "30" + "#&%" + "12";
		protein = new Protein(height, 0, true, sequence.length(), config, Color.GRAY, annotations);
		return protein;

	}

}
