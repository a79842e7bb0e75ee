/*
 * Builds the modal export dialog, whose fields are shared state for the listener classes in this
 * package. pixelWidth and pixelHeight hold the image size at 72 dpi. The key listeners recompute
 * them from the width and height fields, the unit and resolution listeners redraw those fields
 * from them, and ExportListener scales them by the chosen resolution when it writes. The renderer
 * supplies the starting size and performs the export, and the keep-ratio box makes either key
 * listener derive the other side from aspectRatio.
 */
package gui.dog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * ExportImage dialog allows user export image to file either in rasteurization
 * format or vector format (for 72dpi)
 * resolution can be 72dpi 300dpi 600dpi or vector format
 */
public class ExportImageDialog extends JDialog {

    /**
     * Source of the starting size and target of every export; ChooseFileListener also checks that
     * it holds proteins before opening a chooser.
     */
    DiagramRenderer renderer;
    /**
     * Image size at 72 dpi, whatever unit or resolution the fields show; a 300 dpi export
     * multiplies it by 300/72.
     */
    int pixelWidth;
    int pixelHeight;
    /**
     * Width divided by height, updated from the last pair typed with both sides positive, and used
     * whenever the keep-ratio box is checked.
     */
    double aspectRatio;
    /**
     * Writes at most one fraction digit with a dot under any default locale, so the text it puts
     * in a field parses back with Double.parseDouble; 500 px in cm, 17.638..., shows as "17.6".
     */
    DecimalFormat decimalFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Creates the modal export dialog for the given renderer.
     *
     * @param renderer the renderer whose image is exported
     * @param frame the owner frame
     * @param modal not used, the dialog is always modal
     */
    public ExportImageDialog(DiagramRenderer renderer, java.awt.Frame frame, boolean modal) {
        super(frame, true);
        this.renderer = renderer;
        this.setPreferredSize(new Dimension(560, 260));
        initComponents();
        pack();
        pixelWidth = renderer.getWidth();
        pixelHeight = renderer.getHeight();
        // Must follow initComponents, since widthField and heightField are created there; the
        // fields start in pixels to match the unit box.
        widthField.setText(String.valueOf(pixelWidth));
        heightField.setText(String.valueOf(pixelHeight));
        // The float cast makes the division floating point, so 800 by 600 gives 1.333... and not
        // the integer 1; a renderer height of zero gives an infinite or NaN ratio.
        aspectRatio = (float) pixelWidth / pixelHeight;
    }

