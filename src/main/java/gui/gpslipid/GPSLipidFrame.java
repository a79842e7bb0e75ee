/*
 * Builds the main prediction window: a result table above a FASTA input pane, with PTM-type check
 * boxes, a four-way threshold group and six console buttons below it, plus File, Tools and Help
 * menus. Each button, menu item and popup item gets a listener object constructed with the frame.
 * The package-private static handlers at the end each take the frame and an event, and they act on
 * its fields. Those handlers share the results list, the result table (which resetTable replaces)
 * and the input pane. GuiUtil.lastDirectory carries the last chosen file path from one file dialog
 * to the next. Submitting hands the chosen threshold name to a PredictionThread, while export, row
 * copy and the diagram actions read the results list.
 */
package gui.gpslipid;

import com.install4j.api.launcher.ApplicationLauncher;

import gui.AcknowledgementDialog;
import gui.CitationDialog;
import gui.ContactDialog;
import gui.GuiUtil;
import gui.ProductsDialog;
import gui.dog2.DOGFrame;
import gui.dog2.DiagramExporter;
import pub.ClusterMatrix;
import pub.ScoringMatrixLoader;
import pub.SearchResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Fields without an access modifier are package-private, so the static handlers and other classes
 * in gui.gpslipid can read and replace them directly.
 */
public class GPSLipidFrame extends JFrame{

	/**
	 * Six headers. Every row array built here or in resetTable has six cells to match, in this
	 * order.
	 */
	String[] columnNames = {"ID", "Position", "Peptide","Score","Cutoff","Cluster"};
	/**
	 * The table starts with 19 empty rows whose null cells show blank. Those 19 rows are the row
	 * count that dividerLocationChanged divides by until resetTable replaces the table.
	 */
	private String[][] rowData = new String[19][6];
	/**
	 * exportResults, the row-copy and diagram handlers read this list, and clearInput replaces it
	 * with a new empty list. Nothing in this class adds entries to it.
	 */
	LinkedList<SearchResult> results = new LinkedList<SearchResult>();


	/**
	 * Field initializers run before the constructor body, so each new frame loads all ten cluster
	 * matrices from classpath resources before any component is created.
	 */
	ClusterMatrix myriClusterA = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/myriClusterA.matrix");
	ClusterMatrix myriClusterB = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/myriClusterB.matrix");
	ClusterMatrix palmClusterA = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/palmClusterA.matrix");
	ClusterMatrix palmClusterB = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/palmClusterB.matrix");
	ClusterMatrix palmClusterC = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/palmClusterC.matrix");
	ClusterMatrix farnClusterA = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/farnClusterA.matrix");
	ClusterMatrix farnClusterB = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/farnClusterB.matrix");
	ClusterMatrix geraClusterA = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/geraClusterA.matrix");
	ClusterMatrix geraClusterB = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/geraClusterB.matrix");
	ClusterMatrix geraClusterC = new ScoringMatrixLoader()
			.loadMatrix("/gui/gpslipid/geraClusterC.matrix");
	private JMenuItem loadSequenceMenuItem;
	private JMenuItem aboutItem;
	private JMenuItem acknowledgementItem;
	JRadioButton allRadio;
	private JMenuItem batchPredictorItem;
	JCheckBox farnesylationBox;
	JCheckBox geranylgeranylBox;
	JCheckBox myristoylationBox;
	JCheckBox palmitoylationBox;
	private JMenuItem citationItem;
	private JButton clearButton;
	private JPanel consolePanel;
	private JMenuItem contactItem;
	private JPanel controlPanel;
	private JMenuItem copySelectedItem;
	private JMenuItem lipidDatabaseItem;
	private JMenuItem domainGraphItem;
	private JButton exampleButton;
	private JMenuItem exitItem;
	private JButton exportButton;
	private JMenuItem exportResultItem;
	private JMenuItem exportResultPopupItem;
	private JMenu fileMenu;
	private JMenu helpMenu;
	JRadioButton highRadio;
	private JMenuItem copyItem;
	private JPanel sequencePanel;
	private JMenuItem pasteItem;
	JPopupMenu textPopupMenu;
	private JScrollPane inputScrollPane;
	private JMenuItem selectAllTextItem;
	JTextPane sequenceInput;
	private JPopupMenu.Separator separator;
	private JButton loadFileButton;
	private JMenuItem loadSequenceItem;
	JRadioButton lowRadio;
	private JPanel mainPanel;
	JRadioButton mediumRadio;
	private JMenuBar menuBar;
	JMenuItem outputFolderItem;
	private JPanel optionPanel;
	JPopupMenu tablePopupMenu;
	JScrollPane resultScroll;
	JTable resultTable;
	private JMenuItem selectAllItem;
	JSplitPane splitPane;
	JButton submitButton;
	private ButtonGroup thresholdGroup;
	private JPanel thresholdPanel;
	private JMenu toolsMenu;
	JMenuItem display10Item;
	JMenuItem display20Item;
	JMenuItem display50Item;
	private JPanel ptmPanel;
	private JMenuItem checkUpdateItem;
	private JButton visualizeButton;
	JMenu visualizeMenu;
	JMenuItem visualizePopupItem;

