/*
 * Builds the batch prediction window. On the left is a list of input sequence files; on the right
 * is a list of result files with an export folder field; along the bottom are PTM checkboxes, a
 * threshold choice and Clear/Submit buttons. The constructor only creates and wires components.
 * Each button and list gets a small listener in this package that holds the frame and reads or
 * edits its package-private fields directly. The shared state is sequenceFiles, kept row-for-row
 * in step with sequenceListModel by the add, remove and clear listeners. The other shared value is
 * the export folder text, which add and browse set and Submit requires. Ten scoring matrices are
 * loaded as fields whenever a frame is built.
 */
package gui.gpslipid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class GPSLipidBatchFrame extends JFrame {

    /**
     * Each matrix is loaded from its resource path as a field initializer, so all ten loads run
     * before the constructor body whenever a frame is created. They are package-private, so
     * classes in this package that hold the frame can reach them.
     */
    pub.ClusterMatrix myriClusterA = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/myriClusterA.matrix");
    pub.ClusterMatrix myriClusterB = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/myriClusterB.matrix");
    pub.ClusterMatrix palmClusterA = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/palmClusterA.matrix");
    pub.ClusterMatrix palmClusterB = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/palmClusterB.matrix");
    pub.ClusterMatrix palmClusterC = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/palmClusterC.matrix");
    pub.ClusterMatrix farnClusterA = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/farnClusterA.matrix");
    pub.ClusterMatrix farnClusterB = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/farnClusterB.matrix");
    pub.ClusterMatrix geraClusterA = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/geraClusterA.matrix");
    pub.ClusterMatrix geraClusterB = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/geraClusterB.matrix");
    pub.ClusterMatrix geraClusterC = new pub.ScoringMatrixLoader().loadMatrix("/gui/gpslipid/geraClusterC.matrix");

    /**
     * Holds the File objects behind the sequence list; entry i matches row i of sequenceListModel,
     * which shows absolute path strings. Add appends to both, Remove deletes the same index from
     * both, and both clear operations swap in a fresh list, so any change to one must be made to
     * the other in the same order.
     */
    java.util.LinkedList sequenceFiles = new java.util.LinkedList();

    /**
     * Listeners add and remove rows through these models; they are assigned in the constructor
     * from the models just installed on the two lists.
     */
    DefaultListModel resultListModel;
    DefaultListModel sequenceListModel;
    private JButton addButton;
    /**
     * The threshold radios and PTM checkboxes are package-private because SubmitListener reads
     * their selection when it builds a run.
     */
    JRadioButton allRadio;
    JCheckBox farnesylationCheck;
    JCheckBox geranylgeranylationCheck;
    JCheckBox myristoylationCheck;
    JCheckBox palmitoylationCheck;
    private JButton clearButton;
    private JPanel consolePanel;
    private JPanel controlPanel;
    JRadioButton highRadio;
    private JLabel arrowLabel;
    JRadioButton lowRadio;
    private JPanel listPanel;
    JRadioButton mediumRadio;
    private JButton removeAllButton;
    private JButton removeButton;
    private JButton browseButton;
    private JPanel exportFolderPanel;
    JList resultList;
    private JLabel exportFolderLabel;
    private JPanel resultPanel;
    private JScrollPane resultScroll;
    JTextField exportFolderField;
    private JPanel sequenceButtonPanel;
    JList sequenceList;
    private JPanel sequencePanel;
    private JScrollPane sequenceScroll;
    JButton submitButton;
    private ButtonGroup thresholdGroup;
    private JPanel thresholdPanel;
    private JPanel ptmPanel;

    /**
     * Creates every component before configuring any, then nests them: listPanel goes in the
     * centre of the content pane and controlPanel at its bottom edge, with pack() at the end.
     */
    public GPSLipidBatchFrame() {
        // pack() sizes the window from this preferred 850 by 600; the minimum set below keeps it
        // from shrinking past 720 by 540.
        this.setPreferredSize(new Dimension(850, 600));
        thresholdGroup = new ButtonGroup();
        listPanel = new JPanel();
        sequencePanel = new JPanel();
        sequenceScroll = new JScrollPane();
        sequenceList = new JList();
        sequenceButtonPanel = new JPanel();
        removeAllButton = new JButton();
        removeButton = new JButton();
        addButton = new JButton();
        arrowLabel = new JLabel();
        resultPanel = new JPanel();
        resultScroll = new JScrollPane();
        resultList = new JList();
        exportFolderPanel = new JPanel();
        exportFolderLabel = new JLabel();
        exportFolderField = new JTextField();
        browseButton = new JButton();
        controlPanel = new JPanel();
        ptmPanel = new JPanel();
        palmitoylationCheck = new JCheckBox();
        myristoylationCheck = new JCheckBox();
        farnesylationCheck = new JCheckBox();
        geranylgeranylationCheck = new JCheckBox();
        thresholdPanel = new JPanel();
        highRadio = new JRadioButton();
        mediumRadio = new JRadioButton();
        lowRadio = new JRadioButton();
        allRadio = new JRadioButton();
        consolePanel = new JPanel();
        clearButton = new JButton();
        submitButton = new JButton();

        // Closing disposes only this window and leaves the JVM and any other open windows running.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle(" Batch Predictor");
        this.setIconImage(gui.GuiUtil.iconImage);
        this.setMinimumSize(new Dimension(720, 540));

        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.LINE_AXIS));

        // Font style 1 is Font.BOLD; the same Arial bold is used for all titles and buttons here.
        sequencePanel.setBorder(BorderFactory.createTitledBorder(null, "Sequence File List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        sequencePanel.setMinimumSize(new Dimension(250, 82));
        sequencePanel.setPreferredSize(new Dimension(250, 225));
        sequencePanel.setLayout(new BorderLayout());

        // The list gets a fresh DefaultListModel, and the field keeps that very instance. The cast
        // on the next line therefore succeeds, and rows added through sequenceListModel show up in
        // the list.
        sequenceList.setModel(new DefaultListModel());
        sequenceListModel = (DefaultListModel) sequenceList.getModel();
        sequenceList.addMouseListener(new SequenceListMouseListener(this));
        sequenceScroll.setViewportView(sequenceList);

        sequencePanel.add(sequenceScroll, BorderLayout.CENTER);

        sequenceButtonPanel.setPreferredSize(new Dimension(251, 30));
        sequenceButtonPanel.setLayout(new GridBagLayout());

        removeAllButton.setFont(new Font("Arial", 1, 12));
        removeAllButton.setText("Remove All");
        removeAllButton.setMaximumSize(new Dimension(200, 23));
        // Remove All goes to RemoveAllFilesListener, Remove to RemoveFileListener and Add File to
        // AddFileListener; each is given this frame and works on its fields directly.
        removeAllButton.addActionListener(new RemoveAllFilesListener(this));
        sequenceButtonPanel.add(removeAllButton, new GridBagConstraints());

        removeButton.setFont(new Font("Arial", 1, 12));
        removeButton.setText("Remove");
        removeButton.setMaximumSize(new Dimension(200, 23));
        removeButton.addActionListener(new RemoveFileListener(this));
        sequenceButtonPanel.add(removeButton, new GridBagConstraints());

        addButton.setFont(new Font("Arial", 1, 12));
        addButton.setText("Add File");
        addButton.setMaximumSize(new Dimension(200, 23));
        addButton.addActionListener(new AddFileListener(this));
        sequenceButtonPanel.add(addButton, new GridBagConstraints());

        sequencePanel.add(sequenceButtonPanel, BorderLayout.SOUTH);

        listPanel.add(sequencePanel);

        arrowLabel.setFont(new Font("Arial", 1, 18));
        arrowLabel.setText(">>");
        listPanel.add(arrowLabel);

        resultPanel.setBorder(BorderFactory.createTitledBorder(null, "Result File List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        resultPanel.setLayout(new BorderLayout());

        resultList.setModel(new DefaultListModel());
        resultListModel = (DefaultListModel) resultList.getModel();
        // Double-clicking a result row opens it through ResultListMouseListener, which passes the
        // row's text as the file to show.
        resultList.addMouseListener(new ResultListMouseListener(this));
        resultScroll.setViewportView(resultList);

        resultPanel.add(resultScroll, BorderLayout.CENTER);

        exportFolderPanel.setPreferredSize(new Dimension(100, 30));
        exportFolderPanel.setLayout(new GridBagLayout());

        exportFolderLabel.setFont(new Font("Arial", 1, 12));
        exportFolderLabel.setText("Result Export Folder ");
        exportFolderPanel.add(exportFolderLabel, new GridBagConstraints());

        exportFolderField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        exportFolderField.setMaximumSize(new Dimension(500, 23));
        exportFolderField.setMinimumSize(new Dimension(200, 23));
        exportFolderField.setPreferredSize(new Dimension(300, 23));
        exportFolderPanel.add(exportFolderField, new GridBagConstraints());

        browseButton.setFont(new Font("Arial", 1, 12));
        browseButton.setText(">>");
        browseButton.setMaximumSize(new Dimension(60, 23));
        browseButton.setPreferredSize(new Dimension(60, 23));
        // The >> button fills exportFolderField from a folder chooser; AddFileListener also
        // overwrites this field with each added file's folder.
        browseButton.addActionListener(new ExportFolderListener(this));
        exportFolderPanel.add(browseButton, new GridBagConstraints());

        resultPanel.add(exportFolderPanel, BorderLayout.PAGE_END);

        listPanel.add(resultPanel);

        getContentPane().add(listPanel, BorderLayout.CENTER);

        controlPanel.setLayout(new GridBagLayout());

        ptmPanel.setBorder(BorderFactory.createTitledBorder(null, "PTM Type", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        ptmPanel.setMinimumSize(new Dimension(485, 60));
        ptmPanel.setPreferredSize(new Dimension(485, 60));

        palmitoylationCheck.setFont(new Font("Arial", 1, 12));
        // All four PTM types start checked, so a first Submit turns on every type unless the user
        // unticks some.
        palmitoylationCheck.setSelected(true);
        palmitoylationCheck.setText("Palmitoylation");
        ptmPanel.add(palmitoylationCheck);

        myristoylationCheck.setFont(new Font("Arial", 1, 12));
        myristoylationCheck.setSelected(true);
        myristoylationCheck.setText("N-Myristoylation");
        // MyristoylationListener does nothing when toggled; the checkbox state matters only when
        // SubmitListener reads it at submit time.
        myristoylationCheck.addActionListener(new MyristoylationListener(this));
        ptmPanel.add(myristoylationCheck);

        farnesylationCheck.setFont(new Font("Arial", 1, 12));
        farnesylationCheck.setSelected(true);
        farnesylationCheck.setText("Farnesylation");
        ptmPanel.add(farnesylationCheck);

        geranylgeranylationCheck.setFont(new Font("Arial", 1, 12));
        geranylgeranylationCheck.setSelected(true);
        geranylgeranylationCheck.setText("Geranylgeranylation");
        ptmPanel.add(geranylgeranylationCheck);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Column 0 gets weightx 10 here and 7 for the threshold row. GridBagLayout uses the
        // largest weight in each column, so extra width is split 10 to 1 with the console column
        // (weightx 1). For example, 110 spare pixels give 100 to the PTM and threshold column and
        // 10 to the console.
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.weighty = 1.0;
        controlPanel.add(ptmPanel, gridBagConstraints);

        thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Threshold", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        thresholdPanel.setMaximumSize(new Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new Dimension(300, 60));
        thresholdPanel.setPreferredSize(new Dimension(360, 60));
        thresholdPanel.setLayout(new BoxLayout(thresholdPanel, BoxLayout.LINE_AXIS));

        // Putting the four radios in one ButtonGroup makes them exclusive. With Medium
        // preselected, the user can switch the choice but not clear it, so SubmitListener finds
        // one threshold set.
        thresholdGroup.add(highRadio);
        highRadio.setFont(new Font("Arial", 1, 12));
        highRadio.setText("High");
        // Each tooltip shows per-PTM figures for that threshold level as hover text only.
        highRadio.setToolTipText("Palmitoylation: Sn=83.65% Sp=94.87%; N-Myristoylation: Sn=99.53% Sp=85.84%; Farnesylation: Sn=81.71% Sp=94.78%; Geranylgeranylation: Sn=94.37% Sp=");
        highRadio.setHorizontalAlignment(SwingConstants.CENTER);
        highRadio.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(highRadio);

        thresholdGroup.add(mediumRadio);
        mediumRadio.setFont(new Font("Arial", 1, 12));
        mediumRadio.setSelected(true);
        mediumRadio.setText("Medium");
        mediumRadio.setToolTipText("Palmitoylation: Sn=86.40% Sp=89.97%; N-Myristoylation: Sn=92.04% Sp=98.19%; Farnesylation: Sn=89.02% Sp=93.64%; Geranylgeranylation: Sn=95.77% Sp=93.75%");
        mediumRadio.setHorizontalAlignment(SwingConstants.CENTER);
        mediumRadio.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(mediumRadio);

        thresholdGroup.add(lowRadio);
        lowRadio.setFont(new Font("Arial", 1, 12));
        lowRadio.setText("Low");
        lowRadio.setToolTipText("Palmitoylation: Sn=92.08% Sp=85.11%; N-Myristoylation: Sn=96.46% Sp=95.14%; Farnesylation: Sn=96.34% Sp=92.01%; Geranylgeranylation: Sn=98.59% Sp=89.58%");
        lowRadio.setHorizontalAlignment(SwingConstants.CENTER);
        lowRadio.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(lowRadio);

        thresholdGroup.add(allRadio);
        allRadio.setFont(new Font("Arial", 1, 12));
        allRadio.setText("All");
        allRadio.setToolTipText("Palmitoylation: Sn=100% Sp=0%; N-Myristoylation: Sn=100% Sp=0%; Farnesylation: Sn=100% Sp=0%; Geranylgeranylation: Sn=100% Sp=0%");
        allRadio.setHorizontalAlignment(SwingConstants.CENTER);
        allRadio.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(allRadio);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 7.0;
        gridBagConstraints.weighty = 1.0;
        controlPanel.add(thresholdPanel, gridBagConstraints);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        consolePanel.setMaximumSize(new Dimension(1000, 60));
        consolePanel.setMinimumSize(new Dimension(260, 60));
        consolePanel.setPreferredSize(new Dimension(260, 60));
        consolePanel.setLayout(new GridBagLayout());

        clearButton.setFont(new Font("Arial", 1, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(400, 23));
        clearButton.setPreferredSize(new Dimension(163, 25));
        // Clear resets both lists and the export folder through ClearAllListener, unlike Remove
        // All, which keeps the results and the folder.
        clearButton.addActionListener(new ClearAllListener(this));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        consolePanel.add(clearButton, gridBagConstraints);
        clearButton.getAccessibleContext().setAccessibleDescription("");

        submitButton.setFont(new Font("Arial", 1, 12));
        submitButton.setText("Submit");
        submitButton.setMaximumSize(new Dimension(400, 23));
        submitButton.setPreferredSize(new Dimension(163, 25));
        // Submit checks the form and starts the batch run through SubmitListener.
        submitButton.addActionListener(new SubmitListener(this));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        consolePanel.add(submitButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The console spans both rows of column 1, beside the PTM and threshold panels stacked in
        // column 0.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 2.0;
        controlPanel.add(consolePanel, gridBagConstraints);

        // PAGE_END places the control strip below listPanel, which took the centre and so receives
        // any extra height.
        getContentPane().add(controlPanel, java.awt.BorderLayout.PAGE_END);

        // pack() lays everything out at preferred sizes, so it has to stay after the last add.
        pack();
    }

    public static void main(String[] args) {
        // invokeLater runs BatchLauncher on the event dispatch thread, where Swing components
        // should be created and shown.
        java.awt.EventQueue.invokeLater(new BatchLauncher());
    }

    // Opens the double-clicked sequence file in a viewer window.
    void sequenceListMouseClicked(MouseEvent event) {
        // Only a left-button double-click with a row selected opens anything; other clicks fall
        // through.
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2 && !sequenceList.isSelectionEmpty()) {
            // Rows hold the absolute path strings added by AddFileListener, so this text is the
            // file path handed to the viewer.
            String file = String.valueOf(sequenceList.getSelectedValue());
            gui.GuiUtil.show(new gui.ResultsFrame("Sequence File", file));
        }
    }

    // Clears the sequence file list without touching the results.
    void removeAllFiles(ActionEvent event) {
        sequenceList.removeAll();
        sequenceListModel.removeAllElements();
        // The model and sequenceFiles are emptied together so their rows stay aligned; the export
        // folder field is also left as it is, unlike in ClearAllListener.
        sequenceFiles = new LinkedList();
    }
}
