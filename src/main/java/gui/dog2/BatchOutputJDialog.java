/*
 * Builds a Swing dialog that exports the diagrams of several project files as images, all with one
 * size, format and target folder. The left side lists the chosen files: a display model of path
 * strings and a File list are kept in the same order. The right side holds the width, height,
 * unit, format, aspect-ratio and folder controls. Static handlers take the dialog as an explicit
 * argument and change its package-visible fields. The image size is stored as pixelWidth and
 * pixelHeight at 72 dpi, and the key and combo handlers convert between that stored size and what
 * the width and height fields show for the current unit and format, while Export checks the inputs
 * and hands the dialog to a BatchExportThread.
 */
package gui.dog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import gui.ExtensionFileFilter;
import gui.GuiUtil;

/**
 * File: BatchOutputJDialog.java
 * Description: Dialog that exports the diagrams of several DOG project files as images. Image size,
 *              image format and export folder are set once and used for all listed files.
 */
public class BatchOutputJDialog extends JDialog {

    DiagramRenderer renderer;

    /**
     * Image size at 72 dpi, whatever unit the fields show. The key handlers write it, and the unit
     * and format handlers read it back to refill the fields.
     */
    int pixelWidth;
    int pixelHeight;
    /**
     * Width divided by height, used to fill in the other side while Keep W/H ratio is ticked. It
     * starts at 800 / 600 ≈ 1.333.
     */
    double aspectRatio;

    /**
     * Shows at most one decimal and always uses a dot, whatever the default locale. For example
     * 28.222 becomes "28.2" and 9.984 becomes "10".
     */
    DecimalFormat decimalFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Holds the absolute path strings shown in fileList. Entry i always describes selectedFiles
     * entry i, and the Remove handler relies on that.
     */
    DefaultListModel listModel;
    /**
     * The chosen project files, in the same order as listModel. The Add File handler refuses
     * duplicates.
     */
    LinkedList<File> selectedFiles = new LinkedList<File>();
    private JButton addFileButton;
    private JButton cancelButton;
    private JLabel exportFolderLabel;
    private JPanel exportFolderPanel;
    JTextField exportFolderField;
    private JButton browseButton;
    private JLabel heightLabel;
    JTextField heightField;
    private JLabel spacerLabel1;
    private JLabel spacerLabel2;
    private JPanel centerPanel;
    private JPanel buttonPanel;
    private JPanel contentPanel;
    private JButton exportButton;
    private JPanel imageParamPanel;
    JCheckBox keepRatioCheckBox;
    private JButton removeAllButton;
    private JButton removeButton;
    JComboBox formatComboBox;
    private JLabel formatLabel;
    private JPanel listButtonPanel;
    JList fileList;
    private JPanel listPanel;
    private JScrollPane listScrollPane;
    JComboBox unitComboBox;
    JLabel unitLabel;
    private JLabel widthLabel;
    JTextField widthField;

