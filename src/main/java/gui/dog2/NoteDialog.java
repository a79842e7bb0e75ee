/*
 * Modal editor for a text note annotation. The east side nests a free-text row above a
 * four-by-four options grid inside a titled panel, beside a preview in the center; listener
 * classes reach the package-private widgets directly. Text, font size, font style and angle travel
 * together in one delimiter-joined label, delta X and Y are the two numbers, and the color is the
 * swatch background. setResult splits such a label back into the widgets, refreshPreview draws a
 * fixed sample, and NoteOkListener stores the finished annotation in result.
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
final class NoteDialog extends BaseDialog {
  JTextField textField;
  JTextField fontSizeField;
  /**
   * Hold the two numeric values as text; setResult fills them from getStart and getEnd and
   * NoteOkListener parses them.
   */
  JTextField deltaXField;
  JTextField deltaYField;
  JComboBox angleCombo;
  JComboBox fontStyleCombo;
  /**
   * The swatch background is the only copy of the chosen text color.
   */
  JPanel colorPanel;
  // separates text, font size, font style and angle in the annotation's attribute string
  String delimiter = "#&%";
  private JLabel textLabel;
  private JLabel fontSizeLabel;
  private JLabel deltaXLabel;
  private JLabel deltaYLabel;
  private JLabel angleLabel;
  private JLabel fontStyleLabel;
  private JLabel colorLabel;
  private JLabel spacerLabel1;
  private JLabel spacerLabel2;
  private JButton cancelButton;
  private JButton okButton;
  private JPanel previewPanel;
  private JPanel optionsPanel;
  private JPanel textPanel;
  private JPanel optionPanel;
  /**
   * Assigned only by NoteOkListener after validation; null until then, and setResult does not
   * touch it.
   */
  Annotation result;

  NoteDialog(final Frame owner, final String title, final boolean modal) {
    super(owner, title, true);
    this.setPreferredSize(new Dimension(700, 320));
    this.previewPanel = new PreviewPanel();
    // optionPanel is the titled outer container; optionsPanel is the untitled grid nested in its
    // center.
    this.optionPanel = new JPanel();
    this.optionsPanel = new JPanel();
    this.fontSizeLabel = new JLabel();
    this.fontSizeField = new JTextField();
    this.colorLabel = new JLabel();
    this.colorPanel = new JPanel();
    this.fontStyleLabel = new JLabel();
    this.fontStyleCombo = new JComboBox();
    this.angleLabel = new JLabel();
    this.angleCombo = new JComboBox();
    this.deltaXLabel = new JLabel();
    this.deltaXField = new JTextField();
    this.deltaYLabel = new JLabel();
    this.deltaYField = new JTextField();
    this.cancelButton = new JButton();
    this.spacerLabel1 = new JLabel();
    this.spacerLabel2 = new JLabel();
    this.okButton = new JButton();
    this.textPanel = new JPanel();
    this.textLabel = new JLabel();
    this.textField = new JTextField();
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.setMinimumSize(new Dimension(700, 320));
    this.previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1,
            14)));
    this.previewPanel.setMinimumSize(new Dimension(280, 240));
    this.previewPanel.setLayout(new BorderLayout());
    this.getContentPane().add(this.previewPanel, BorderLayout.CENTER);
    this.optionPanel.setBorder(BorderFactory.createTitledBorder(null, "Option",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1,
            14)));
    this.optionPanel.setMinimumSize(new Dimension(271, 240));
    this.optionPanel.setPreferredSize(new Dimension(340, 100));
    this.optionPanel.setLayout(new BorderLayout());
    // Four rows by four columns, filled in add order: font size and color, font style and angle,
    // delta X and delta Y, then Cancel, two spacers and OK.
    this.optionsPanel.setLayout(new GridLayout(4, 4, 10, 25));
    this.fontSizeLabel.setFont(new Font("Arial", 1, 12));
    this.fontSizeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.fontSizeLabel.setText("Font Size");
    this.optionsPanel.add(this.fontSizeLabel);
    this.fontSizeField.setHorizontalAlignment(SwingConstants.CENTER);
    this.fontSizeField.setText("32");
    this.optionsPanel.add(this.fontSizeField);
    this.colorLabel.setFont(new Font("Arial", 1, 12));
    this.colorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.colorLabel.setText("Text Color");
    this.optionsPanel.add(this.colorLabel);
    this.colorPanel.setBackground(Color.black);
    this.colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    this.colorPanel.addMouseListener(new NoteColorClickListener(this));
    this.optionsPanel.add(this.colorPanel);
    this.fontStyleLabel.setFont(new Font("Arial", 1, 12));
    this.fontStyleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.fontStyleLabel.setText("Font Style");
    this.optionsPanel.add(this.fontStyleLabel);
    // These names are stored verbatim in the attribute string and matched back by setResult.
    this.fontStyleCombo.setModel(new DefaultComboBoxModel(new String[]{"Bold", "Italic",
        "Bold_Italic", "Plain"}));
    this.fontStyleCombo.addItemListener(new NoteFontStyleListener(this));
    this.optionsPanel.add(this.fontStyleCombo);
    this.angleLabel.setFont(new Font("Arial", 1, 12));
    this.angleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.angleLabel.setText("Angle");
    this.optionsPanel.add(this.angleLabel);
    // Angles are stored as these strings in the label and matched back by setResult; an angle
    // outside this list leaves the combo's selection unchanged.
    this.angleCombo.setModel(new DefaultComboBoxModel(new String[]{"135", "90", "45", "0", "-45",
        "-90", "-135"}));
    // Index 3 selects "0" as the default angle.
    this.angleCombo.setSelectedIndex(3);
    this.angleCombo.addItemListener(new NoteAngleListener(this));
    this.optionsPanel.add(this.angleCombo);
    this.deltaXLabel.setFont(new Font("Arial", 1, 12));
    this.deltaXLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.deltaXLabel.setText("Delta X");
    this.optionsPanel.add(this.deltaXLabel);
    this.deltaXField.setHorizontalAlignment(SwingConstants.CENTER);
    this.deltaXField.setText("0");
    this.optionsPanel.add(this.deltaXField);
    this.deltaYLabel.setFont(new Font("Arial", 1, 12));
    this.deltaYLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.deltaYLabel.setText("Delta Y");
    this.optionsPanel.add(this.deltaYLabel);
    this.deltaYField.setHorizontalAlignment(SwingConstants.CENTER);
    this.deltaYField.setText("60");
    this.optionsPanel.add(this.deltaYField);
    this.cancelButton.setFont(new Font("Arial", 1, 12));
    this.cancelButton.setText("Cancel");
    this.cancelButton.addActionListener(new NoteCancelListener(this));
    this.optionsPanel.add(this.cancelButton);
    this.optionsPanel.add(this.spacerLabel1);
    this.optionsPanel.add(this.spacerLabel2);
    this.okButton.setFont(new Font("Arial", 1, 12));
    this.okButton.setText("OK");
    this.okButton.addActionListener(new NoteOkListener(this));
    this.optionsPanel.add(this.okButton);
    this.optionPanel.add(this.optionsPanel, BorderLayout.CENTER);
    this.textPanel.setBorder(BorderFactory.createEmptyBorder(10, 1, 25, 1));
    this.textPanel.setPreferredSize(new Dimension(400, 65));
    this.textPanel.setLayout(new BorderLayout());
    this.textLabel.setFont(new Font("Arial", 1, 12));
    this.textLabel.setHorizontalAlignment(SwingConstants.TRAILING);
    this.textLabel.setText("    Text    ");
    this.textPanel.add(this.textLabel, BorderLayout.WEST);
    this.textField.setHorizontalAlignment(SwingConstants.CENTER);
    this.textField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    this.textField.setPreferredSize(new Dimension(400, 30));
    this.textPanel.add(this.textField, BorderLayout.CENTER);
    // Placed NORTH so the free-text row spans the panel above the grid.
    this.optionPanel.add(this.textPanel, BorderLayout.NORTH);
    this.getContentPane().add(this.optionPanel, BorderLayout.EAST);
    this.pack();
    this.setTitle(title);
    // Runs last because it reads both combos and the swatch, which must already hold their models
    // and default color.
    this.refreshPreview();
  }

  @Override
  final Annotation getResult() {
    return this.result;
  }

  @Override
  final void setResult(final Annotation shape) {
    this.colorPanel.setBackground(shape.getColor());
    // #&% holds no regular expression metacharacters, so split matches it literally.
    final String[] parts = shape.getLabel().split(
        this.delimiter);
    this.textField.setText(parts[0]);
    this.fontSizeField.setText(parts[1]);
    this.fontStyleCombo.setSelectedItem(parts[2]);
    this.angleCombo.setSelectedItem(parts[3]);
    // Delta X and delta Y are read back from getStart and getEnd.
    this.deltaXField.setText(String.valueOf(shape.getStart()));
    this.deltaYField.setText(String.valueOf(shape.getEnd()));
    this.refreshPreview();
  }

  /**
   * Uses placeholder text "text" and a fixed size of 70 instead of the text and size fields, so
   * only font style, angle and color show; with the defaults the label is text#&%70#&%Bold#&%0.
   */
  final void refreshPreview() {
    final LinkedList annotationList = new LinkedList();
    final String label = "text" + this.delimiter + "70" + this.delimiter
        + this.fontStyleCombo.getSelectedItem() + this.delimiter
        + this.angleCombo.getSelectedItem();
    annotationList.add(new Annotation(ComponentType.Note, 20, 20, label,
        this.colorPanel.getBackground()));
    // The protein is static and shared with other preview panels.
    PreviewPanel.protein.setComponents(annotationList);
    this.previewPanel.repaint();
  }
}
