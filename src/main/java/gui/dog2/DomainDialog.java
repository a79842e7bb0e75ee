/*
 * Modal dialog for creating or editing a domain annotation: a grid collects start and end
 * positions with a direction for each, a name with its alignment, a color swatch and a font size,
 * and a preview panel redraws a sample domain whenever a combo or the color changes.
 * DomainOkListener validates the fields, joins them into a five-part label with the separator and
 * stores the new Annotation in result before disposing. Cancel and closing leave result alone.
 * setResult loads an existing annotation by splitting that same label back into the controls.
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

final class DomainDialog extends BaseDialog {
    /**
     * Written only by DomainOkListener after every field passes its checks; stays null until then
     * and is what getResult returns.
     */
    Annotation result;
    /**
     * Delimiter between the five label parts (start direction, end direction, name, name
     * alignment, font size), used both to build labels and, through String.split, to parse them.
     */
    String separator;
    private JButton cancelButton;
    private JLabel colorLabel;
    /**
     * Its background is the domain's color: the chooser listener writes it, and refreshPreview and
     * DomainOkListener read it.
     */
    JPanel colorPanel;
    /**
     * The combos and text fields below are package-private because the OK and chooser listeners
     * read them directly.
     */
    JComboBox endDirectionCombo;
    private JLabel endLabel;
    JTextField endPositionField;
    private JLabel fontSizeLabel;
    JTextField fontSizeField;
    private JLabel spacerLabelA;
    private JLabel spacerLabelB;
    private JLabel spacerLabelC;
    private JPanel optionPanel;
    JComboBox nameAlignmentCombo;
    private JLabel nameLabel;
    JTextField nameField;
    private JButton okButton;
    private JPanel previewPanel;
    JComboBox startDirectionCombo;
    private JLabel startLabel;
    JTextField startPositionField;

    DomainDialog(Frame owner, String title, boolean modal) {
        // The modal argument is ignored; this dialog is always modal.
        super(owner, title, true);
        this.separator = "#&%";
        this.setPreferredSize(new Dimension(640, 320));
        // PreviewPanel draws from its static protein, whose components refreshPreview replaces.
        this.previewPanel = new PreviewPanel();
        this.optionPanel = new JPanel();
        this.startLabel = new JLabel();
        this.startPositionField = new JTextField();
        this.startDirectionCombo = new JComboBox();
        this.endLabel = new JLabel();
        this.endPositionField = new JTextField();
        this.endDirectionCombo = new JComboBox();
        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.nameAlignmentCombo = new JComboBox();
        this.colorLabel = new JLabel();
        this.colorPanel = new JPanel();
        this.spacerLabelA = new JLabel();
        this.fontSizeLabel = new JLabel();
        this.fontSizeField = new JTextField();
        this.spacerLabelB = new JLabel();
        this.cancelButton = new JButton();
        this.spacerLabelC = new JLabel();
        this.okButton = new JButton();
        // Closing the window disposes it and never sets result.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setMinimumSize(new Dimension(640, 320));
        this.previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        this.previewPanel.setMinimumSize(new Dimension(280, 240));
        this.previewPanel.setLayout(new BorderLayout());
        this.getContentPane().add(this.previewPanel, "Center");
        this.optionPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        this.optionPanel.setMinimumSize(new Dimension(271, 280));
        this.optionPanel.setPreferredSize(new Dimension(320, 100));
        // GridLayout fills cells in add order, so the three spacer labels pad the grid: the color
        // and font rows end in a blank cell, and the blank between Cancel and OK pushes them to
        // the outer columns; removing one shifts every later control.
        this.optionPanel.setLayout(new GridLayout(6, 3, 20, 20));
        this.startLabel.setFont(new Font("Arial", 1, 12));
        this.startLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.startLabel.setText("Start");
        this.optionPanel.add(this.startLabel);
        this.startPositionField.setHorizontalAlignment(SwingConstants.CENTER);
        this.optionPanel.add(this.startPositionField);
        // These strings must match the label parts, because setResult selects items by exact
        // string; an unknown string leaves a non-editable combo's selection unchanged.
        this.startDirectionCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Down", "Up", "Hide"}));
        // Each selection change redraws the preview.
        this.startDirectionCombo.addItemListener(new DomainStartDirectionListener(this));
        this.optionPanel.add(this.startDirectionCombo);
        this.endLabel.setFont(new Font("Arial", 1, 12));
        this.endLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.endLabel.setText("End");
        this.optionPanel.add(this.endLabel);
        this.endPositionField.setHorizontalAlignment(SwingConstants.CENTER);
        this.optionPanel.add(this.endPositionField);
        this.endDirectionCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Down", "Up", "Hide"}));
        this.endDirectionCombo.addItemListener(new DomainEndDirectionListener(this));
        this.optionPanel.add(this.endDirectionCombo);
        this.nameLabel.setFont(new Font("Arial", 1, 12));
        this.nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.nameLabel.setText("Name");
        this.optionPanel.add(this.nameLabel);
        this.nameField.setHorizontalAlignment(SwingConstants.CENTER);
        this.optionPanel.add(this.nameField);
        // Center comes first, so a new domain's name defaults to centered while start and end
        // default to Down.
        this.nameAlignmentCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Center", "Down", "Up", "Hide"}));
        this.nameAlignmentCombo.addItemListener(new DomainNameAlignmentListener(this));
        this.optionPanel.add(this.nameAlignmentCombo);
        this.colorLabel.setFont(new Font("Arial", 1, 12));
        this.colorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.colorLabel.setText("Color");
        this.optionPanel.add(this.colorLabel);
        this.colorPanel.setBackground(Color.cyan);
        this.colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        this.colorPanel.addMouseListener(new DomainColorPanelMouseListener(this));
        this.optionPanel.add(this.colorPanel);
        this.optionPanel.add(this.spacerLabelA);
        this.fontSizeLabel.setFont(new Font("Arial", 1, 12));
        this.fontSizeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.fontSizeLabel.setText("Font Size");
        this.optionPanel.add(this.fontSizeLabel);
        this.fontSizeField.setHorizontalAlignment(SwingConstants.CENTER);
        // The preview ignores this field and always draws with size 12.
        this.fontSizeField.setText("20");
        this.optionPanel.add(this.fontSizeField);
        this.optionPanel.add(this.spacerLabelB);
        this.cancelButton.setFont(new Font("Arial", 1, 12));
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new DomainCancelListener(this));
        this.optionPanel.add(this.cancelButton);
        this.optionPanel.add(this.spacerLabelC);
        this.okButton.setFont(new Font("Arial", 1, 12));
        this.okButton.setText("OK");
        this.okButton.addActionListener(new DomainOkListener(this));
        this.optionPanel.add(this.okButton);
        this.getContentPane().add(this.optionPanel, "East");
        // pack sizes the window first; the refresh below draws the defaults once so the preview is
        // filled before any combo changes.
        this.pack();
        this.setTitle(title);
        this.refreshPreview();
    }

    @Override
    final Annotation getResult() {
        return this.result;
    }

    /**
     * Loads an existing domain into the controls; it does not set result, so getResult still
     * returns null unless OK succeeds afterwards.
     */
    @Override
    final void setResult(Annotation annotation) {
        this.colorPanel.setBackground(annotation.getColor());
        // Expects the five-part label DomainOkListener writes, e.g.
        // Down#&%Up#&%Kinase#&%Center#&%20 gives parts Down, Up, Kinase, Center, 20; a label with
        // fewer parts throws ArrayIndexOutOfBoundsException below.
        String[] parts = annotation.getLabel().split(this.separator);
        this.startPositionField.setText(String.valueOf(annotation.getStart()));
        this.startDirectionCombo.setSelectedItem(parts[0]);
        this.endPositionField.setText(String.valueOf(annotation.getEnd()));
        this.endDirectionCombo.setSelectedItem(parts[1]);
        this.nameField.setText(parts[2]);
        this.nameAlignmentCombo.setSelectedItem(parts[3]);
        // The font size part goes in as raw text and is checked only when OK is pressed.
        this.fontSizeField.setText(parts[4]);
        // Redraw so the preview shows the loaded directions, alignment and color.
        this.refreshPreview();
    }

    // Draws a sample domain with the currently selected styles in the preview panel
    final void refreshPreview() {
        LinkedList<Annotation> annotations = new LinkedList<Annotation>();
        // Same part order as DomainOkListener's label but with a fixed name 50 and font size 12,
        // so the name and font size fields never change the preview.
        String label = String.valueOf(this.startDirectionCombo.getSelectedItem()) + this.separator + this.endDirectionCombo.getSelectedItem() + this.separator + "50" + this.separator + this.nameAlignmentCombo.getSelectedItem() + this.separator + "12";
        // Fixed sample span 30 to 40 regardless of the position fields; only the color comes live
        // from the swatch.
        annotations.add(new Annotation(ComponentType.Domain, 30, 40, label, this.colorPanel.getBackground()));
        // The protein is static, so every DomainDialog writes to the same object that PreviewPanel
        // draws.
        PreviewPanel.protein.setComponents(annotations);
        this.previewPanel.repaint();
    }
}