    /** Creates new form BatchOutputJDialog */
    public BatchOutputJDialog(Frame parent, boolean modal) {
        super(parent, true);
        listPanel = new JPanel();
        listScrollPane = new JScrollPane();
        fileList = new JList();
        listButtonPanel = new JPanel();
        removeAllButton = new JButton();
        removeButton = new JButton();
        addFileButton = new JButton();
        contentPanel = new JPanel();
        buttonPanel = new JPanel();
        cancelButton = new JButton();
        spacerLabel1 = new JLabel();
        spacerLabel2 = new JLabel();
        exportButton = new JButton();
        centerPanel = new JPanel();
        imageParamPanel = new JPanel();
        widthLabel = new JLabel();
        widthField = new JTextField();
        unitComboBox = new JComboBox();
        heightLabel = new JLabel();
        heightField = new JTextField();
        unitLabel = new JLabel();
        formatLabel = new JLabel();
        formatComboBox = new JComboBox();
        keepRatioCheckBox = new JCheckBox();
        exportFolderPanel = new JPanel();
        exportFolderLabel = new JLabel();
        exportFolderField = new JTextField();
        browseButton = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Batch Export Images");
        // Places the file list on the left and the parameter and button area on the right, in one
        // horizontal row.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        listPanel.setBorder(BorderFactory.createTitledBorder(null, "DOG Project List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Arial", Font.BOLD, 14)));
        listPanel.setMinimumSize(new Dimension(250, 82));
        listPanel.setPreferredSize(new Dimension(350, 250));
        listPanel.setLayout(new BorderLayout());

        fileList.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        fileList.setModel(new DefaultListModel());
        // Keeps a typed reference to the model just installed, so the handlers can add and remove
        // entries without casting.
        listModel = (DefaultListModel)fileList.getModel();
        listScrollPane.setViewportView(fileList);

        listPanel.add(listScrollPane, BorderLayout.CENTER);

        listButtonPanel.setLayout(new GridBagLayout());

        removeAllButton.setFont(new Font("Arial", Font.BOLD, 12));
        removeAllButton.setText("Remove All");
        removeAllButton.setMaximumSize(new Dimension(200, 23));
        removeAllButton.addActionListener(new BatchOutputRemoveAllListener(this));
        listButtonPanel.add(removeAllButton, new GridBagConstraints());

        removeButton.setFont(new Font("Arial", Font.BOLD, 12));
        removeButton.setText("Remove");
        removeButton.setMaximumSize(new Dimension(200, 23));
        removeButton.addActionListener(new BatchOutputRemoveListener(this));
        listButtonPanel.add(removeButton, new GridBagConstraints());

        addFileButton.setFont(new Font("Arial", Font.BOLD, 12));
        addFileButton.setText("Add File");
        addFileButton.setMaximumSize(new Dimension(200, 23));
        addFileButton.addActionListener(new BatchOutputAddFileListener(this));
        listButtonPanel.add(addFileButton, new GridBagConstraints());

        listPanel.add(listButtonPanel, BorderLayout.SOUTH);

        getContentPane().add(listPanel);

        contentPanel.setPreferredSize(new Dimension(400, 230));
        contentPanel.setLayout(new BorderLayout());

        buttonPanel.setPreferredSize(new Dimension(399, 30));
        // One row with as many equal columns as components. The two empty spacer labels push
        // Cancel and Export into the outer cells of four.
        buttonPanel.setLayout(new GridLayout(1, 0));

        cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new Dimension(120, 23));
        cancelButton.setPreferredSize(new Dimension(90, 23));
        cancelButton.addActionListener(new BatchOutputCancelListener(this));
        buttonPanel.add(cancelButton);

        buttonPanel.add(spacerLabel1);

        buttonPanel.add(spacerLabel2);

        exportButton.setFont(new Font("Arial", Font.BOLD, 12));
        exportButton.setText("Export");
        exportButton.setMaximumSize(new Dimension(120, 23));
        exportButton.setPreferredSize(new Dimension(90, 23));
        exportButton.addActionListener(new BatchOutputExportListener(this));
        buttonPanel.add(exportButton);

        contentPanel.add(buttonPanel, BorderLayout.SOUTH);

        centerPanel.setPreferredSize(new Dimension(367, 200));
        centerPanel.setLayout(new BorderLayout());

