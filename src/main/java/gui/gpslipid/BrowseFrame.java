/*
 * Builds a browse window with a list of database IDs above an information pane and a row of
 * Visualize and Save buttons. Each control gets its own listener object, and those listeners reach
 * back into the package-visible fields lipidList and infoEditor to read the selection or load a
 * page. The constructor lays out the components first, attaches the listeners second and fills the
 * list last. The list is filled from LipidDbIndex.listAll, and loading it selects the first entry.
 * Closing this window disposes only the window.
 */
package gui.gpslipid;

import gui.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

class BrowseFrame extends JFrame {

    /**
     * Backs lipidList; loadLipids fills it and initComponents installs it as the list's model.
     */
    private DefaultListModel listModel = new DefaultListModel();
    private JPanel controlPanel;
    private JSplitPane splitPane;
    /**
     * Package-visible so the selection, save and visualize listeners can read the selected text.
     */
    JList lipidList;
    private JScrollPane listScrollPane;
    private JPanel filterPanel;
    private JButton saveButton;
    /**
     * Package-visible so the selection listener can load the chosen entry's page into it.
     */
    JEditorPane infoEditor;
    private JScrollPane infoScrollPane;
    private JButton visualizeButton;

    /**
     * initComponents must run first, because every field the listener wiring touches is created
     * there.
     */
    BrowseFrame() {

        initComponents();

        // Listeners are attached before loadLipids, so selecting index 0 there already fires
        // LipidListSelectionListener and fills the information pane.
        visualizeButton.addActionListener(new VisualizeListener(this));
        saveButton.addActionListener(new SaveListener(this));
        lipidList.addListSelectionListener(new LipidListSelectionListener(this));
        infoEditor.addHyperlinkListener(new HyperlinkHandler(this));

        this.loadLipids();
    }

    private void loadLipids() {

        // Each element is cast to String below, so an element of any other type throws
        // ClassCastException.
        LinkedList list = new LipidDbIndex().listAll();

        // With an empty index the model is left as it was, empty on first load, and the user only
        // sees a warning.
        if (list.size() > 0) {

            // Clears any old entries before refilling, so a repeated load does not duplicate IDs.
            listModel.clear();

            for (Iterator i = list.iterator(); i.hasNext();) {
                listModel.addElement((String) i.next());
            }

            lipidList.setSelectedIndex(0);

        } else {
            JOptionPane.showMessageDialog(this, "Information unavailable.", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Creates and lays out every component; it wires no behaviour of its own.
     */
    private void initComponents() {

        this.setPreferredSize(new Dimension(980, 700));
        BrowseFrame me = this;
        controlPanel = new JPanel();
        me.filterPanel = new JPanel();
        me.visualizeButton = new JButton();
        me.saveButton = new JButton();
        me.splitPane = new JSplitPane();
        me.listScrollPane = new JScrollPane();
        me.lipidList = new JList();
        me.infoScrollPane = new JScrollPane();
        me.infoEditor = new JEditorPane();

        // Only this window is disposed on close; the process keeps running, unlike the batch
        // frame, which exits.
        me.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        me.setTitle("LipidDB - Browse");
        me.setIconImage(GuiUtil.iconImage);

        // Lays out the control panel's children left to right in one row.
        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

        me.filterPanel.setBorder(BorderFactory.createTitledBorder(null, "Filter", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        me.filterPanel.setPreferredSize(new Dimension(200, 67));

        me.visualizeButton.setFont(new Font("Arial", 1, 12));
        me.visualizeButton.setText("Visualize");
        me.visualizeButton.setMaximumSize(new Dimension(140, 25));
        me.visualizeButton.setMinimumSize(new Dimension(85, 25));
        me.visualizeButton.setPreferredSize(new Dimension(95, 25));
        me.filterPanel.add(me.visualizeButton);

        me.saveButton.setFont(new Font("Arial", 1, 12));
        me.saveButton.setText("Save");
        me.saveButton.setMaximumSize(new Dimension(161, 25));
        me.saveButton.setMinimumSize(new Dimension(61, 25));
        me.saveButton.setPreferredSize(new Dimension(95, 25));
        me.filterPanel.add(me.saveButton);

        controlPanel.add(me.filterPanel);

        // The buttons sit along the bottom edge; the split pane below takes the centre.
        me.getContentPane().add(controlPanel, BorderLayout.SOUTH);

        me.splitPane.setDividerSize(4);
        // With VERTICAL_SPLIT the left component is drawn on top and the right one below, so the
        // ID list sits above the information pane.
        me.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        me.listScrollPane.setBorder(BorderFactory.createTitledBorder(null, "LIPIDdb ID", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        me.listScrollPane.setPreferredSize(new Dimension(130, 144));
        me.lipidList.setBackground(new Color(255, 255, 204));
        me.lipidList.setFont(new Font("Courier New", 1, 14)); // NOI18N
        // The list shows listModel directly, so elements added in loadLipids appear without
        // further calls.
        me.lipidList.setModel(listModel);
        me.listScrollPane.setViewportView(me.lipidList);
        me.splitPane.setLeftComponent(me.listScrollPane);
        me.infoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        // Sideways scrolling is switched off for the information pane.
        me.infoScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        me.infoScrollPane.setPreferredSize(new Dimension(790, 55));
        // Non-editable from the start, so that setEditable never rebuilds the views of a page that
        // is still loading.
        me.infoEditor.setEditable(false);
        me.infoScrollPane.setViewportView(me.infoEditor);
        me.splitPane.setRightComponent(me.infoScrollPane);
        me.getContentPane().add(me.splitPane, BorderLayout.CENTER);

        // Sizes the frame from the preferred sizes set above, starting from 980 by 700.
        me.pack();
    }
}