    /*initialize all the swing components in the dialog*/
    private void initComponents() {

        mainPanel = new JPanel();
        filePanel = new JPanel();
        filePathField = new JTextField();
        chooseFileButton = new JButton();
        paramPanel = new JPanel();
        widthLabel = new JLabel();
        widthField = new JTextField();
        unitBox = new JComboBox<>();
        heightLabel = new JLabel();
        heightField = new JTextField();
        unitLabel = new JLabel();
        resolutionLabel = new JLabel();
        resolutionBox = new JComboBox<>();
        keepRatioBox = new JCheckBox();
        buttonPanel = new JPanel();
        cancelButton = new JButton();
        spacerLabel = new JLabel();
        spacerLabel2 = new JLabel();
        exportButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export Image");
        mainPanel.setPreferredSize(new java.awt.Dimension(367, 200));
        mainPanel.setLayout(new BorderLayout());

        filePanel.setBorder(BorderFactory.createTitledBorder(null, "Export File", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        filePanel.setPreferredSize(new Dimension(367, 60));
        filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.LINE_AXIS));

        filePathField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        filePathField.setMaximumSize(new java.awt.Dimension(1500, 25));
        filePathField.setPreferredSize(new java.awt.Dimension(300, 25));
        filePanel.add(filePathField);

        chooseFileButton.setFont(new Font("Arial", Font.BOLD, 14));
        chooseFileButton.setText(">>");
        chooseFileButton.addActionListener(new ChooseFileListener(this));
        filePanel.add(chooseFileButton);

        mainPanel.add(filePanel, BorderLayout.SOUTH);

        paramPanel.setBorder(BorderFactory.createTitledBorder(null, "Image Parameter", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        paramPanel.setPreferredSize(new Dimension(360, 130));
        // Three rows of three cells, filled in add order: width label, field and unit box; height
        // label, field and unit label; resolution label, box and keep-ratio box.
        paramPanel.setLayout(new GridLayout(3, 3, 10, 10));

        widthLabel.setFont(new Font("Arial", Font.BOLD, 12));
        widthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        widthLabel.setText("Width");
        paramPanel.add(widthLabel);

        widthField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Each key release in the width field recomputes the stored 72 dpi size from both fields.
        widthField.addKeyListener(new WidthKeyListener(this));
        paramPanel.add(widthField);

        unitBox.setFont(new Font("Arial", Font.BOLD, 12));
        unitBox.setModel(new DefaultComboBoxModel<>(new String[]{"cm", "mm", "pix", "inch"}));
        // Index 2 is "pix", matching the " pix" label and the pixel values the constructor writes;
        // it is set before the item listener is added, so no conversion runs during setup.
        unitBox.setSelectedIndex(2);
        unitBox.addItemListener(new UnitItemListener(this));
        paramPanel.add(unitBox);

        heightLabel.setFont(new Font("Arial", Font.BOLD, 12));
        heightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        heightLabel.setText("Height");
        paramPanel.add(heightLabel);

        heightField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        heightField.addKeyListener(new HeightKeyListener(this));

        paramPanel.add(heightField);

        unitLabel.setFont(new Font("Arial", Font.BOLD, 12));
        unitLabel.setText(" pix");
        paramPanel.add(unitLabel);

        resolutionLabel.setFont(new Font("Arial", Font.BOLD, 12));
        resolutionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        resolutionLabel.setText("Resolution");
        paramPanel.add(resolutionLabel);

        resolutionBox.setFont(new Font("Arial", Font.BOLD, 12));
        resolutionBox.setModel(new DefaultComboBoxModel<>(new String[]{"72 dpi", "300 dpi", "600 dpi", "vector image"}));
        resolutionBox.addItemListener(new ResolutionItemListener(this));
        paramPanel.add(resolutionBox);

        keepRatioBox.setFont(new Font("Arial", Font.BOLD, 12));
        // Checked by default, so an edit to one side rewrites the other side from aspectRatio.
        keepRatioBox.setSelected(true);
        keepRatioBox.setText("Keep width-height ratio");
        paramPanel.add(keepRatioBox);

        mainPanel.add(paramPanel, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new Dimension(399, 30));
        // One row split evenly into four cells; the two empty spacer labels push Cancel to the
        // left end and Export to the right.
        buttonPanel.setLayout(new GridLayout(1, 0));

        cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new Dimension(120, 23));
        cancelButton.setPreferredSize(new Dimension(90, 23));

        cancelButton.addActionListener(new ExportImageCancelListener(this));

        buttonPanel.add(cancelButton);

        buttonPanel.add(spacerLabel);
        buttonPanel.add(spacerLabel2);

        exportButton.setFont(new Font("Arial", Font.BOLD, 12));
        exportButton.setText("Export");
        exportButton.setMaximumSize(new Dimension(120, 23));
        exportButton.setPreferredSize(new Dimension(90, 23));
        exportButton.addActionListener(new ExportListener(this));
        buttonPanel.add(exportButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    }
    /**
     * Fields without private are read and written directly by the listener classes in this
     * package.
     */
    private JButton cancelButton;
    JTextField filePathField;
    private JPanel filePanel;
    private JLabel heightLabel;
    JTextField heightField;
    private JLabel spacerLabel;
    private JLabel spacerLabel2;
    private JPanel mainPanel;
    private JPanel buttonPanel;
    private JButton exportButton;
    private JPanel paramPanel;
    JCheckBox keepRatioBox;
    JComboBox resolutionBox;
    private JLabel resolutionLabel;
    private JButton chooseFileButton;
    JComboBox unitBox;
    JLabel unitLabel;
    private JLabel widthLabel;
    JTextField widthField;

    /** The chosen resolution: 300 or 600, else 72. */
    double resolutionDpi() {
        // "vector image" and "72 dpi" both give 72, matching how ResolutionItemListener shows
        // pixel sizes for those two items.
        return resolutionBox.getSelectedItem().equals("300 dpi") ? 300 : resolutionBox.getSelectedItem().equals("600 dpi") ? 600 : 72;
    }
}