	public GPSLipidFrame()
	{
		// pack() at the end sizes the frame from preferred sizes, so 980x700 is the opening size.
		// The 800x600 minimum set further down limits how far the user can shrink it.
		this.setPreferredSize(new Dimension(980, 700));

		// All components are created first and configured afterwards, so the layout and listener
		// code below can refer to any of them in any order.
		tablePopupMenu = new JPopupMenu();
		selectAllItem = new JMenuItem();
		copySelectedItem = new JMenuItem();
		exportResultPopupItem = new JMenuItem();
		visualizePopupItem = new JMenuItem();
		visualizeMenu = new JMenu();
		display10Item = new JMenuItem();
		display20Item = new JMenuItem();
		display50Item = new JMenuItem();
		outputFolderItem = new JMenuItem();
		textPopupMenu = new JPopupMenu();
		pasteItem = new JMenuItem();
		copyItem = new JMenuItem();
		selectAllTextItem = new JMenuItem();
		separator = new JPopupMenu.Separator();
		loadSequenceItem = new JMenuItem();
		thresholdGroup = new ButtonGroup();
		mainPanel = new JPanel();
		controlPanel = new JPanel();
		optionPanel = new JPanel();
		ptmPanel = new JPanel();
		palmitoylationBox = new JCheckBox();
		myristoylationBox = new JCheckBox();
		farnesylationBox = new JCheckBox();
		geranylgeranylBox = new JCheckBox();
		thresholdPanel = new JPanel();
		highRadio = new JRadioButton();
		mediumRadio = new JRadioButton();
		lowRadio = new JRadioButton();
		allRadio = new JRadioButton();
		consolePanel = new JPanel();
		visualizeButton = new JButton();
		loadFileButton = new JButton();
		submitButton = new JButton();
		exampleButton = new JButton();
		clearButton = new JButton();
		exportButton = new JButton();
		splitPane = new JSplitPane();
		resultScroll = new JScrollPane();
		resultTable = new JTable();
		sequencePanel = new JPanel();
		inputScrollPane = new JScrollPane();
		sequenceInput = new JTextPane();
		menuBar = new JMenuBar();
		fileMenu = new JMenu();
		loadSequenceMenuItem = new JMenuItem();
		exportResultItem = new JMenuItem();
		exitItem = new JMenuItem();
		toolsMenu = new JMenu();
		batchPredictorItem = new JMenuItem();
		domainGraphItem = new JMenuItem();
		lipidDatabaseItem = new JMenuItem();
		helpMenu = new JMenu();
		acknowledgementItem = new JMenuItem();
		citationItem = new JMenuItem();
		contactItem = new JMenuItem();
		checkUpdateItem = new JMenuItem();
		aboutItem = new JMenuItem();

		// Table popup: Select All, Copy Selected, Export Result, Visualize and the Visualize
		// submenu, in that order.
		selectAllItem.setText("Select All");
		selectAllItem.addActionListener(new GPSLipidTableSelectAllActionListener(this));
		tablePopupMenu.add(selectAllItem);

		copySelectedItem.setText("Copy Selected");
		copySelectedItem.addActionListener(new GPSLipidCopySelectedActionListener(this));
		tablePopupMenu.add(copySelectedItem);

		exportResultPopupItem.setText("Export Result");
		exportResultPopupItem.addActionListener(new GPSLipidExportResultPopupActionListener(this));
		tablePopupMenu.add(exportResultPopupItem);

		visualizePopupItem.setText("Visualize");
		visualizePopupItem.addActionListener(new GPSLipidVisualizePopupActionListener(this));
		tablePopupMenu.add(visualizePopupItem);

		// Submenu nested in the table popup. The static handlers displayFirst10, displayFirst20
		// and displayFirst50 pass caps of 10, 20 and 50 results, and outputToFolder passes the
		// whole list.
		visualizeMenu.setText("Visualize");

		display10Item.setText("Display first 10");
		display10Item.addActionListener(new GPSLipidDisplayFirst10ActionListener(this));
		visualizeMenu.add(display10Item);

		display20Item.setText("Display first 20");
		display20Item.addActionListener(new GPSLipidDisplayFirst20ActionListener(this));
		visualizeMenu.add(display20Item);

		display50Item.setText("Display first 50");
		display50Item.addActionListener(new GPSLipidDisplayFirst50ActionListener(this));
		visualizeMenu.add(display50Item);

		outputFolderItem.setText("Output to Folder");
		outputFolderItem.addActionListener(new GPSLipidOutputFolderActionListener(this));
		visualizeMenu.add(outputFolderItem);

		tablePopupMenu.add(visualizeMenu);

		// Text popup for the input pane. showInputPopup shows this menu at the pointer, and the
		// separator sets the file load apart from the clipboard items.
		pasteItem.setText("Paste");
		pasteItem.addActionListener(new GPSLipidPasteActionListener(this));
		textPopupMenu.add(pasteItem);

		copyItem.setText("Copy");
		copyItem.addActionListener(new GPSLipidCopyActionListener(this));
		textPopupMenu.add(copyItem);

		selectAllTextItem.setText("Select All");
		selectAllTextItem.addActionListener(new GPSLipidTextSelectAllActionListener(this));
		textPopupMenu.add(selectAllTextItem);
		textPopupMenu.add(separator);

		loadSequenceItem.setText("Load Sequence File");
		loadSequenceItem.addActionListener(new GPSLipidLoadSequencePopupActionListener(this));
		textPopupMenu.add(loadSequenceItem);

		// The window listener still runs beforeExit on closing.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle(" GPS-Lipid 1.0 - Prediction of Lipid Modification Sites");
		setIconImage(GuiUtil.iconImage);
		setMinimumSize(new Dimension(800, 600));
		addWindowListener(new GPSLipidWindowCloseListener(this));

		mainPanel.setPreferredSize(new Dimension(800, 600));
		mainPanel.setLayout(new BorderLayout());

		// The 70-pixel maximum is below the 110-pixel preferred height. In the BorderLayout south
		// slot the preferred height decides the panel's height.
		controlPanel.setMaximumSize(new Dimension(2000, 70));
		controlPanel.setPreferredSize(new Dimension(660, 110));
		// LINE_AXIS places the option panel and the console side by side.
		controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

		optionPanel.setLayout(new BorderLayout());

		// In createTitledBorder the two zeros are the default justification and title position,
		// and font style 1 is bold. The same pattern recurs for every titled border in this frame.
		ptmPanel.setBorder(BorderFactory.createTitledBorder(null, "PTM type", 0, 0, new Font("Arial", 1, 14)));
		ptmPanel.setPreferredSize(new Dimension(600, 54));
		ptmPanel.setRequestFocusEnabled(false);
		// One row of four equal cells, one per PTM check box.
		ptmPanel.setLayout(new GridLayout(1, 4));

		palmitoylationBox.setFont(new Font("Arial", 1, 12));
		// All four PTM boxes start checked.
		palmitoylationBox.setSelected(true);
		palmitoylationBox.setText("Palmitoylation");
		// Alignment 0 is SwingConstants.CENTER, which centres each box within its grid cell.
		palmitoylationBox.setHorizontalAlignment(0);
		palmitoylationBox.addActionListener(new GPSLipidNoOpActionListener(this));
		ptmPanel.add(palmitoylationBox);

		myristoylationBox.setFont(new Font("Arial", 1, 12));
		myristoylationBox.setSelected(true);
		myristoylationBox.setText("N-Myristoylation");
		myristoylationBox.setHorizontalAlignment(0);
		ptmPanel.add(myristoylationBox);

		farnesylationBox.setFont(new Font("Arial", 1, 12));
		farnesylationBox.setSelected(true);
		farnesylationBox.setText("Farnesylation");
		farnesylationBox.setHorizontalAlignment(0);
		ptmPanel.add(farnesylationBox);

		geranylgeranylBox.setFont(new Font("Arial", 1, 12));
		geranylgeranylBox.setSelected(true);
		geranylgeranylBox.setText("Geranylgeranylation");
		geranylgeranylBox.setHorizontalAlignment(0);
		ptmPanel.add(geranylgeranylBox);

		optionPanel.add(ptmPanel, "North");

		thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Threshold", 0, 0, new Font("Arial", 1, 14)));
		thresholdPanel.setMaximumSize(new Dimension(1000, 54));
		thresholdPanel.setMinimumSize(new Dimension(250, 54));
		thresholdPanel.setPreferredSize(new Dimension(600, 54));
		// One row and zero columns means a single row with as many columns as components added,
		// here four.
		thresholdPanel.setLayout(new GridLayout(1, 0));

		// The ButtonGroup makes the four radios mutually exclusive. A grouped radio cannot be
		// unselected by clicking it again, so once Medium is preselected one radio stays selected.
		thresholdGroup.add(highRadio);
		highRadio.setFont(new Font("Arial", 1, 12));
		highRadio.setText("High");
		highRadio.setToolTipText("Palmitoylation: Sn=83.65% Sp=94.87%; N-Myristoylation: Sn=99.53% Sp=85.84%; Farnesylation: Sn=81.71% Sp=94.78%; Geranylgeranylation: Sn=94.37% Sp=97.92%");
		highRadio.setHorizontalAlignment(0);
		highRadio.setMaximumSize(new Dimension(250, 23));
		highRadio.addActionListener(new GPSLipidNoOpActionListener(this));
		thresholdPanel.add(highRadio);

		thresholdGroup.add(mediumRadio);
		mediumRadio.setFont(new Font("Arial", 1, 12));
		// Medium is the default threshold that submitPrediction reads when the user changes
		// nothing.
		mediumRadio.setSelected(true);
		mediumRadio.setText("Medium");
		mediumRadio.setToolTipText("Palmitoylation: Sn=86.40% Sp=89.97%; N-Myristoylation: Sn=92.04% Sp=98.19%; Farnesylation: Sn=89.02% Sp=93.64%; Geranylgeranylation: Sn=95.77% Sp=93.75%");
		mediumRadio.setHorizontalAlignment(0);
		mediumRadio.setMaximumSize(new Dimension(250, 23));
		mediumRadio.addActionListener(new GPSLipidNoOpActionListener(this));
		thresholdPanel.add(mediumRadio);

		thresholdGroup.add(lowRadio);
		lowRadio.setFont(new Font("Arial", 1, 12));
		lowRadio.setText("Low");
		lowRadio.setToolTipText("Palmitoylation: Sn=92.08% Sp=85.11%; N-Myristoylation: Sn=96.46% Sp=95.14%; Farnesylation: Sn=96.34% Sp=92.01%; Geranylgeranylation: Sn=98.59% Sp=89.58%");
		lowRadio.setHorizontalAlignment(0);
		lowRadio.setMaximumSize(new Dimension(250, 23));
		thresholdPanel.add(lowRadio);

		thresholdGroup.add(allRadio);
		allRadio.setFont(new Font("Arial", 1, 12));
		allRadio.setText("All");
		allRadio.setToolTipText("Palmitoylation: Sn=100% Sp=0%; N-Myristoylation: Sn=100% Sp=0%; Farnesylation: Sn=100% Sp=0%; Geranylgeranylation: Sn=100% Sp=0%");
		allRadio.setHorizontalAlignment(0);
		allRadio.setMaximumSize(new Dimension(250, 23));
		thresholdPanel.add(allRadio);

		optionPanel.add(thresholdPanel, "South");

		thresholdPanel.getAccessibleContext().setAccessibleDescription("");

		// The option panel is added first and the console second, so the console sits to the right
		// along the line axis.
		controlPanel.add(optionPanel);

		consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", 0, 0, new Font("Arial", 1, 14)));
		consolePanel.setMaximumSize(new Dimension(1000, 108));
		consolePanel.setMinimumSize(new Dimension(340, 108));
		consolePanel.setPreferredSize(new Dimension(340, 108));
		// GridBag grid of three columns by two rows. Row 0 holds Example, Load File and Submit,
		// and row 1 holds Visualize, Clear and Export. Every constraint has weight 1.0, so extra
		// space is split evenly among the cells.
		consolePanel.setLayout(new GridBagLayout());

		visualizeButton.setFont(new Font("Arial", 1, 12));
		visualizeButton.setText("Visualize");
		visualizeButton.setToolTipText("Visualize first 50");
		visualizeButton.setMaximumSize(new Dimension(400, 25));
		visualizeButton.setMinimumSize(new Dimension(85, 25));
		visualizeButton.setPreferredSize(new Dimension(95, 25));
		visualizeButton.addActionListener(new GPSLipidVisualizeButtonActionListener(this));

		// Visualize goes to cell (0,1), the start of the second row, even though it is configured
		// first. Placement follows gridx and gridy, not the order of add calls.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weightx = 1.0D;
		constraints.weighty = 1.0D;

		consolePanel.add(visualizeButton, constraints);

		loadFileButton.setFont(new Font("Arial", 1, 12));
		loadFileButton.setText("Load File");
		loadFileButton.setMaximumSize(new Dimension(400, 25));
		loadFileButton.setMinimumSize(new Dimension(83, 25));
		loadFileButton.setPreferredSize(new Dimension(95, 25));
		// The Load File button and the File menu's Load Sequence File item are built with the same
		// listener class.
		loadFileButton.addActionListener(new GPSLipidFileLoadSequenceActionListener(this));

		GridBagConstraints loadFileConstraints = new GridBagConstraints();
		loadFileConstraints.gridx = 1;
		loadFileConstraints.gridy = 0;
		loadFileConstraints.weightx = 1.0D;
		loadFileConstraints.weighty = 1.0D;

		consolePanel.add(loadFileButton, loadFileConstraints);

		submitButton.setFont(new Font("Arial", 1, 12));
		submitButton.setText("Submit");
		submitButton.setMaximumSize(new Dimension(400, 25));
		submitButton.setMinimumSize(new Dimension(73, 25));
		submitButton.setPreferredSize(new Dimension(95, 25));
		// The threshold radios are read only when Submit is pressed, so changing a radio after
		// submitting does not alter a running prediction.
		submitButton.addActionListener(new GPSLipidSubmitActionListener(this));

		GridBagConstraints submitConstraints = new GridBagConstraints();
		submitConstraints.gridx = 2;
		submitConstraints.gridy = 0;
		submitConstraints.weightx = 1.0D;
		submitConstraints.weighty = 1.0D;

		consolePanel.add(submitButton, submitConstraints);

		exampleButton.setFont(new Font("Arial", 1, 12));
		exampleButton.setText("Example");
		exampleButton.setMaximumSize(new Dimension(400, 25));
		exampleButton.setMinimumSize(new Dimension(81, 25));
		exampleButton.setPreferredSize(new Dimension(95, 25));
		exampleButton.addActionListener(new GPSLipidExampleActionListener(this));

		GridBagConstraints exampleConstraints = new GridBagConstraints();
		exampleConstraints.gridx = 0;
		exampleConstraints.gridy = 0;
		exampleConstraints.weightx = 1.0D;
		exampleConstraints.weighty = 1.0D;

		consolePanel.add(exampleButton, exampleConstraints);

		clearButton.setFont(new Font("Arial", 1, 12));
		clearButton.setText("Clear");
		clearButton.setMaximumSize(new Dimension(400, 25));
		clearButton.setMinimumSize(new Dimension(63, 25));
		clearButton.setPreferredSize(new Dimension(95, 25));
		clearButton.addActionListener(new GPSLipidResetActionListener(this));

		GridBagConstraints clearConstraints = new GridBagConstraints();
		clearConstraints.gridx = 1;
		clearConstraints.gridy = 1;
		clearConstraints.weightx = 1.0D;
		clearConstraints.weighty = 1.0D;

		consolePanel.add(clearButton, clearConstraints);

		exportButton.setFont(new Font("Arial", 1, 12));
		exportButton.setText("Export");
		exportButton.setPreferredSize(new Dimension(95, 25));
		// The Export button and the File menu's Export Result item are built with the same
		// listener class.
		exportButton.addActionListener(new GPSLipidFileExportActionListener(this));

		GridBagConstraints exportConstraints = new GridBagConstraints();
		exportConstraints.gridx = 2;
		exportConstraints.gridy = 1;
		exportConstraints.weightx = 1.0D;
		exportConstraints.weighty = 1.0D;

		consolePanel.add(exportButton, exportConstraints);

		controlPanel.add(consolePanel);

		mainPanel.add(controlPanel, "South");

		// Initial divider position in pixels from the top. Each later change of it fires the
		// property listener added below.
		splitPane.setDividerLocation(354);
		splitPane.setDividerSize(4);
		// In a vertical split the "left" component is on top and the "right" component is below.
		// That puts the result table above the sequence input.
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		splitPane.setPreferredSize(new Dimension(802, 480));
		// The listener receives changes to every split-pane property, and the static
		// dividerLocationChanged filters them down to dividerLocation.
		splitPane.addPropertyChangeListener(new GPSLipidPropertyChangeListener(this));

		resultScroll.setBorder(BorderFactory.createTitledBorder(null, "Predicted Sites", 0, 0, new Font("Arial", 1, 14)));
		resultScroll.setPreferredSize(new Dimension(800, 250));

		resultTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// DefaultTableModel reports every cell as editable, so users can type into result cells.
		// Those edits change only the table, not the results list.
		resultTable.setModel(new DefaultTableModel(rowData,columnNames));
		resultScroll.setViewportView(resultTable);

		// resultScroll stays the top component for the frame's lifetime. resetTable swaps only the
		// table inside its viewport.
		splitPane.setLeftComponent(resultScroll);

		sequencePanel.setPreferredSize(new Dimension(300, 230));
		sequencePanel.setLayout(new BoxLayout(sequencePanel, BoxLayout.LINE_AXIS));

		inputScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format", 0, 0, new Font("Arial", 1, 14)));
		inputScrollPane.setPreferredSize(new Dimension(300, 250));

		sequenceInput.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		sequenceInput.setPreferredSize(new Dimension(800, 230));
		// Mouse presses on the input pane go to a listener built with the frame. The static
		// showInputPopup acts only on the right button.
		sequenceInput.addMouseListener(new GPSLipidMousePressListener(this));
		inputScrollPane.setViewportView(sequenceInput);

		sequencePanel.add(inputScrollPane);

		splitPane.setRightComponent(sequencePanel);

		mainPanel.add(splitPane, "Center");

		// A JFrame content pane uses BorderLayout by default, so Center makes mainPanel fill the
		// window below the menu bar.
		getContentPane().add(mainPanel, "Center");

		fileMenu.setText("File");

		// Lipid Database below is also bound to Ctrl+L.
		loadSequenceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
		loadSequenceMenuItem.setText("Load Sequence File");
		loadSequenceMenuItem.addActionListener(new GPSLipidFileLoadSequenceActionListener(this));
		fileMenu.add(loadSequenceMenuItem);

		exportResultItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
		exportResultItem.setText("Export Result");
		exportResultItem.addActionListener(new GPSLipidFileExportActionListener(this));
		fileMenu.add(exportResultItem);

		// Alt+F4 is the Exit item's accelerator. Closing the window instead exits through
		// EXIT_ON_CLOSE.
		exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
		exitItem.setText("Exit");
		exitItem.addActionListener(new GPSLipidExitActionListener(this));
		fileMenu.add(exitItem);

		menuBar.add(fileMenu);

		toolsMenu.setText("Tools");

		// Each Tools item opens a separate window. The static openBatchPredictor, openDomainGraph
		// and openLipidDatabase create a new window on every call.
		batchPredictorItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
		batchPredictorItem.setText("Batch Predictor");
		batchPredictorItem.addActionListener(new GPSLipidBatchPredictorActionListener(this));
		toolsMenu.add(batchPredictorItem);

		domainGraphItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
		domainGraphItem.setText("Domain Graph");
		domainGraphItem.addActionListener(new GPSLipidDomainGraphActionListener(this));
		toolsMenu.add(domainGraphItem);

		lipidDatabaseItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
		lipidDatabaseItem.setText("Lipid Database");
		lipidDatabaseItem.addActionListener(new GPSLipidLipidDatabaseActionListener(this));
		toolsMenu.add(lipidDatabaseItem);

		menuBar.add(toolsMenu);

		helpMenu.setText("Help");

		// The Help items open dialogs owned by this frame, and Check for update starts an external
		// launcher.
		acknowledgementItem.setText("Acknowledgement");
		acknowledgementItem.addActionListener(new GPSLipidAcknowledgementActionListener(this));
		helpMenu.add(acknowledgementItem);

		citationItem.setText("Citation");
		citationItem.addActionListener(new GPSLipidCitationActionListener(this));
		helpMenu.add(citationItem);

		contactItem.setText("Contact Us");
		contactItem.addActionListener(new GPSLipidContactActionListener(this));
		helpMenu.add(contactItem);

		checkUpdateItem.setText("Check for update");
		checkUpdateItem.addActionListener(new GPSLipidCheckUpdateActionListener(this));
		helpMenu.add(checkUpdateItem);

		aboutItem.setText("About");
		aboutItem.addActionListener(new GPSLipidAboutActionListener(this));
		helpMenu.add(aboutItem);

		menuBar.add(helpMenu);

		setJMenuBar(menuBar);

		// setJMenuBar is called before pack, so the menu bar's height is included in the packed
		// size.
		pack();
	}

