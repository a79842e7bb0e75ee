/*
 * Builds the modal form for a site annotation and keeps a live preview of it. The form's fields,
 * swatch and check box are package-visible so the listeners can read and set them. The swatch
 * listener opens a color chooser, the color and check-box listeners redraw the preview, Cancel
 * disposes the dialog, and OK validates the form and stores an Annotation in result. setResult
 * loads an existing annotation into the form, and getResult hands back whatever OK stored. The
 * label holds positions, text, font size and the show-position flag, joined by the separator.
 */
package gui.dog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog for editing the properties of a site annotation.
 */
final class SiteDialog extends BaseDialog {

	private JPanel previewPanel;
	private JPanel optionPanel;
	private JLabel positionLabel;
	private JLabel delimiterHintLabel1;
	private JLabel delimiterHintLabel2;
	private JLabel textLabel;
	private JLabel fontSizeLabel;
	private JLabel colorLabel;
	private JLabel showPositionLabel;
	private JLabel deltaXLabel;
	JTextField positionField;
	JTextField textField;
	JTextField fontSizeField;
	JTextField deltaXField;
	private JButton cancelButton;
	JPanel colorSwatch;
	JCheckBox showPositionBox;
	private JLabel deltaYLabel;
	JTextField deltaYField;
	private JButton okButton;
	private JLabel spacerLabel1;
	private JLabel spacerLabel2;

	/**
	 * Only the OK listener assigns this, so if OK never succeeds getResult returns null.
	 */
	Annotation result;
	/** Separator between the fields of an annotation label */
	String separator = "#&%";

	/** Constructs a site dialog */
	SiteDialog(Frame owner, String title, boolean modal) {
		// The dialog is always modal, whatever modal says. initComponents must run before
		// refreshPreview, because refreshPreview reads the position field, the check box and the
		// swatch.
		super(owner, title, true);
		setPreferredSize(new Dimension(700, 320));
		initComponents();
		pack();
		setTitle(title);
		refreshPreview();
	}

