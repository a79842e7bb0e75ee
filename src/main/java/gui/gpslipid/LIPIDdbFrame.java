/*
 * Builds and runs a Swing search window over a database of protein lipid modifications. A field
 * selector, a keyword box and a fuzzy option feed search(), which queries LipidDbIndex and fills
 * the list model shared with the result list. Selecting an entry loads that entry's HTML page into
 * the information pane, and activated links there open in the external browser. Save, Visualize
 * and the File menu export all take the ID as the first space-separated token of the selected
 * entry. exampleStep is shared by the Example and Clear handlers to cycle through the sample
 * queries and to reset them.
 */
package gui.gpslipid;

import gui.BrowserUtil;
import gui.GuiUtil;
import gui.dog2.DOGFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListSelectionEvent;

/**
 * Widgets are kept as fields so that handlers running after initComponents can reach them; the
 * package-private ones are also open to other classes in this package.
 */
public class LIPIDdbFrame extends JFrame {

    /**
     * Backs resultList; search replaces its contents only when a query has hits, and the Clear
     * handler empties it.
     */
    DefaultListModel resultModel = new DefaultListModel();
    /**
     * Holds 0 to 8 between presses of Example; 0 means the next press starts again at the Any
     * Field example.
     */
    int exampleStep = 0;
    private JMenuItem advanceSearchItem;
    private JMenuItem blastSearchItem;
    private JMenuItem browseItem;
    private JButton clearButton;
    private JPanel southPanel;
    JButton exampleButton;
    private JMenuItem exitItem;
    private JMenu fileMenu;
    private JCheckBox fuzzyCheckBox;
    JTextField keywordField;
    private JLabel forLabel;
    private JSplitPane splitPane;
    JList resultList;
    private JScrollPane resultScroll;
    private JMenuBar menuBar;
    private JPanel optionPanel;
    private JButton saveButton;
    private JMenuItem saveItem;
    private JButton submitButton;
    private JPanel searchPanel;
    private JMenu toolsMenu;
    private JComboBox fieldCombo;
    JEditorPane infoPane;
    private JScrollPane infoScroll;
    private JButton visualizeButton;

