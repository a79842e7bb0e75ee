/*
 * Modal editor for one protein track's drawing settings: start and end labels with directions, bar
 * height, color, font size, positions and a locked flag. setConfig fills the controls from a
 * Protein by splitting its descriptor on the "#&%" delimiter. refreshPreview packs the controls
 * back into a descriptor with the same field order and builds a 200-residue preview Protein with
 * no annotations. It hands that Protein to PreviewPanel and repaints. The direction combos and the
 * color swatch call back into refreshPreview through small listener classes, and getResult returns
 * the result field.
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Represent properties selection dialog.
 * 
 */
final class PropertiesDialog extends JDialog {

	PropertiesDialog(Frame owner, String title, boolean modal) {

		// Passes true to the superclass, so the dialog blocks its owner until it is disposed.
		super(owner, title, true);

		// The listeners created below keep this reference to read the package-visible controls and
		// call refreshPreview.
		PropertiesDialog dialog = this;

		setPreferredSize(new Dimension(800, 320));

		previewPanel = new PreviewPanel();
		optionsPanel = new JPanel();
		startLabel = new JLabel();
		startField = new JTextField();
		startDirection = new JComboBox<String>();
		startSpacerPanel = new JPanel();
		endLabel = new JLabel();
		endField = new JTextField();
		endDirection = new JComboBox<String>();
		endSpacerPanel = new JPanel();
		heightLabel = new JLabel();
		heightField = new JTextField();
		colorLabel = new JLabel();
		colorPanel = new JPanel();
		verticalPositionLabel = new JLabel();
		verticalPositionField = new JTextField();
		fontSizeLabel = new JLabel();
		fontSizeField = new JTextField();
		horizontalPositionLabel = new JLabel();
		horizontalPositionField = new JTextField();
		lockedCheckBox = new JCheckBox();
		spacerLabel = new JLabel();
		cancelButton = new JButton();
		cancelSpacerPanel = new JPanel();
		okSpacerPanel = new JPanel();
		okButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The empty title is temporary; the real title is set after pack().
		setTitle("");
		setMinimumSize(new java.awt.Dimension(560, 320));
		previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		previewPanel.setMinimumSize(new java.awt.Dimension(280, 240));
		previewPanel.setPreferredSize(new java.awt.Dimension(280, 240));
		previewPanel.setLayout(new BorderLayout());
		getContentPane().add(previewPanel, "Center");

		optionsPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		optionsPanel.setPreferredSize(new java.awt.Dimension(470, 100));
		// GridLayout fills its 6 x 4 cells row by row in add order, so the order of the add calls
		// below decides each control's cell. The spacer panels and spacerLabel fill the empty
		// cells, and adding or removing a control shifts every later one.
		optionsPanel.setLayout(new GridLayout(6, 4, 10, 15));

		startLabel.setFont(new Font("Arial", 1, 12));
		startLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		startLabel.setText("Start");
		optionsPanel.add(startLabel);

		startField.setHorizontalAlignment(SwingConstants.CENTER);
		startField.setText("1");
		optionsPanel.add(startField);

		// setConfig selects items by the string stored in a descriptor; an uneditable JComboBox
		// ignores a string that is not in this list and keeps its current selection.
		startDirection.setModel(new DefaultComboBoxModel<String>(new String[]{"Down", "Up", "Hide"}));
		// The listener is attached after the model is set, so installing the items does not
		// trigger a preview before the other controls exist.
		startDirection.addItemListener(new StartDirectionListener(dialog));
		optionsPanel.add(startDirection);
		optionsPanel.add(startSpacerPanel);

		endLabel.setFont(new Font("Arial", 1, 12));
		endLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		endLabel.setText("End");
		optionsPanel.add(endLabel);

		// The end field starts empty; setConfig fills it from the descriptor's third field.
		endField.setHorizontalAlignment(SwingConstants.CENTER);
		endField.setFocusCycleRoot(true);
		optionsPanel.add(endField);

		endDirection.setModel(new DefaultComboBoxModel<String>(new String[]{"Down", "Up", "Hide"}));
		endDirection.addItemListener(new EndDirectionListener(dialog));
		optionsPanel.add(endDirection);
		optionsPanel.add(endSpacerPanel);

		heightLabel.setFont(new Font("Arial", 1, 12));
		heightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		heightLabel.setText("Height");
		optionsPanel.add(heightLabel);

		heightField.setHorizontalAlignment(SwingConstants.CENTER);
		heightField.setText("30");
		optionsPanel.add(heightField);

		colorLabel.setFont(new Font("Arial", 1, 12));
		colorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		colorLabel.setText("Color");
		optionsPanel.add(colorLabel);

		// The swatch's background is the only place the chosen color is kept; refreshPreview and
		// the chooser listeners read and write it.
		colorPanel.setBackground(Color.gray);
		colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		// Pressing the swatch opens the color chooser through ColorPanelMouseListener.
		colorPanel.addMouseListener(new ColorPanelMouseListener(dialog));
		optionsPanel.add(colorPanel);

		verticalPositionLabel.setFont(new Font("Arial", 1, 12));
		verticalPositionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		verticalPositionLabel.setText("Vertical Position");
		optionsPanel.add(verticalPositionLabel);

		verticalPositionField.setHorizontalAlignment(SwingConstants.CENTER);
		verticalPositionField.setText("0");
		optionsPanel.add(verticalPositionField);

		fontSizeLabel.setFont(new Font("Arial", 1, 12));
		fontSizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		fontSizeLabel.setText("Font Size");
		optionsPanel.add(fontSizeLabel);

		fontSizeField.setHorizontalAlignment(SwingConstants.CENTER);
		fontSizeField.setText("12");
		optionsPanel.add(fontSizeField);

		horizontalPositionLabel.setFont(new Font("Arial", 1, 12));
		horizontalPositionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		horizontalPositionLabel.setText("Horizontal Position");
		optionsPanel.add(horizontalPositionLabel);

		horizontalPositionField.setHorizontalAlignment(SwingConstants.CENTER);
		horizontalPositionField.setText("0");
		optionsPanel.add(horizontalPositionField);

		lockedCheckBox.setFont(new Font("Arial", 1, 12));
		lockedCheckBox.setSelected(true);
		lockedCheckBox.setText("Locked");
		optionsPanel.add(lockedCheckBox);
		optionsPanel.add(spacerLabel);

		cancelButton.setFont(new Font("Arial", 1, 12));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new PropertiesCancelListener(dialog));
		optionsPanel.add(cancelButton);
		optionsPanel.add(cancelSpacerPanel);
		optionsPanel.add(okSpacerPanel);