	/** This method is called from within the constructor to
	 * initialize the dialog.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		// Its painting is driven by PreviewPanel.protein, which refreshPreview fills before repainting
		// this panel.
		previewPanel = new PreviewPanel();
		optionPanel = new JPanel();
		positionLabel = new JLabel();
		positionField = new JTextField();
		delimiterHintLabel1 = new JLabel();
		delimiterHintLabel2 = new JLabel();
		textLabel = new JLabel();
		textField = new JTextField();
		fontSizeLabel = new JLabel();
		fontSizeField = new JTextField();
		colorLabel = new JLabel();
		colorSwatch = new JPanel();
		showPositionLabel = new JLabel();
		showPositionBox = new JCheckBox();
		deltaXLabel = new JLabel();
		deltaXField = new JTextField();
		deltaYLabel = new JLabel();
		deltaYField = new JTextField();
		cancelButton = new JButton();
		spacerLabel1 = new JLabel();
		spacerLabel2 = new JLabel();
		okButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(700, 320));
		previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		previewPanel.setMinimumSize(new Dimension(280, 240));
		previewPanel.setLayout(new BorderLayout());

		getContentPane().add(previewPanel, "Center");

		optionPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		optionPanel.setMinimumSize(new Dimension(271, 280));
		optionPanel.setPreferredSize(new Dimension(400, 100));
		// The 20 cells of the 5-by-4 grid fill row by row in add order: positions and hint, then
		// text and font size, then color and show-position, then the two deltas, then Cancel, two
		// empty spacers and OK. Adding or removing a component shifts every later cell.
		optionPanel.setLayout(new GridLayout(5, 4, 10, 30));

		positionLabel.setFont(new Font("Arial", 1, 12));
		positionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		positionLabel.setText("Position(s)");
		optionPanel.add(positionLabel);

		positionField.setHorizontalAlignment(SwingConstants.CENTER);
		optionPanel.add(positionField);

		delimiterHintLabel1.setFont(new Font("Arial", 1, 12));
		delimiterHintLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
		delimiterHintLabel1.setText("(delimited with");
		optionPanel.add(delimiterHintLabel1);

		delimiterHintLabel2.setFont(new Font("Arial", 1, 12));
		delimiterHintLabel2.setText("semicolons)");
		optionPanel.add(delimiterHintLabel2);

		textLabel.setFont(new Font("Arial", 1, 12));
		textLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		textLabel.setText("Text");
		optionPanel.add(textLabel);

		textField.setHorizontalAlignment(SwingConstants.CENTER);
		optionPanel.add(textField);

		fontSizeLabel.setFont(new Font("Arial", 1, 12));
		fontSizeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		fontSizeLabel.setText("Font Size");
		optionPanel.add(fontSizeLabel);

		fontSizeField.setHorizontalAlignment(SwingConstants.CENTER);
		// The defaults are font size 20, Delta X 0, Delta Y 50 and a blue swatch; these go into
		// the annotation unless the user changes them or setResult replaces them.
		fontSizeField.setText("20");
		optionPanel.add(fontSizeField);

		colorLabel.setFont(new Font("Arial", 1, 12));
		colorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		colorLabel.setText("Text Color");
		optionPanel.add(colorLabel);

		colorSwatch.setBackground(Color.blue);
		colorSwatch.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		colorSwatch.addMouseListener(new ColorSwatchListener(this));
		optionPanel.add(colorSwatch);

		showPositionLabel.setFont(new Font("Arial", 1, 12));
		showPositionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		showPositionLabel.setText("Show Position");
		optionPanel.add(showPositionLabel);

		// A change listener fires on every button model change, such as rollover and press, not
		// only on selection, so the preview may be redrawn several times per click.
		showPositionBox.addChangeListener(new ShowPositionListener(this));
		optionPanel.add(showPositionBox);

		deltaXLabel.setFont(new Font("Arial", 1, 12));
		deltaXLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		deltaXLabel.setText("Delta X");
		optionPanel.add(deltaXLabel);

		deltaXField.setHorizontalAlignment(SwingConstants.CENTER);
		deltaXField.setText("0");
		optionPanel.add(deltaXField);

		deltaYLabel.setFont(new Font("Arial", 1, 12));
		deltaYLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		deltaYLabel.setText("Delta Y");
		optionPanel.add(deltaYLabel);

		deltaYField.setHorizontalAlignment(SwingConstants.CENTER);
		deltaYField.setText("50");
		optionPanel.add(deltaYField);

		cancelButton.setFont(new Font("Arial", 1, 12));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SiteCancelListener(this));

		optionPanel.add(cancelButton);

		optionPanel.add(spacerLabel1);

		optionPanel.add(spacerLabel2);

		okButton.setFont(new Font("Arial", 1, 12));
		okButton.setText("OK");
		okButton.addActionListener(new SiteOkListener(this));
		optionPanel.add(okButton);

		getContentPane().add(optionPanel, "East");

	}//GEN-END:initComponents

	@Override
	final Annotation getResult() {
		return result;
	}

	/**
	 * The separator is passed to split as a regular expression, but #, & and % have no special
	 * meaning there, so the label splits on the literal text. The label needs at least four parts
	 * or parts[3] throws ArrayIndexOutOfBoundsException. For example, "2;3;4#&%text#&%12#&%true"
	 * gives positions "2;3;4", text "text", size "12" and flag true.
	 */
	@Override
	final void setResult(Annotation annotation) {// label like "2;3;4#&%text#&%12#&%true"
		colorSwatch.setBackground(annotation.getColor());
		String[] parts = annotation.getLabel().split(separator);
		positionField.setText(parts[0]);
		textField.setText(parts[1]);
		fontSizeField.setText(parts[2]);
		// Boolean.valueOf gives true only for "true" in any letter case; any other text unchecks
		// the box.
		showPositionBox.setSelected(Boolean.valueOf(parts[3]));

		// Delta X is kept in the annotation's start and Delta Y in its end, the same mapping the
		// OK listener uses when it builds the result.
		deltaXField.setText(String.valueOf(annotation.getStart()));
		deltaYField.setText(String.valueOf(annotation.getEnd()));
		refreshPreview();
	}

	/**
	 * Only the positions, show-position flag and color come from the form. Text, size and offsets
	 * are fixed preview values. This replaces every annotation in PreviewPanel.protein with this single
	 * one.
	 */
	final void refreshPreview() {
		LinkedList annotationList = new LinkedList();
		String positionString = "";
		// A blank position field previews position 10. Typed positions are not checked here, so
		// the preview gets the text as it stands.
		if ((positionString = positionField.getText().trim()).equals("")) {
			positionString = "10";
		}
		// With an empty field and the box unchecked, the label is "10#&%text#&%15#&%false".
		String labelString = positionString + separator
				+ "text" + separator + "15" + separator + showPositionBox.isSelected();
		Annotation tempAnnotation = new Annotation(ComponentType.Site, 30, 40, labelString, colorSwatch.getBackground());
		annotationList.add(tempAnnotation);
		// protein is static and is what the panel paints from, so the list must be set before the
		// repaint is requested.
		PreviewPanel.protein.setComponents(annotationList);
		previewPanel.repaint();
	}
}
