/*
 * Modal editor for a line annotation: the constructor puts a preview in the center and a titled
 * options grid on the east, and wires listener classes that reach back into the package-private
 * fields. Color lives as the background of colorPanel, weight and coordinates as field text, and
 * style as the combo selection. setResult loads an existing annotation into these widgets,
 * refreshPreview redraws a sample line from the current style and color, and LineOkListener stores
 * the finished annotation in result before disposing the dialog.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

@SuppressWarnings("all")
final class LineDialog extends BaseDialog {
  /**
   * Package-private so LineOkListener can validate and parse them; until OK their text, not a
   * number, is the only stored state.
   */
  JTextField x1Field;
  JTextField y1Field;
  JTextField x2Field;
  JTextField y2Field;
  JTextField weightField;
  JComboBox styleCombo;
  /**
   * Its background color is the only place the chosen line color is kept; the listeners and
   * refreshPreview all read it from here.
   */
  JPanel colorPanel;
  // separates the weight and the style in the annotation's attribute string
  String delimiter = "#&%";
  private JLabel x1Label;
  private JLabel weightLabel;
  private JLabel y1Label;
  private JLabel x2Label;
  private JLabel y2Label;
  private JLabel styleLabel;
  private JLabel colorLabel;
  private JLabel spacerLabel1;
  private JLabel spacerLabel2;
  private JLabel spacerLabel3;
  private JLabel spacerLabel4;
  private JButton cancelButton;
  private JButton okButton;
  private JPanel previewPanel;
  private JPanel optionsPanel;
  /**
   * Assigned only by LineOkListener after every input validates; it stays null if OK never
   * succeeds, and setResult does not assign it.
   */
  Annotation result;

  LineDialog(final Frame owner, final String title, final boolean modal) {
    super(owner, title, true);
    this.setPreferredSize(new Dimension(700, 320));
    this.previewPanel = new PreviewPanel();
    this.optionsPanel = new JPanel();
    this.weightLabel = new JLabel();
    this.weightField = new JTextField();
    this.colorLabel = new JLabel();
    this.colorPanel = new JPanel();
    this.styleLabel = new JLabel();
    this.styleCombo = new JComboBox();
    this.spacerLabel3 = new JLabel();
    this.spacerLabel2 = new JLabel();
    this.x1Label = new JLabel();
    this.x1Field = new JTextField();
    this.y1Label = new JLabel();
    this.y1Field = new JTextField();
    this.x2Label = new JLabel();
    this.x2Field = new JTextField();
    this.y2Label = new JLabel();
    this.y2Field = new JTextField();
    this.cancelButton = new JButton();
    this.spacerLabel4 = new JLabel();
    this.spacerLabel1 = new JLabel();
    this.okButton = new JButton();
    // Closing from the title bar disposes the dialog just as Cancel does, leaving result unset.
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.setMinimumSize(new Dimension(700, 320));
    this.previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1,
            14)));
    this.previewPanel.setMinimumSize(new Dimension(280, 240));
    this.previewPanel.setLayout(new BorderLayout());
    this.getContentPane().add(this.previewPanel, BorderLayout.CENTER);
    this.optionsPanel.setBorder(BorderFactory.createTitledBorder(null, "Options",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1,
            14)));
    this.optionsPanel.setPreferredSize(new Dimension(390, 244));
    // Five rows by four columns, filled in the order of the add calls below: weight and color,
    // style plus two spacers, X1 and Y1, X2 and Y2, then Cancel, two spacers and OK, so OK lands
    // in the last cell.
    this.optionsPanel.setLayout(new GridLayout(5, 4, 10, 25));
    this.weightLabel.setFont(new Font("Arial", 1, 12));
    this.weightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.weightLabel.setText("Line Weight");
    this.optionsPanel.add(this.weightLabel);
    this.weightField.setHorizontalAlignment(SwingConstants.CENTER);
    this.weightField.setText("1");
    this.optionsPanel.add(this.weightField);
    this.colorLabel.setFont(new Font("Arial", 1, 12));
    this.colorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.colorLabel.setText("Color");
    this.optionsPanel.add(this.colorLabel);
    // Black is the line color until the chooser or setResult replaces it.
    this.colorPanel.setBackground(Color.black);
    this.colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    this.colorPanel.addMouseListener(new LineColorClickListener(this));
    this.optionsPanel.add(this.colorPanel);
    this.styleLabel.setFont(new Font("Arial", 1, 12));
    this.styleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.styleLabel.setText("Style");
    this.optionsPanel.add(this.styleLabel);
    // These strings are stored verbatim as the style part of the attribute string and are matched
    // back by setResult, so renaming one breaks existing annotations.
    this.styleCombo.setModel(new DefaultComboBoxModel(new String[]{"Line", "Arrow", "DoubleArrow",
        "Scale"}));
    // Each style change redraws the preview.
    this.styleCombo.addItemListener(new LineStyleListener(this));
    this.optionsPanel.add(this.styleCombo);
    this.optionsPanel.add(this.spacerLabel3);
    this.optionsPanel.add(this.spacerLabel2);
    this.x1Label.setFont(new Font("Arial", 1, 12));
    this.x1Label.setHorizontalAlignment(SwingConstants.TRAILING);
    this.x1Label.setText("X1");
    this.optionsPanel.add(this.x1Label);
    this.x1Field.setHorizontalAlignment(SwingConstants.CENTER);
    this.x1Field.setText("0");
    this.optionsPanel.add(this.x1Field);
    this.y1Label.setFont(new Font("Arial", 1, 12));
    this.y1Label.setHorizontalAlignment(SwingConstants.TRAILING);
    this.y1Label.setText("Y1");
    this.optionsPanel.add(this.y1Label);
    this.y1Field.setHorizontalAlignment(SwingConstants.CENTER);
    this.y1Field.setText("60");
    this.optionsPanel.add(this.y1Field);
    this.x2Label.setFont(new Font("Arial", 1, 12));
    this.x2Label.setHorizontalAlignment(SwingConstants.TRAILING);
    this.x2Label.setText("X2");
    this.optionsPanel.add(this.x2Label);
    this.x2Field.setHorizontalAlignment(SwingConstants.CENTER);
    this.x2Field.setText("150");
    this.optionsPanel.add(this.x2Field);
    this.y2Label.setFont(new Font("Arial", 1, 12));
    this.y2Label.setHorizontalAlignment(SwingConstants.TRAILING);
    this.y2Label.setText("Y2");
    this.optionsPanel.add(this.y2Label);
    this.y2Field.setHorizontalAlignment(SwingConstants.CENTER);
    this.y2Field.setText("60");
    this.optionsPanel.add(this.y2Field);
    this.cancelButton.setFont(new Font("Arial", 1, 12));
    this.cancelButton.setText("Cancel");
    this.cancelButton.addActionListener(new LineCancelListener(this));
    this.optionsPanel.add(this.cancelButton);
    this.optionsPanel.add(this.spacerLabel4);
    this.optionsPanel.add(this.spacerLabel1);
    this.okButton.setFont(new Font("Arial", 1, 12));
    this.okButton.setText("OK");
    this.okButton.addActionListener(new LineOkListener(this));
    this.optionsPanel.add(this.okButton);
    this.getContentPane().add(this.optionsPanel, BorderLayout.EAST);
    this.pack();
    this.setTitle(title);
    // Runs last because it reads the style combo and the color swatch, which must already hold
    // their model and default color.
    this.refreshPreview();
  }

  @Override
  final Annotation getResult() {
    return this.result;
  }

  @Override
  final void setResult(final Annotation shape) {
    this.colorPanel.setBackground(shape.getColor());
    // split treats the delimiter as a regular expression; #&% has no special characters in one, so
    // it matches literally.
    final String[] parts = shape.getLabel().split(this.delimiter);
    this.weightField.setText(parts[0]);
    // A value that is not one of the four style strings leaves the combo's current selection
    // unchanged.
    this.styleCombo.setSelectedItem(parts[1]);
    // The four coordinate fields are filled from getStart, getEnd, getInnerStart and getInnerEnd
    // in that order.
    this.x1Field.setText(String.valueOf(shape.getStart()));
    this.y1Field.setText(String.valueOf(shape.getEnd()));
    this.x2Field.setText(String.valueOf(shape.getInnerStart()));
    this.y2Field.setText(String.valueOf(shape.getInnerEnd()));
    this.refreshPreview();
  }

  /**
   * Draws a sample line with fixed coordinates 20, 20, 100, 20 and a label of just the style name,
   * without weight or delimiter, so the preview reflects only style and color.
   */
  final void refreshPreview() {
    final LinkedList annotationList = new LinkedList();
    final String style = String.valueOf(this.styleCombo.getSelectedItem());
    annotationList.add(new Annotation(ComponentType.Line, 20, 20, 100, 20, style,
        this.colorPanel.getBackground()));
    // The protein is shared through a static field, so every open preview draws the last list set
    // here.
    PreviewPanel.protein.setComponents(annotationList);
    this.previewPanel.repaint();
  }
}