	/**
	 * Replaces the table with an empty one sized to the current viewport at 16 pixels per row. A
	 * 250-pixel viewport gives 250/16 = 15 rows, and a viewport under 16 pixels or not yet laid
	 * out gives 0 rows. The new table is built from fresh arrays, not the rowData field. Adding it
	 * to the viewport makes it the viewport's view in place of the old table. Any row height that
	 * dividerLocationChanged set on the old table is lost until the divider moves again.
	 */
	final void resetTable() {
		int rowCount = this.resultScroll.getViewport().getHeight() / 16;
		resultTable = new JTable(new String[rowCount][6],columnNames);
		this.resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
		this.resultScroll.getViewport().add(this.resultTable);
	}
	/**
	 * Asks for a target file and writes results with ResultFileWriter. The early warning needs
	 * both an empty results list and a blank input. With text present it proceeds even when
	 * results is empty. An IOException from creating or writing the file ends in an error dialog.
	 */
	final void exportResults()
    {
	try{

	if(results.size()==0&&sequenceInput.getText().trim().equals(""))
	{
	    JOptionPane.showMessageDialog(null,"Please predict first ! ","Warning",JOptionPane.WARNING_MESSAGE);
	    return;
	}
	// JFileChooser opens at the parent folder when it is given a file path, which is what
	// lastDirectory holds after a previous save or load.
	JFileChooser chooser = new JFileChooser(GuiUtil.lastDirectory);
	int returnVal = chooser.showSaveDialog(this);
          if(returnVal == JFileChooser.APPROVE_OPTION)
          {
	  // The chosen file's full path. After a successful write it becomes GuiUtil.lastDirectory,
	  // where the next chooser starts.
	  String path=chooser.getSelectedFile().getPath();
          File outputFile = new File(path);
          // A file that does not yet exist goes straight to writing. An existing file is written
          // only if the user confirms with OK.
          int yesNo=JOptionPane.OK_OPTION;
	  if(!outputFile.exists())
	  {
	          // The file is created first so that canWrite below tests a file that exists.
	          outputFile.createNewFile();
	  }
	  else
	  {
	         // Cancel returns CANCEL_OPTION and closing the dialog returns CLOSED_OPTION. Neither
	         // equals OK_OPTION, so only OK leads to writing.
	         yesNo=JOptionPane.showConfirmDialog(null,
                  "Export file already exists.Would you like to overwrite it?",
                  "Warning", JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
	  }
	  if(yesNo==JOptionPane.OK_OPTION)
	  {
	         // When canWrite is false, for example for a read-only file, only the warning is shown
	         // and nothing is written.
	         if(outputFile.canWrite())
		 {
		         new ResultFileWriter(outputFile).write(results);
			 JOptionPane.showMessageDialog(null,"Result export to  "+path+"  successfully !");
			 GuiUtil.lastDirectory = path;
		}
		else
		{
		         JOptionPane.showMessageDialog(null,path+" is currently being used by other software,please close it and try again.","Warning",JOptionPane.WARNING_MESSAGE);
		}
	  }
	  }
	}catch(IOException ex){
	    // Every dialog in this method has a null parent, so each one is centred on the screen
	    // rather than on the frame.
	    JOptionPane.showMessageDialog(null,"Result export failed: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);return;}
             }

	/**
	 * Only schedules GPSLipidLauncher on the AWT event dispatch thread and returns. Swing work
	 * then runs on that thread.
	 */
	public static void main(String[] args)
	{
        EventQueue.invokeLater(new GPSLipidLauncher());
	}

	/**
	 * Selects every row, including the blank rows of the initial table or of one rebuilt by
	 * resetTable.
	 */
	static void selectAllTableRows(GPSLipidFrame frame, ActionEvent event) {
		frame.resultTable.selectAll();
	}

	// Copies the selected table rows to the clipboard as tab-separated text
	static void copySelectedRows(GPSLipidFrame frame, ActionEvent event) {
		// With rows 2 and 5 of a six-column table selected, the text is two lines, each with six
		// values joined by five tabs and ended by a newline. Empty cells hold null, which
		// StringBuilder.append(Object) writes as the word null. Nothing reaches the clipboard when
		// no row is selected.
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		StringBuilder builder = new StringBuilder();
		int selectedRowCount = frame.resultTable.getSelectedRowCount();
		int columnCount = frame.resultTable.getColumnCount();
		if (frame.resultTable.getSelectedRows().length > 0) {
			int[] selectedRows = frame.resultTable.getSelectedRows();
			// selectedRowCount equals the length of selectedRows, so the index stays in range.
			// getSelectedRows and getValueAt both work in view indices.
			for (int row = 0; row < selectedRowCount; row++) {
				for (int column = 0; column < columnCount; column++) {
					builder.append(frame.resultTable.getValueAt(selectedRows[row], column));
					if (column < columnCount - 1) {
						builder.append("\t");
					}
				}
				builder.append("\n");
			}
			StringSelection selection = new StringSelection(builder.toString());
			// The selection is passed as its own clipboard owner. StringSelection does nothing
			// when it loses ownership.
			clipboard.setContents(selection, selection);
		}
	}

	/**
	 * Same path as exportFromButton: both only call exportResults.
	 */
	static void exportFromPopup(GPSLipidFrame frame, ActionEvent event) {
		frame.exportResults();
	}

	/**
	 * Passes the whole list with no cap. Unlike visualizeFirst50, neither this handler nor the
	 * Display first handlers check for an empty list.
	 */
	static void visualizeAll(GPSLipidFrame frame, ActionEvent event) {
		new DiagramExporter().showDiagrams(frame.results, "SITE");
	}

	static void displayFirst10(GPSLipidFrame frame, ActionEvent event) {
		new DiagramExporter().showDiagramsUpTo(frame.results, 10, "SITE");
	}

	static void displayFirst20(GPSLipidFrame frame, ActionEvent event) {
		new DiagramExporter().showDiagramsUpTo(frame.results, 20, "SITE");
	}

	static void displayFirst50(GPSLipidFrame frame, ActionEvent event) {
		new DiagramExporter().showDiagramsUpTo(frame.results, 50, "SITE");
	}

	static void outputToFolder(GPSLipidFrame frame, ActionEvent event) {
		new DiagramExporter().exportDiagrams(frame.results);
	}

	// Appends the clipboard text to the sequence input
	static void pasteIntoInput(GPSLipidFrame frame, ActionEvent event) {
		// setText rebuilds the whole document from the old text plus the clipboard text, so the
		// paste always lands at the end, whatever the caret position or selection. Clipboard
		// content that is not text raises UnsupportedFlavorException, and a failed read raises
		// IOException. Both leave the input unchanged.
		try {
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			Transferable contents = clipboard.getContents(null);
			String text = (String) contents.getTransferData(DataFlavor.stringFlavor);
			if (text != null) {
				frame.sequenceInput.setText(frame.sequenceInput.getText() + text);
			}
			return;
		} catch (UnsupportedFlavorException e) {
			return;
		} catch (IOException e) {
			return;
		}
	}

	/**
	 * Copies only the text currently selected in the input pane. No owner is registered for the
	 * clipboard contents.
	 */
	static void copyInputSelection(GPSLipidFrame frame, ActionEvent event) {
		Toolkit.getDefaultToolkit().getSystemClipboard()
				.setContents(new StringSelection(frame.sequenceInput.getSelectedText()), null);
	}

	static void selectAllInput(GPSLipidFrame frame, ActionEvent event) {
		frame.sequenceInput.selectAll();
	}

	/**
	 * Same steps as loadSequenceFile. On a read failure it prints the trace, warns and returns.
	 */
	static void loadSequenceFromPopup(GPSLipidFrame frame, ActionEvent event) {
		JFileChooser chooser = new JFileChooser(GuiUtil.lastDirectory);
		if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getPath();
			StringBuilder builder = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line + "\n");
				}
				// Stored only after the whole file has been read. It holds the file's path, not
				// its folder.
				GuiUtil.lastDirectory = path;
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(frame, path + " could not be read.", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			// This runs only after the whole file has been read, so a failed read leaves the input
			// as it was.
			frame.sequenceInput.setText(builder.toString());
		}
	}

	/**
	 * Window listeners run before the frame applies its default close operation, so beforeExit
	 * finishes before EXIT_ON_CLOSE ends the process.
	 */
	static void handleWindowClosing(GPSLipidFrame frame, WindowEvent event) {
		GuiUtil.beforeExit();
	}

	/**
	 * Of the visualize handlers here, only this one checks for an empty results list first.
	 * Otherwise it shows at most 50 diagrams.
	 */
	static void visualizeFirst50(GPSLipidFrame frame, ActionEvent event) {
		if (frame.results.isEmpty()) {
			JOptionPane.showMessageDialog(null, "No site was predicted. ");
			return;
		}
		new DiagramExporter().showDiagramsUpTo(frame.results, 50, "SITE");
	}

	/**
	 * Reads the chosen file line by line. readLine drops each line ending and a newline is added
	 * back, so CRLF files become LF text and the last line always ends with a newline. FileReader
	 * decodes with the platform default charset.
	 */
	static void loadSequenceFile(GPSLipidFrame frame, ActionEvent event) {
		JFileChooser chooser = new JFileChooser(GuiUtil.lastDirectory);
		if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getPath();
			StringBuilder builder = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line + "\n");
				}
				GuiUtil.lastDirectory = path;
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(frame, path + " could not be read.", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			// The input is replaced only after the read succeeds, so a failed read leaves the
			// current text in place.
			frame.sequenceInput.setText(builder.toString());
		}
	}

	// Starts the prediction with the selected threshold
	static void submitPrediction(GPSLipidFrame frame, ActionEvent event) {
		try {
			// Input made only of whitespace counts as empty and gets a warning instead of a
			// prediction.
			if (frame.sequenceInput.getText().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter sequence first ! ", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			// The radio group starts with Medium selected and clicking cannot empty it, so one of
			// the four names is normally chosen. The empty string remains only if no radio is
			// selected.
			String threshold = "";
			if (frame.highRadio.isSelected()) {
				threshold = "High";
			} else if (frame.mediumRadio.isSelected()) {
				threshold = "Medium";
			} else if (frame.lowRadio.isSelected()) {
				threshold = "Low";
			} else if (frame.allRadio.isSelected()) {
				threshold = "All";
			}
			// The prediction runs on a new thread, so the event thread stays free. This handler
			// returns at once without waiting, and it does not clear earlier results itself.
			new PredictionThread(frame, threshold).start();
			return;
		} catch (HeadlessException e) {
			return;
		}
	}

	static void loadExample(GPSLipidFrame frame, ActionEvent event) {
		// Loads three FASTA records. The last record has no trailing newline.
		frame.sequenceInput.setText(">RAP1B\nMREYKLVVLGSGGVGKSALTVQFVQGIFVEKYDPTIEDSYRKQVEVDAQQCMLEILDTAGTEQFTAMRDLYMKNGQGFALVYSITAQSTFNDLQDLREQILRVKDTDDVPMILVGNKCDLEDERVVGKEQGQNLARQWNNCAFLESSAKSKINVNEIFYDLVRQINRKTPVPGKARKKSSCQLL\n>PRMT8\nMGMKHSSRCLLLRRKMAENAAESTEVNSPPSQPPQPVVPAKPVQCVHHVSTQPSCPGRGKMSKLLNPEEMTSRDYYFDSYAHFGIHEEMLKDEVRTLTYRNSMYHNKHVFKDKVVLDVGSGTGILSMFAAKAGAKKVFGIECSSISDYSEKIIKANHLDNIITIFKGKVEEVELPVEKVDIIISEWMGYCLFYESMLNTVIFARDKWLKPGGLMFPDRAALYVVAIEDRQYKDFKIHWWENVYGFDMTCIRDVAMKEPLVDIVDPKQVVTNACLIKEVDIYTVKTEELSFTSAFCLQIQRNDYVHALVTYFNIEFTKCHKKMGFSTAPDAPYTHWKQTVFYLEDYLTVRRGEEIYGTISMKPNAKNVRDLDFTVDLDFKGQLCETSVSNDYKMR\n>PTP4A1\nMARMNRPAPVEVTYKNMRFLITHNPTNATLNKFIEELKKYGVTTIVRVCEATYDTTLVEKEGIHVLDWPFDDGAPPSNQIVDDWLSLVKIKFREEPGCCIAVHCVAGLGRAPVLVALALIEGGMKYEDAVQFIRQKRRGAFNSKQLLYLEKYRPKMRLRFKDSNGHRNNCCIQ");
		// Moving the caret to position 0 scrolls the pane back to the first record.
		frame.sequenceInput.setCaretPosition(0);
	}

	static void clearInput(GPSLipidFrame frame, ActionEvent event) {
		// Order matters here: the input is blanked and results is replaced before resetTable.
		// After Clear, exportResults therefore sees both conditions of its warning and refuses to
		// export.
		frame.sequenceInput.setText("");
		// A new list rather than clear(), so any object still holding the old list keeps its
		// entries.
		frame.results = new LinkedList<SearchResult>();
		frame.resetTable();
	}

	static void exportFromButton(GPSLipidFrame frame, ActionEvent event) {
		frame.exportResults();
	}

	// Stretches the table rows to fill the space above the divider
	static void dividerLocationChanged(GPSLipidFrame frame, PropertyChangeEvent event) {
		// Assigned inside the condition below. The short-circuit reaches the division only after
		// the row count is known to be positive.
		int rowHeight;
		// Only a "dividerLocation" change resizes rows. The 45 pixels subtracted are taken before
		// dividing among the rows. For example, a divider at 354 with 19 rows gives (354-45)/19 =
		// 16, which is not above 16, so the height stays unchanged. A divider at 400 gives 18, and
		// rows grow to 18 pixels. A table with zero rows, as after Clear in a small viewport, is
		// skipped before the division.
		if (event.getPropertyName().equals("dividerLocation") && frame.resultTable.getRowCount() > 0
				&& (rowHeight = (frame.splitPane.getDividerLocation() - 45) / frame.resultTable.getRowCount()) > 16) {
			frame.resultTable.setRowHeight(rowHeight);
		}
	}

	/**
	 * The popup opens at the press point, in the pressed component's coordinates. Presses with
	 * other mouse buttons do nothing.
	 */
	static void showInputPopup(GPSLipidFrame frame, MouseEvent event) {
		if (SwingUtilities.isRightMouseButton(event)) {
			frame.textPopupMenu.show(event.getComponent(), event.getX(), event.getY());
		}
	}

	/**
	 * Calls beforeExit explicitly because System.exit bypasses the window-closing listener.
	 */
	static void exitApplication(GPSLipidFrame frame, ActionEvent event) {
		GuiUtil.beforeExit();
		System.exit(0);
	}

	/**
	 * A new batch window is created on every call, so repeated use opens several.
	 */
	static void openBatchPredictor(GPSLipidFrame frame, ActionEvent event) {
		GuiUtil.show(new GPSLipidBatchFrame());
	}

	static void openDomainGraph(GPSLipidFrame frame, ActionEvent event) {
		GuiUtil.show(new DOGFrame());
	}

	static void openLipidDatabase(GPSLipidFrame frame, ActionEvent event) {
		GuiUtil.show(new LIPIDdbFrame());
	}

	static void showAcknowledgement(GPSLipidFrame frame, ActionEvent event) {
		// The Help dialogs are owned by the frame and built with true as their second argument.
		GuiUtil.show(new AcknowledgementDialog(frame, true));
	}

	static void showCitation(GPSLipidFrame frame, ActionEvent event) {
		// Citation and contact dialogs load HTML resources from the classpath, each with the two
		// sizes given.
		GuiUtil.show(new CitationDialog(frame, true, "/gui/gpslipid/citation.html", 540, 200));
	}

	static void showContact(GPSLipidFrame frame, ActionEvent event) {
		GuiUtil.show(new ContactDialog(frame, true, "/gui/gpslipid/contact.html", 480, 320));
	}

	static void checkForUpdate(GPSLipidFrame frame, ActionEvent event) {
		try {
			// launchApplication is called with false for its wait argument, so it returns without
			// waiting for the launched application. An IOException prints its trace and reports
			// the failure.
			ApplicationLauncher.launchApplication("165", null, false, null);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			// Option type 0 is JOptionPane.YES_NO_OPTION. The user's answer is not read.
			JOptionPane.showConfirmDialog(frame, "Could not launch installer application.", "Error", 0);
			return;
		}
	}

	static void showAbout(GPSLipidFrame frame, ActionEvent event) {
		// Opens the products dialog owned by this frame. The call returns only when the dialog
		// allows it, as GuiUtil.show decides.
		GuiUtil.show(new ProductsDialog(frame, true, 15));
	}
	}