		okButton.setFont(new Font("Arial", 1, 12));
		okButton.setText("OK");
		okButton.addActionListener(new PropertiesOkListener(dialog));
		optionsPanel.add(okButton);

		getContentPane().add(optionsPanel, "East");

		// pack() lays out the window from the preferred sizes set above, after every control has
		// been added.
		pack();
		this.setTitle(title);
		this.endField.requestFocus();
		// The first preview is built only after all fields hold their defaults, because
		// refreshPreview reads the direction, height, font and color controls.
		this.refreshPreview();

	}

	final Protein getResult() {

		return result;

	}

	final void setVerticalPosition(int verticalPosition) {

		verticalPositionField.setText(String.valueOf(verticalPosition));

	}

	/**
	 * The descriptor needs at least six "#&%" fields (start, start direction, end, end direction,
	 * height, font size), or indexing throws ArrayIndexOutOfBoundsException. For example
	 * "1#&%Down#&%350#&%Down#&%30#&%12" fills 1, Down, 350, Down, 30 and 12. Color, positions and
	 * the lock come from the Protein's own getters, not the descriptor.
	 */
	final void setConfig(Protein protein) {

		String[] config = protein.getDescriptor().split(delimiter);
		startField.setText(config[0]);
		startDirection.setSelectedItem(config[1]);
		endField.setText(config[2]);
		endDirection.setSelectedItem(config[3]);
		heightField.setText(config[4]);
		colorPanel.setBackground(protein.getColor());
		fontSizeField.setText(config[5]);
		verticalPositionField.setText(String.valueOf(protein.getVertical()));
		horizontalPositionField.setText(String.valueOf(protein.getHorizontal()));
		lockedCheckBox.setSelected(protein.getLocked());
		// A change to either direction combo already fires a refresh through its listener; this
		// call covers the case where neither selection changed.
		this.refreshPreview();

	}

	/**
	 * Builds the descriptor in the field order setConfig reads. The end label is fixed at 200, the
	 * preview length, rather than the end field's text. Height and font size are only trimmed, not
	 * checked as numbers.
	 */
	final void refreshPreview() {

		int visibleLength = 200;
		StringBuilder configBuilder = new StringBuilder();
		configBuilder.append("1");
		configBuilder.append(delimiter);
		configBuilder.append(startDirection.getSelectedItem());
		configBuilder.append(delimiter);
		configBuilder.append(visibleLength);
		configBuilder.append(delimiter);
		configBuilder.append(endDirection.getSelectedItem());
		configBuilder.append(delimiter);
		configBuilder.append(heightField.getText().trim());
		configBuilder.append(delimiter);
		configBuilder.append(fontSizeField.getText().trim());
		Protein previewProtein = new Protein(0, 0, true, visibleLength, configBuilder.toString(), colorPanel.getBackground(), new LinkedList<Annotation>());
		// PreviewPanel.protein is a static field, so its value is shared by all PreviewPanel
		// instances rather than held by this dialog.
		PreviewPanel.protein = previewProtein;
		previewPanel.repaint();

	}

	/**
	 * These controls are package-visible because the listener classes and setConfig read and
	 * change them directly.
	 */
	JPanel colorPanel;
	JComboBox startDirection;
	JTextField startField;
	JComboBox endDirection;
	JTextField endField;
	JTextField heightField;
	JTextField verticalPositionField;
	JTextField fontSizeField;
	JTextField horizontalPositionField;
	JCheckBox lockedCheckBox;
	/**
	 * The same separator DiagramExporter uses to build track descriptors.
	 */
	String delimiter = "#&%";
	Protein result;
	private JLabel startLabel;
	private JPanel startSpacerPanel;
	private JLabel endLabel;
	private JPanel endSpacerPanel;
	private JLabel heightLabel;
	private JLabel verticalPositionLabel;
	private JLabel horizontalPositionLabel;
	private JLabel colorLabel;
	private JLabel fontSizeLabel;
	private JPanel cancelSpacerPanel;
	private JPanel okSpacerPanel;
	private JPanel previewPanel;
	private JPanel optionsPanel;
	private JLabel spacerLabel;
	private JButton okButton;
	private JButton cancelButton;

}