        imageParamPanel.setBorder(BorderFactory.createTitledBorder(null, "Image Parameter", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Arial", Font.BOLD, 14)));
        imageParamPanel.setPreferredSize(new Dimension(360, 130));
        // Three rows of three cells, filled left to right: the Width row with the unit box, the
        // Height row with the unit label, and the Format row with the ratio checkbox.
        imageParamPanel.setLayout(new GridLayout(3, 3, 10, 10));

        widthLabel.setFont(new Font("Arial", Font.BOLD, 12));
        widthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        widthLabel.setText("Width");
        imageParamPanel.add(widthLabel);

        widthField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        widthField.addKeyListener(new BatchOutputWidthKeyListener(this));
        imageParamPanel.add(widthField);

        unitComboBox.setFont(new Font("Arial", Font.BOLD, 12));
        unitComboBox.setModel(new DefaultComboBoxModel(new String[] { "cm", "mm", "pix", "inch" }));
        // Index 2 is "pix", which matches the " pix" unit label. It is set before the item
        // listener is attached, so no conversion runs during construction.
        unitComboBox.setSelectedIndex(2);
        unitComboBox.addItemListener(new BatchOutputUnitItemListener(this));
        imageParamPanel.add(unitComboBox);

        heightLabel.setFont(new Font("Arial", Font.BOLD, 12));
        heightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        heightLabel.setText("Height");
        imageParamPanel.add(heightLabel);

        heightField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        heightField.addKeyListener(new BatchOutputHeightKeyListener(this));
        imageParamPanel.add(heightField);

        unitLabel.setFont(new Font("Arial", Font.BOLD, 12));
        unitLabel.setText(" pix");
        imageParamPanel.add(unitLabel);

        formatLabel.setFont(new Font("Arial", Font.BOLD, 12));
        formatLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        formatLabel.setText("Image Format");
        imageParamPanel.add(formatLabel);

        formatComboBox.setFont(new Font("Arial", Font.BOLD, 12));
        // These exact strings are compared by formatDpi and the combo handlers, so renaming an
        // entry changes its dpi handling. The default first entry is the 72 dpi JPG.
        formatComboBox.setModel(new DefaultComboBoxModel(new String[] { "JPG (72dpi)", "PNG (72dpi)", "TIFF (300dpi)", "TIFF (600dpi)", "SVG (vector image)" }));
        formatComboBox.addItemListener(new BatchOutputFormatItemListener(this));
        imageParamPanel.add(formatComboBox);

        keepRatioCheckBox.setFont(new Font("Arial", Font.BOLD, 12));
        keepRatioCheckBox.setSelected(true);
        keepRatioCheckBox.setText("Keep W/H ratio");
        imageParamPanel.add(keepRatioCheckBox);

        centerPanel.add(imageParamPanel, BorderLayout.CENTER);

        exportFolderPanel.setBorder(BorderFactory.createTitledBorder(""));
        exportFolderPanel.setPreferredSize(new Dimension(150, 50));
        exportFolderPanel.setLayout(new GridBagLayout());

        exportFolderLabel.setFont(new Font("Arial", Font.BOLD, 12));
        exportFolderLabel.setText("Export Folder ");
        exportFolderPanel.add(exportFolderLabel, new GridBagConstraints());

        exportFolderField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        exportFolderField.setMaximumSize(new Dimension(1000, 25));
        exportFolderField.setMinimumSize(new Dimension(250, 25));
        exportFolderField.setPreferredSize(new Dimension(500, 25));
        exportFolderPanel.add(exportFolderField, new GridBagConstraints());

        browseButton.setText(">>");
        browseButton.setMaximumSize(new Dimension(60, 23));
        browseButton.setPreferredSize(new Dimension(50, 23));
        browseButton.addActionListener(new BatchOutputBrowseListener(this));
        exportFolderPanel.add(browseButton, new GridBagConstraints());

        centerPanel.add(exportFolderPanel, BorderLayout.PAGE_END);

        contentPanel.add(centerPanel, BorderLayout.CENTER);

        getContentPane().add(contentPanel);

        pack();
        // Starts at 800 × 600. The fields and the stored 72 dpi size agree because the default
        // format is 72 dpi, and the ratio becomes 4:3 ≈ 1.333.
        widthField.setText("800");
        heightField.setText("600");
        pixelWidth = 800;
        pixelHeight = 600;
        aspectRatio = (float)pixelWidth/(float)pixelHeight;
    }


    /** The resolution of the chosen format: 300 or 600 for the TIFFs, else 72. */
    double formatDpi() {
        // Matches the selected label exactly, so JPG, PNG and SVG all fall through to 72.
        return formatComboBox.getSelectedItem().equals("TIFF (300dpi)") ? 300 : formatComboBox.getSelectedItem().equals("TIFF (600dpi)") ? 600 : 72;
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Opens the dialog on its own, with a new JFrame that is never shown as its owner.
        GuiUtil.show(new BatchOutputJDialog(new JFrame(), true));
    }

    // "Remove All": clears the project list
    static void removeAllButtonActionPerformed(BatchOutputJDialog dialog, ActionEvent evt) {
        dialog.fileList.removeAll();
        // Emptying the model clears the visible rows. selectedFiles is replaced by an empty list,
        // so both stay aligned at size zero.
        dialog.listModel.removeAllElements();
        dialog.selectedFiles = new LinkedList<File>();
    }

    // "Remove": removes the selected project from the list
    static void removeButtonActionPerformed(BatchOutputJDialog dialog, ActionEvent evt) {
        // Without a selection getSelectedIndex would return -1, so the handler warns and stops
        // before removing anything.
        if (dialog.fileList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Only the lowest selected index is removed, even when several rows are selected. Removing
        // the same index from listModel and selectedFiles keeps them in step.
        int selectedIndex = dialog.fileList.getSelectedIndex();
        dialog.listModel.removeElementAt(selectedIndex);
        dialog.selectedFiles.remove(selectedIndex);
    }

    // "Add File": adds one or more project files, skipping those already listed
    static void addFileButtonActionPerformed(BatchOutputJDialog dialog, ActionEvent evt) {
        // Opens in the last used path, which each accepted file below updates.
        JFileChooser chooser = new JFileChooser(GuiUtil.lastPath);
        chooser.setMultiSelectionEnabled(true);
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new ExtensionFileFilter("XML", "DOG Project (*.XML)"));
        if (chooser.showOpenDialog(dialog) == JFileChooser.APPROVE_OPTION) {
            File[] files = chooser.getSelectedFiles();
            for (int index = 0; index < files.length; index++) {
                File file = files[index];
                // File.equals compares pathnames, so a file already in the list gets its own
                // warning and is skipped. Any other files in the same selection are still added.
                if (dialog.selectedFiles.contains(file)) {
                    JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
                } else {
                    // The File list and the display model grow together, so indexes stay matched.
                    dialog.selectedFiles.add(file);
                    dialog.listModel.addElement(file.getAbsolutePath());
                    GuiUtil.lastPath = file.getAbsolutePath();
                    // Overwrites the export folder with each new file's parent. After a
                    // multi-select it shows the parent of the last file added, replacing any
                    // folder chosen earlier.
                    dialog.exportFolderField.setText(file.getParent());
                }
            }
        }
    }

    // "Cancel"
    static void cancelButtonActionPerformed(BatchOutputJDialog dialog, ActionEvent evt) {
        dialog.dispose();
    }

    // "Export": validates the parameters and starts the export in a background thread
    static void exportButtonActionPerformed(BatchOutputJDialog dialog, ActionEvent evt) {
        // All three checks run before any decision, so every problem is gathered into one message.
        boolean widthValid = InputValidator.isPositiveNumber(dialog.widthField);
        boolean heightValid = InputValidator.isPositiveNumber(dialog.heightField);
        boolean folderMissing = InputValidator.isEmpty(dialog.exportFolderField);
        StringBuffer errors = new StringBuffer();
        if (folderMissing) {
            errors.append("Export Folder : Please choose an export folder\n");
        }
        if (!widthValid) {
            errors.append("Width : should be a positive number \n");
        }
        if (!heightValid) {
            errors.append("Height : should be a positive number \n");
        }
        // The export starts only when the folder is set and both sizes pass. The thread gets the
        // dialog itself, with its stored pixel size and file list.
        if (!folderMissing && widthValid && heightValid) {
            new BatchExportThread(dialog).start();
            return;
        }
        // Shows the collected lines in order: folder, then width, then height.
        JOptionPane.showConfirmDialog(dialog, errors.toString(), "Parameter Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
    }

    // Width typed: updates the height when the ratio is kept and stores the size in 72dpi pixels
    static void widthFieldKeyReleased(BatchOutputJDialog dialog, KeyEvent evt) {
        try {
            // If either field fails to parse, for example while it is empty or reads "1.", the
            // catch below skips the whole update. The stored size then stays as it was.
            double width = Double.parseDouble(dialog.widthField.getText());
            double height = Double.parseDouble(dialog.heightField.getText());
            if (dialog.keepRatioCheckBox.isSelected()) {
                // With the ratio kept, typing width 1000 at ratio 1.333 gives height 750. The
                // height field shows that value with one decimal.
                height = width / dialog.aspectRatio;
                dialog.heightField.setText(dialog.decimalFormat.format(height));
            }
            // Recomputed on every key, so with the checkbox off the newly typed proportions become
            // the kept ratio. A side that reads 0 while it is being typed keeps the last ratio.
            if (width > 0 && height > 0) {
                // Recomputed on every key, so with the checkbox off the newly typed proportions
                // become the kept ratio. A side that reads 0 while it is being typed keeps the
                // last ratio.
                dialog.aspectRatio = (float) width / height;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("pix")) {
                // The fields show pixels at the chosen format's resolution; the size is kept at
                // 72 dpi.
                double dpi = dialog.formatDpi();
                // Rounded, so a 3333-pixel TIFF at 300 dpi stores 3333 × 72 / 300 = 799.92 → 800.
                dialog.pixelWidth = (int) Math.round(width * 72 / dpi);
                dialog.pixelHeight = (int) Math.round(height * 72 / dpi);
                return;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("cm")) {
                // Physical units do not depend on the format's dpi and are truncated, not rounded.
                // For example 10 cm gives 283.46 → 283.
                dialog.pixelWidth = (int) (width * 72.0 / 2.54);
                dialog.pixelHeight = (int) (height * 72.0 / 2.54);
                return;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("mm")) {
                // 100 mm gives the same 283 as 10 cm.
                dialog.pixelWidth = (int) (width * 72.0 / 25.4);
                dialog.pixelHeight = (int) (height * 72.0 / 25.4);
                return;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("inch")) {
                // One inch is 72 stored pixels, so 2 inch gives 144.
                dialog.pixelWidth = (int) (width * 72.0);
                dialog.pixelHeight = (int) (height * 72.0);
            }
        } catch (NumberFormatException e) {
            return;
        }
    }

    // Unit changed: shows the stored size in the chosen unit
    static void unitComboBoxItemStateChanged(BatchOutputJDialog dialog, ItemEvent evt) {
        // Read only by the pixel branch, where the displayed count depends on the format's dpi.
        String format = String.valueOf(dialog.formatComboBox.getSelectedItem());
        if (dialog.unitComboBox.getSelectedItem().equals("pix")) {
            if (!format.equals("JPG (72dpi)") && !format.equals("PNG (72dpi)") && !format.equals("SVG (vector image)")) {
                if (format.equals("TIFF (300dpi)")) {
                    // Integer arithmetic truncates, for example 800 × 300 / 72 = 3333. Typing that
                    // value back rounds to 800 again, so the stored size holds steady.
                    dialog.widthField.setText(String.valueOf(dialog.pixelWidth * 300 / 72));
                    dialog.heightField.setText(String.valueOf(dialog.pixelHeight * 300 / 72));
                } else if (format.equals("TIFF (600dpi)")) {
                    dialog.widthField.setText(String.valueOf(dialog.pixelWidth * 600 / 72));
                    dialog.heightField.setText(String.valueOf(dialog.pixelHeight * 600 / 72));
                }
            } else {
                // At 72 dpi, and for SVG, the displayed pixels are the stored ones.
                dialog.widthField.setText(String.valueOf(dialog.pixelWidth));
                dialog.heightField.setText(String.valueOf(dialog.pixelHeight));
            }
            dialog.unitLabel.setText(" pix");
            return;
        }
        if (dialog.unitComboBox.getSelectedItem().equals("cm")) {
            // Only the fields and the unit label change; the stored size and the ratio stay as
            // they are. For example 800 stored pixels show as "28.2" cm.
            dialog.widthField.setText(dialog.decimalFormat.format(dialog.pixelWidth / 72.0 * 2.54));
            dialog.heightField.setText(dialog.decimalFormat.format(dialog.pixelHeight / 72.0 * 2.54));
            dialog.unitLabel.setText(" cm");
            return;
        }
        if (dialog.unitComboBox.getSelectedItem().equals("mm")) {
            // For example 800 stored pixels show as "282.2" mm.
            dialog.widthField.setText(dialog.decimalFormat.format(dialog.pixelWidth / 72.0 * 25.4));
            dialog.heightField.setText(dialog.decimalFormat.format(dialog.pixelHeight / 72.0 * 25.4));
            dialog.unitLabel.setText(" mm");
            return;
        }
        if (dialog.unitComboBox.getSelectedItem().equals("inch")) {
            // For example 800 stored pixels show as "11.1" inch.
            dialog.widthField.setText(dialog.decimalFormat.format(dialog.pixelWidth / 72.0));
            dialog.heightField.setText(dialog.decimalFormat.format(dialog.pixelHeight / 72.0));
            dialog.unitLabel.setText(" inch");
        }
    }

    // Height typed: updates the width when the ratio is kept and stores the size in 72dpi pixels
    static void heightFieldKeyReleased(BatchOutputJDialog dialog, KeyEvent evt) {
        try {
            // Mirrors the width handler with the roles swapped. An unparsable field leaves
            // everything unchanged through the catch below.
            double height = Double.parseDouble(dialog.heightField.getText());
            double width = Double.parseDouble(dialog.widthField.getText());
            if (dialog.keepRatioCheckBox.isSelected()) {
                // With the ratio kept, typing height 750 at ratio 1.333 gives width 1000.
                width = height * dialog.aspectRatio;
                dialog.widthField.setText(dialog.decimalFormat.format(width));
            }
            // Both sides must be positive before the ratio is replaced, so a 0 typed midway keeps
            // the last ratio.
            if (width > 0 && height > 0) {
                dialog.aspectRatio = (float) width / height;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("pix")) {
                // The fields show pixels at the chosen format's resolution; the size is kept at
                // 72 dpi.
                double dpi = dialog.formatDpi();
                // The same rounding as the width handler, so both handlers store identical sizes
                // for the same field values.
                dialog.pixelWidth = (int) Math.round(width * 72 / dpi);
                dialog.pixelHeight = (int) Math.round(height * 72 / dpi);
                return;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("cm")) {
                // Truncated as in the width handler, so 10 cm stores 283.
                dialog.pixelWidth = (int) (width * 72.0 / 2.54);
                dialog.pixelHeight = (int) (height * 72.0 / 2.54);
                return;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("mm")) {
                dialog.pixelWidth = (int) (width * 72.0 / 25.4);
                dialog.pixelHeight = (int) (height * 72.0 / 25.4);
                return;
            }
            if (dialog.unitComboBox.getSelectedItem().equals("inch")) {
                dialog.pixelWidth = (int) (width * 72.0);
                dialog.pixelHeight = (int) (height * 72.0);
            }
        } catch (NumberFormatException e) {
            return;
        }
    }

    // Format changed: in pixel mode shows the size at the resolution of the chosen format
    static void formatComboBoxItemStateChanged(BatchOutputJDialog dialog, ItemEvent evt) {
        String format = String.valueOf(dialog.formatComboBox.getSelectedItem());
        // In cm, mm or inch the displayed size does not depend on dpi, so only pixel mode needs
        // refreshing.
        if (dialog.unitComboBox.getSelectedItem().equals("pix")) {
            if (!format.equals("JPG (72dpi)") && !format.equals("PNG (72dpi)") && !format.equals("SVG (vector image)")) {
                if (format.equals("TIFF (300dpi)")) {
                    // The same integer scaling as the unit handler: 800 stored pixels show as 3333
                    // at 300 dpi and 6666 at 600 dpi.
                    dialog.widthField.setText(String.valueOf(dialog.pixelWidth * 300 / 72));
                    dialog.heightField.setText(String.valueOf(dialog.pixelHeight * 300 / 72));
                } else if (format.equals("TIFF (600dpi)")) {
                    dialog.widthField.setText(String.valueOf(dialog.pixelWidth * 600 / 72));
                    dialog.heightField.setText(String.valueOf(dialog.pixelHeight * 600 / 72));
                }
            } else {
                // Switching back to a 72 dpi format or SVG shows the stored pixels directly.
                dialog.widthField.setText(String.valueOf(dialog.pixelWidth));
                dialog.heightField.setText(String.valueOf(dialog.pixelHeight));
            }
            dialog.unitLabel.setText(" pix");
        }
    }

    // ">>": chooses the export folder
    static void browseButtonActionPerformed(BatchOutputJDialog dialog, ActionEvent evt) {
        JFileChooser chooser = new JFileChooser(GuiUtil.lastPath);
        // Only folders can be chosen. The approve button comes from the save dialog.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new ExtensionFileFilter("", "Folder"));
        if (chooser.showSaveDialog(dialog) == JFileChooser.APPROVE_OPTION) {
            // Stores the folder's path as text only; GuiUtil.lastPath is left as it was.
            dialog.exportFolderField.setText(chooser.getSelectedFile().getPath());
        }
    }

}
