/*
 * Builds the window for a BLAST search of one protein sequence against a local lipid modification
 * database. The bottom holds a FASTA text area, option combos and five buttons, and above them are
 * a hit list and an HTML information pane. Each button, the list and the pane get a listener that
 * holds this frame and reads or writes its package-private components and maps directly. The
 * instance initializer fills speciesTaxIds and modificationTypes before the constructor body runs,
 * so both maps are ready before any listener can fire. Submit fills matchListModel, and selecting
 * a hit loads its page. Save and Visualize act on the selected row, and Clear resets everything.
 */
package gui.gpslipid;

import gui.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * The frame for the LipidDB BLAST search.
 * 
 */
class LipidBlastFrame extends JFrame {

	/**
	 * Contain all hits. Each hit is a string with EntryId and short description.
	 */
	DefaultListModel matchListModel = new DefaultListModel();
	
	/**
	 * Map from readable species name to its taxonomy id.
	 */
	HashMap speciesTaxIds = new HashMap();
	
	/**
	 * Map from EntryId to modification type.
	 */
	HashMap modificationTypes = new HashMap();

	/**
	 * Creates new form LipidBlastFrame
	 */
	LipidBlastFrame() {
		// The preferred size is set before initComponents so that the closing pack() sizes the
		// window to 980 by 700, rather than to the sum of its parts.
		setPreferredSize(new Dimension(980, 700));
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        inputPanel = new JPanel();
        sequencePanel = new JPanel();
        inputScrollPane = new JScrollPane();
        sequenceInput = new JTextPane();
        optionPanel = new JPanel();
        evaluePanel = new JPanel();
        evalueLabel = new JLabel();
        evalueCombo = new JComboBox<String>();
        speciesPanel = new JPanel();
        speciesLabel = new JLabel();
        speciesCombo = new JComboBox<String>();
        typePanel = new JPanel();
        typeLabel = new JLabel();
        typeCombo = new JComboBox<String>();
        exampleButton = new JButton();
        clearButton = new JButton();
        saveButton = new JButton();
        visualizeButton = new JButton();
        submitButton = new JButton();
        splitPane = new JSplitPane();
        matchScrollPane = new JScrollPane();
        matchList = new JList<String>();
        infoScrollPane = new JScrollPane();
        infoPane = new JEditorPane();

        // Closing disposes of this window only and does not call System.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" LipidDB - Blast Search");
        setIconImage(GuiUtil.iconImage);

        inputPanel.setMinimumSize(new Dimension(399, 105));
        inputPanel.setPreferredSize(new Dimension(480, 215));
        // LINE_AXIS places the sequence panel and the option column side by side, in the order
        // they are added.
        inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.LINE_AXIS));

        // The text typed here is read by LipidBlastSubmitButtonListener, which accepts exactly one FASTA
        // record.
        sequencePanel.setBorder(BorderFactory.createTitledBorder(null, "Enter a sequence in FASTA format", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14))); // NOI18N
        // These maximum sizes cap how far BoxLayout stretches each panel as the window grows: the
        // sequence panel to 1500 by 225 and the option column to 600 by 225.
        sequencePanel.setMaximumSize(new Dimension(1500, 225));
        sequencePanel.setMinimumSize(new Dimension(319, 70));
        sequencePanel.setPreferredSize(new Dimension(400, 225));
        sequencePanel.setLayout(new BoxLayout(sequencePanel, BoxLayout.LINE_AXIS));

        // A monospaced font keeps the residues of successive FASTA lines aligned column by column.
        sequenceInput.setFont(new Font("Courier New", 0, 12)); // NOI18N
        inputScrollPane.setViewportView(sequenceInput);

        sequencePanel.add(inputScrollPane);

        inputPanel.add(sequencePanel);

        optionPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14))); // NOI18N
        optionPanel.setMaximumSize(new Dimension(600, 225));
        optionPanel.setMinimumSize(new Dimension(80, 70));
        optionPanel.setPreferredSize(new Dimension(80, 225));
        // Y_AXIS stacks the e-value, species and type rows above the five buttons, top to bottom
        // in the order they are added.
        optionPanel.setLayout(new BoxLayout(optionPanel, BoxLayout.Y_AXIS));

        evaluePanel.setMaximumSize(new Dimension(300, 50));
        evaluePanel.setLayout(new BoxLayout(evaluePanel, BoxLayout.LINE_AXIS));

        evalueLabel.setFont(new Font("Arial", 1, 12)); // NOI18N
        evalueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        evalueLabel.setText("E-Value < ");
        evalueLabel.setAlignmentX(0.5F);
        evalueLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        evalueLabel.setMaximumSize(new Dimension(100, 15));
        evalueLabel.setPreferredSize(new Dimension(60, 15));
        evaluePanel.add(evalueLabel);

        evalueCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "0.00001", "0.0001", "0.001", "0.01", "0.1", "1", "10", "100", "1000" }));
        // Index 3 makes "0.01" the default cutoff. The selected string is passed unchanged to
        // blastp as its -evalue argument, so every entry must be a number blastp accepts.
        evalueCombo.setSelectedIndex(3);
        evalueCombo.setMaximumSize(new Dimension(150, 23));
        evalueCombo.setMinimumSize(new Dimension(57, 23));
        evalueCombo.setPreferredSize(new Dimension(62, 23));
        evaluePanel.add(evalueCombo);

        optionPanel.add(evaluePanel);

        speciesPanel.setMaximumSize(new Dimension(300, 50));
        speciesPanel.setLayout(new BoxLayout(speciesPanel, BoxLayout.LINE_AXIS));

        speciesLabel.setFont(new Font("Arial", 1, 12)); // NOI18N
        speciesLabel.setHorizontalAlignment(SwingConstants.CENTER);
        speciesLabel.setText("Species");
        speciesLabel.setAlignmentX(0.5F);
        speciesLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        speciesLabel.setMaximumSize(new Dimension(100, 15));
        speciesLabel.setPreferredSize(new Dimension(60, 15));
        speciesPanel.add(speciesLabel);

        // "All" must stay spelled exactly so, because LipidBlastSubmitButtonListener compares against that
        // literal. Every other entry must be a key in speciesTaxIds, or the species filter gets no
        // taxonomy id.
        speciesCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "All", "A. thaliana", "D. melanogaster", "H. sapiens", "M. musculus", "R. norvegicus", "S. cerevisiae" }));
        // The combo's selected item is the key that the submit listener looks up in speciesTaxIds.
        speciesCombo.setMaximumSize(new Dimension(150, 23));
        speciesCombo.setMinimumSize(new Dimension(57, 23));
        speciesCombo.setPreferredSize(new Dimension(62, 23));
        speciesPanel.add(speciesCombo);

        optionPanel.add(speciesPanel);

        typePanel.setLayout(new BoxLayout(typePanel, BoxLayout.LINE_AXIS));

        typeLabel.setFont(new Font("Arial", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        typeLabel.setText("Types");
        typeLabel.setAlignmentX(0.5F);
        typeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        typeLabel.setMaximumSize(new Dimension(100, 15));
        typeLabel.setMinimumSize(new Dimension(64, 15));
        typeLabel.setPreferredSize(new Dimension(60, 15));
        typePanel.add(typeLabel);

        // "All" is compared literally by LipidBlastSubmitButtonListener. The other names are matched as
        // substrings of the type column read from LIPIDdb.index, so they must match its spelling.
        typeCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "All", "Palmitoylation", "Farnesylation", "Geranylgeranylation", "Myristoylation" }));
        typeCombo.setMaximumSize(new Dimension(150, 23));
        typeCombo.setMinimumSize(new Dimension(57, 23));
        typeCombo.setPreferredSize(new Dimension(62, 23));
        typePanel.add(typeCombo);

        optionPanel.add(typePanel);

        exampleButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        exampleButton.setText("Example");
        exampleButton.setAlignmentX(0.5F);
        exampleButton.setMaximumSize(new Dimension(400, 30));
        exampleButton.setMinimumSize(new Dimension(80, 23));
        exampleButton.setPreferredSize(new Dimension(200, 25));
        // Each listener receives this frame and reaches its components through the package-private
        // fields declared at the end, so those fields must stay visible within this package.
        exampleButton.addActionListener(new LipidBlastExampleButtonListener(this));
        optionPanel.add(exampleButton);

        clearButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setAlignmentX(0.5F);
        clearButton.setMaximumSize(new Dimension(400, 30));
        clearButton.setMinimumSize(new Dimension(60, 23));
        clearButton.setPreferredSize(new Dimension(200, 25));
        clearButton.addActionListener(new LipidBlastClearButtonListener(this));
        optionPanel.add(clearButton);

        saveButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        saveButton.setText("Save");
        saveButton.setAlignmentX(0.5F);
        saveButton.setHorizontalTextPosition(SwingConstants.CENTER);
        saveButton.setMaximumSize(new Dimension(400, 30));
        saveButton.setMinimumSize(new Dimension(60, 23));
        saveButton.setPreferredSize(new Dimension(200, 25));
        // Save and Visualize do nothing unless a row in matchList is selected.
        saveButton.addActionListener(new LipidBlastSaveButtonListener(this));
        optionPanel.add(saveButton);

        visualizeButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        visualizeButton.setText("Visualize");
        visualizeButton.setAlignmentX(0.5F);
        visualizeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        visualizeButton.setMaximumSize(new Dimension(400, 30));
        visualizeButton.setMinimumSize(new Dimension(60, 23));
        visualizeButton.setPreferredSize(new Dimension(200, 25));
        visualizeButton.addActionListener(new LipidBlastVisualizeButtonListener(this));
        optionPanel.add(visualizeButton);

        submitButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        submitButton.setText("Submit");
        submitButton.setAlignmentX(0.5F);
        submitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        submitButton.setMaximumSize(new Dimension(400, 30));
        submitButton.setMinimumSize(new Dimension(60, 23));
        submitButton.setPreferredSize(new Dimension(200, 25));
        // Submit reads sequenceInput and the three combos, then rewrites matchListModel.
        submitButton.addActionListener(new LipidBlastSubmitButtonListener(this));
        optionPanel.add(submitButton);

        inputPanel.add(optionPanel);

        // BorderLayout puts the inputs in SOUTH, below the results, while the split pane in CENTER
        // takes whatever space is left.
        getContentPane().add(inputPanel, BorderLayout.SOUTH);

        splitPane.setDividerSize(4);
        // In a vertical split the "left" component is drawn on top and the "right" one below, so
        // the hit list sits above the information pane.
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setPreferredSize(new Dimension(792, 175));

        matchScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Matched List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14))); // NOI18N
        matchScrollPane.setPreferredSize(new Dimension(130, 144));

        matchList.setBackground(new Color(255, 255, 204));
        matchList.setFont(new Font("Courier New", 1, 14)); // NOI18N
        // The list displays matchListModel itself, so the Submit and Clear listeners change what
        // is shown by editing that model.
        matchList.setModel(matchListModel);
        // Each settled selection change loads the chosen hit's page into infoPane. Submit's
        // selection of row 0 triggers this for the first hit.
        matchList.addListSelectionListener(new MatchSelectionListener(this));
        matchScrollPane.setViewportView(matchList);

        splitPane.setLeftComponent(matchScrollPane);

        infoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14))); // NOI18N
        infoScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        infoScrollPane.setPreferredSize(new Dimension(790, 45));

        // JEditorPane fires hyperlink events only while it is not editable, which is why every
        // setPage call here is followed by setEditable(false).
        // Non-editable from the start, so that setEditable never rebuilds the views of a page that
        // is still loading.
        infoPane.setEditable(false);
        // Links clicked in the loaded page go to LipidBlastHyperlinkListener, which hands their
        // URL to a browser.
        infoPane.addHyperlinkListener(new LipidBlastHyperlinkListener(this));
        infoScrollPane.setViewportView(infoPane);

        splitPane.setRightComponent(infoScrollPane);

        getContentPane().add(splitPane, BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

	{
		// These keys must match the species combo entries character for character. The submit
		// listener looks for each value as a substring of a hit's entry id, so choosing "H.
		// sapiens" keeps only ids containing "9606".
		speciesTaxIds.put("A. thaliana", "3702");
		speciesTaxIds.put("D. melanogaster", "7227");
		speciesTaxIds.put("H. sapiens", "9606");
		speciesTaxIds.put("M. musculus", "10090");
		speciesTaxIds.put("R. norvegicus", "10116");
		speciesTaxIds.put("S. cerevisiae", "559292");
		
		try {
			// The index is read from the classpath once per frame, while the frame is being
			// constructed.
			BufferedReader reader = new BufferedReader(new InputStreamReader(LipidBlastFrame.class.getResourceAsStream("/gui/gpslipid/LIPIDdb.index")));
			String line;
			while ((line = reader.readLine()) != null) {
				// Each line is tab separated. The first column is the entry id and the twelfth
				// (tokens[11]) is the modification type, so every line needs at least twelve
				// columns.
				String[] tokens = line.split("\t");
				String entryId = tokens[0];
				String type = tokens[11];
				// HashMap.put replaces an earlier value, so when an entry id appears on several
				// lines, the last line wins.
				modificationTypes.put(entryId, type);
			}
			// An IOException while reading is swallowed and leaves the map with the lines read so
			// far. Hits whose id is missing from the map then show "null" as their modification
			// type.
			reader.close();
		} catch (IOException e) {}
	}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton clearButton;
    private JPanel inputPanel;
    /**
     * Package-private so that the submit listener can read the chosen e-value.
     */
    JComboBox evalueCombo;
    private JLabel evalueLabel;
    private JPanel evaluePanel;
    private JButton exampleButton;
    private JScrollPane inputScrollPane;
    /**
     * Read by the submit listener and overwritten by the example and clear listeners.
     */
    JTextPane sequenceInput;
    private JSplitPane splitPane;
    /**
     * Every item begins with an entry id followed by spaces, and the save, visualize and selection
     * listeners take that id back out as the first token.
     */
    JList matchList;
    private JScrollPane matchScrollPane;
    private JPanel optionPanel;
    private JButton saveButton;
    private JPanel sequencePanel;
    /**
     * Compared with the literal "All" by the submit listener before any taxonomy id is looked up.
     */
    JComboBox speciesCombo;
    private JLabel speciesLabel;
    private JPanel speciesPanel;
    private JButton submitButton;
    /**
     * With any choice other than "All", only hits whose modification type contains the chosen name
     * are kept.
     */
    JComboBox typeCombo;
    private JLabel typeLabel;
    private JPanel typePanel;
    /**
     * Written by the selection and clear listeners, each time followed by setEditable(false).
     */
    JEditorPane infoPane;
    private JScrollPane infoScrollPane;
    private JButton visualizeButton;
    // End of variables declaration//GEN-END:variables
}