    /**
     * Creates new form LIPIDdbFrame
     */
    public LIPIDdbFrame() {
        try {
            // Must run first, because infoPane and every other widget stay null until
            // initComponents creates them.
            initComponents();
            // The welcome page is loaded from the classpath. On IOException the error is only
            // logged, so the frame still opens, with an empty info pane.
            // Made non-editable first: setEditable rebuilds the pane's views, which must not run
            // while a page is still loading in the background.
            infoPane.setEditable(false);
            infoPane.setPage(LIPIDdbFrame.class.getResource("/gui/welcome.html"));
        } catch (IOException ex) {
            Logger.getLogger(LIPIDdbFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs a query built from the current inputs; on a blank keyword, or when nothing matches, it
     * only shows a warning and leaves the list as it was.
     */
    final void search() {
        // Trimming makes a keyword made only of spaces count as empty, so it gets the prompt
        // instead of a query.
        String keyword = keywordField.getText().trim();
        if (!keyword.isEmpty()) {
            SearchField searchField = SearchField.AnyField;
            // The combo model holds only Strings, so the cast holds; each label compared below
            // must equal the model's text exactly, and a label that matches none of them falls
            // back to AnyField.
            String field = (String) fieldCombo.getSelectedItem();
            if (field.equals("Any Field")) {
                searchField = SearchField.AnyField;
            } else if (field.equals("LipidDB ID")) {
                searchField = SearchField.LipidDBID;
            } else if (field.equals("UniProt Accession")) {
                searchField = SearchField.UniProtAccession;
            } else if (field.equals("Protein Name")) {
                searchField = SearchField.ProteinName;
            } else if (field.equals("Protein Alias")) {
                searchField = SearchField.ProteinAlias;
            } else if (field.equals("Gene Name")) {
                searchField = SearchField.GeneName;
            } else if (field.equals("Gene Alias")) {
                searchField = SearchField.GeneAlias;
            } else if (field.equals("Function")) {
                searchField = SearchField.Function;
            } else if (field.equals("Modification Type")) {
                searchField = SearchField.ModificationType;
            }

            // The fuzzy flag comes straight from the check box, which starts ticked and is ticked
            // again by fillExample.
            LinkedList<String> proteinIDs
                    = new LipidDbIndex().search(keyword, searchField, fuzzyCheckBox.isSelected());
            if (proteinIDs.size() > 0) {
                // Clearing happens only after a non-empty result, so a failed search keeps the
                // earlier matches on screen.
                resultModel.clear();
                for (String proteinID : proteinIDs) {
                    resultModel.addElement(proteinID);
                }
                // Selecting row 0 fires the ResultSelectionListener registered in initComponents,
                // so the first hit can be shown without a click.
                resultList.setSelectedIndex(0);
            } else {
                JOptionPane.showMessageDialog(this,
                        "Information unavailable.", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this,
                    "Please input the keywords.", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Puts the example's field name on the Example button so the user sees which field the next
     * search uses; the field string must equal a combo entry, or setSelectedItem leaves the
     * selection unchanged.
     */
    final void fillExample(String field, String example, boolean fuzzySearch) {
        exampleButton.setText(field);
        fieldCombo.setSelectedItem(field);
        keywordField.setText(example);
        fuzzyCheckBox.setSelected(true);
    }

    /**
     * Start the interface for searching
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Defers building the window to the event dispatch thread, where Swing components are
        // meant to be created.
        EventQueue.invokeLater(new LipidDBLauncher());
    }

    private void initComponents() {
        // Set before pack() at the end, so the frame opens at 980 by 700 rather than at the
        // combined size of its children.
        setPreferredSize(new Dimension(980, 700));
        southPanel = new JPanel();
        searchPanel = new JPanel();
        fieldCombo = new JComboBox();
        forLabel = new JLabel();
        keywordField = new JTextField();
        fuzzyCheckBox = new JCheckBox();
        optionPanel = new JPanel();
        exampleButton = new JButton();
        clearButton = new JButton();
        saveButton = new JButton();
        visualizeButton = new JButton();
        submitButton = new JButton();
        splitPane = new JSplitPane();
        resultScroll = new JScrollPane();
        resultList = new JList();
        infoScroll = new JScrollPane();
        infoPane = new JEditorPane();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        saveItem = new JMenuItem();
        exitItem = new JMenuItem();
        toolsMenu = new JMenu();
        advanceSearchItem = new JMenuItem();
        browseItem = new JMenuItem();
        blastSearchItem = new JMenuItem();
        // Closing the window disposes only this frame, leaving any other open windows running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LipidDB - Database of Protein Lipid Modifications");
        setIconImage(GuiUtil.iconImage);
        // LINE_AXIS puts the Search and Option panels side by side; BoxLayout honours the maximum
        // sizes set below, which keeps both panels from growing taller than 70 pixels.
        southPanel.setLayout(new BoxLayout(this.southPanel, BoxLayout.LINE_AXIS));
        // Font style 1 is Font.BOLD; the same titled-border pattern is used for every panel and
        // scroll pane.
        searchPanel.setBorder(BorderFactory.createTitledBorder(null, "Search",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", 1, 14)));
        searchPanel.setMaximumSize(new Dimension(1200, 70));
        searchPanel.setMinimumSize(new Dimension(400, 70));
        searchPanel.setPreferredSize(new Dimension(400, 70));
        searchPanel.setLayout(new BoxLayout(this.searchPanel, BoxLayout.LINE_AXIS));
        // These labels are the exact strings that search() compares against and that fillExample
        // selects, so renaming one here means changing both of those too.
        fieldCombo.setModel(new DefaultComboBoxModel(new String[]{
            "Any Field", "LipidDB ID", "UniProt Accession",
            "Protein Name", "Protein Alias", "Gene Name", "Gene Alias",
            "Function", "Modification Type"
        }));
        fieldCombo.setMaximumSize(new Dimension(300, 23));
        fieldCombo.setMinimumSize(new Dimension(27, 23));
        fieldCombo.setPreferredSize(new Dimension(70, 23));
        searchPanel.add(this.fieldCombo);
        forLabel.setText(" for ");
        forLabel.setAlignmentX(0.5F);
        searchPanel.add(this.forLabel);
        keywordField.setMaximumSize(new Dimension(350, 23));
        keywordField.setMinimumSize(new Dimension(80, 23));
        keywordField.setPreferredSize(new Dimension(180, 23));
        // Pressing Enter in the keyword field fires an ActionEvent to this listener, besides the
        // Submit button.
        keywordField.addActionListener(new KeywordFieldListener(this));
        searchPanel.add(this.keywordField);
        fuzzyCheckBox.setSelected(true);
        fuzzyCheckBox.setText("Fuzzy query");
        fuzzyCheckBox.setAlignmentX(0.5F);
        searchPanel.add(this.fuzzyCheckBox);
        southPanel.add(this.searchPanel);
        optionPanel.setBorder(BorderFactory.createTitledBorder(null, "Option",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", 1, 14)));
        optionPanel.setMaximumSize(new Dimension(1000, 70));
        optionPanel.setMinimumSize(new Dimension(200, 70));
        optionPanel.setPreferredSize(new Dimension(360, 70));
        optionPanel.setLayout(new BoxLayout(this.optionPanel, BoxLayout.LINE_AXIS));
        exampleButton.setFont(new Font("Arial", 1, 12));
        exampleButton.setText("Example");
        exampleButton.setToolTipText("Example");
        exampleButton.setAlignmentX(0.5F);
        exampleButton.setMaximumSize(new Dimension(180, 25));
        exampleButton.setMinimumSize(new Dimension(80, 25));
        exampleButton.setPreferredSize(new Dimension(95, 25));
        exampleButton.addActionListener(new ExampleButtonListener(this));
        optionPanel.add(this.exampleButton);
        clearButton.setFont(new Font("Arial", 1, 12));
        clearButton.setText("Clear");
        clearButton.setAlignmentX(0.5F);
        clearButton.setMaximumSize(new Dimension(160, 25));
        clearButton.setMinimumSize(new Dimension(60, 25));
        clearButton.setPreferredSize(new Dimension(75, 25));
        clearButton.addActionListener(new ClearButtonListener(this));
        optionPanel.add(this.clearButton);
        saveButton.setFont(new Font("Arial", 1, 12));
        saveButton.setText("Save");
        saveButton.setAlignmentX(0.5F);
        saveButton.setMaximumSize(new Dimension(160, 25));
        saveButton.setMinimumSize(new Dimension(60, 25));
        saveButton.setPreferredSize(new Dimension(75, 25));
        saveButton.addActionListener(new SaveButtonListener(this));
        optionPanel.add(this.saveButton);
        visualizeButton.setFont(new Font("Arial", 1, 12));
        visualizeButton.setText("Visualize");
        visualizeButton.setMaximumSize(new Dimension(140, 25));
        visualizeButton.setMinimumSize(new Dimension(85, 25));
        visualizeButton.setPreferredSize(new Dimension(95, 25));
        visualizeButton.addActionListener(new VisualizeButtonListener(this));
        optionPanel.add(this.visualizeButton);
        submitButton.setFont(new Font("Arial", 1, 12));
        submitButton.setText("Submit");
        submitButton.setAlignmentX(0.5F);
        submitButton.setMaximumSize(new Dimension(120, 25));
        submitButton.setMinimumSize(new Dimension(73, 25));
        submitButton.setPreferredSize(new Dimension(95, 25));
        submitButton.addActionListener(new SubmitButtonListener(this));
        optionPanel.add(this.submitButton);
        southPanel.add(this.optionPanel);
        getContentPane().add(this.southPanel, BorderLayout.SOUTH);
        splitPane.setDividerSize(4);
        // In a VERTICAL_SPLIT the left component goes on top and the right one below, so the
        // result list sits above the information pane.
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        resultScroll.setBorder(BorderFactory.createTitledBorder(null, "Matched List",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", 1, 14)));
        resultScroll.setPreferredSize(new Dimension(130, 144));
        resultList.setBackground(new Color(255, 255, 204));
        resultList.setFont(new Font("Courier New", 1, 14));
        // Shares resultModel, so adding or clearing elements there updates the visible list
        // directly.
        resultList.setModel(this.resultModel);
        resultList.addListSelectionListener(new ResultSelectionListener(this));
        resultScroll.setViewportView(this.resultList);
        splitPane.setLeftComponent(resultScroll);
        infoScroll.setBorder(BorderFactory.createTitledBorder(null, "Information",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", 1, 14)));
        // With no horizontal scroll bar, the loaded HTML wraps to the width of the pane.
        infoScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        infoScroll.setPreferredSize(new Dimension(790, 55));
        infoPane.setFont(new Font("Courier New", 0, 12));
        // HTMLEditorKit generates hyperlink events only while the pane is non-editable, which is
        // why each setPage call is paired with setEditable(false).
        infoPane.addHyperlinkListener(new HyperlinkUpdateListener(this));
        infoScroll.setViewportView(this.infoPane);
        splitPane.setRightComponent(infoScroll);
        getContentPane().add(this.splitPane, BorderLayout.CENTER);
        fileMenu.setText("File");
        // Ctrl+S saves while Alt+S below opens Blast Search; only the modifier tells the two
        // shortcuts apart.
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        saveItem.setText("Save");
        saveItem.addActionListener(new ExportListener(this));
        fileMenu.add(this.saveItem);
        // Alt+F4 is bound to the Exit item, which ends the whole JVM instead of the dispose-only
        // close of the window button.
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitItemListener(this));
        fileMenu.add(this.exitItem);
        menuBar.add(fileMenu);
        toolsMenu.setText("Tools");
        advanceSearchItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_MASK));
        advanceSearchItem.setText("Advance Search");
        advanceSearchItem.addActionListener(new AdvanceSearchItemListener(this));
        toolsMenu.add(this.advanceSearchItem);
        browseItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.ALT_MASK));
        browseItem.setText("Browse");
        browseItem.addActionListener(new BrowseItemListener(this));
        toolsMenu.add(this.browseItem);
        blastSearchItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_MASK));
        blastSearchItem.setText("Blast Search");
        blastSearchItem.addActionListener(new BlastSearchItemListener(this));
        toolsMenu.add(this.blastSearchItem);
        menuBar.add(toolsMenu);
        setJMenuBar(menuBar);
        // Lays out everything added above, so it has to come after the last component and the menu
        // bar are in place.
        pack();
    }

    /**
     * Enter in the keyword field and the Submit button both end in the same search() call.
     */
    void keywordFieldActionPerformed(ActionEvent evt) {
        search();
    }

    // Each press fills in the next example, cycling through all search fields
    void exampleButtonActionPerformed(ActionEvent evt) {
        // Incrementing first means the first press after construction or after Clear shows step 1,
        // the Any Field example.
        exampleStep++;
        if (exampleStep == 1) {
            fillExample("Any Field", "transmembrane", true);
        } else if (exampleStep == 2) {
            fillExample("LipidDB ID", "9606", true);
        } else if (exampleStep == 3) {
            fillExample("UniProt Accession", "P07550", true);
        } else if (exampleStep == 4) {
            fillExample("Protein Name", "A-kinase anchor protein 5", true);
        } else if (exampleStep == 5) {
            fillExample("Protein Alias", "Mercurial-insensitive water channel", true);
        } else if (exampleStep == 6) {
            fillExample("Gene Name", "STE18", true);
        } else if (exampleStep == 7) {
            fillExample("Gene Alias", "GCET2", true);
        } else if (exampleStep == 8) {
            fillExample("Function", "cell attachment", true);
        } else if (exampleStep == 9) {
            fillExample("Modification Type", "S-Palmitoylation", true);
            // Resetting after the ninth example makes the next press wrap to step 1; so presses
            // nine and ten show Modification Type and then Any Field.
            exampleStep = 0;
        }
    }

    /**
     * Restores the start state: empty keyword and list, the welcome page, the plain Example label
     * and a restarted example cycle. If setPage throws, the error is logged and the resets after
     * it are not run.
     */
    void clearButtonActionPerformed(ActionEvent evt) {
        try {
            keywordField.setText("");
            // Emptying the model also clears the list selection; resultListValueChanged skips a
            // null selection, so no page load is attempted.
            resultModel.clear();
            infoPane.setPage(LIPIDdbFrame.class.getResource("/gui/welcome.html"));
            infoPane.setEditable(false);
            exampleButton.setText("Example");
            exampleStep = 0;
        } catch (IOException ex) {
            Logger.getLogger(LIPIDdbFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Exports the selected entry; with nothing selected the press does nothing.
     */
    void saveButtonActionPerformed(ActionEvent evt) {
        String selected = (String) resultList.getSelectedValue();
        if (selected != null) {
            // The ID is the text before the first space, so an entry "LD001 some protein" gives
            // "LD001".
            String id = new StringTokenizer(selected, " ").nextToken();
            // Only the constructor is called and the new object is not kept.
            new ResultExporter(id);
        }
    }

    void visualizeButtonActionPerformed(ActionEvent evt) {
        String selected = (String) resultList.getSelectedValue();
        if (selected != null) {
            String id = new StringTokenizer(selected, " ").nextToken();
            // The ID is upper-cased to form the path, so "p07550" becomes "dog/P07550.xml".
            GuiUtil.show(new DOGFrame("dog/" + id.toUpperCase() + ".xml"));
        }
    }

    void submitButtonActionPerformed(ActionEvent evt) {
        search();
    }

    void resultListValueChanged(ListSelectionEvent evt) {
        String selected;
        // Skips the in-between events fired while a selection is still being dragged, and null
        // selections such as the one after the list is cleared; the value is read and assigned
        // only once the first test passes.
        if (!evt.getValueIsAdjusting() && (selected = (String) resultList.getSelectedValue()) != null) {
            try {
                String id = new StringTokenizer(selected, " ").nextToken();
                // buildHtmlUrl turns the ID into the page URL; an IOException from loading is only
                // logged.
                infoPane.setPage(LipidDataLoader.buildHtmlUrl(id));
                infoPane.setEditable(false);
            } catch (IOException ex) {
                Logger.getLogger(LIPIDdbFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    void infoPaneHyperlinkUpdate(HyperlinkEvent evt) {
        // Only ACTIVATED, a click, opens the link; ENTERED and EXITED hover events are ignored,
        // and the pane never navigates itself.
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            BrowserUtil.openInBrowser(evt.getURL().toString());
        }
    }

    /**
     * Same export path as the Save button, reached through the File menu or Ctrl+S.
     */
    void saveItemActionPerformed(ActionEvent evt) {
        String selected = (String) resultList.getSelectedValue();
        if (selected != null) {
            String id = new StringTokenizer(selected, " ").nextToken();
            new ResultExporter(id);
        }
    }

    /**
     * Status 0 ends the JVM and with it every open window, not just this frame.
     */
    void exitItemActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Each Tools item builds a new window every time it is chosen, while this frame stays open.
     */
    void advanceSearchItemActionPerformed(ActionEvent evt) {
        GuiUtil.show(new LIPIDdbFrame2());
    }

    void browseItemActionPerformed(ActionEvent evt) {
        GuiUtil.show(new BrowseFrame());
    }

    void blastSearchItemActionPerformed(ActionEvent evt) {
        GuiUtil.show(new LipidBlastFrame());
    }
}
