/*
 * Builds an advanced search window over a lipid database index: three keyword rows, each with a
 * field choice and an exclude flag, joined by two and/or choices, above a list of matches and an
 * HTML information pane. Every control's listener is an anonymous class that passes the frame to
 * one static handler, so the handlers share state only through the frame's fields. Submit runs the
 * search and fills resultsModel. Selecting an entry loads its page into infoPane, and Save and
 * Visualize act on the selected entry. Each handler takes the entry id as the first
 * space-separated word of the list line.
 */
package gui.gpslipid;

import gui.BrowserUtil;
import gui.GuiUtil;
import gui.dog2.DOGFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The package-private fields are the ones the static handlers read and write; the private ones are
 * used only while building the layout.
 */
public class LIPIDdbFrame2 extends JFrame
{
  /**
   * Model behind resultList; the submit handler refills it and the clear handler empties it, so
   * handlers change the list only through this model.
   */
  DefaultListModel resultsModel = new DefaultListModel();
  /**
   * Read by the search as the and/or choice after the first row: selected means and, unselected
   * means the "or" button of the same group is on.
   */
  JRadioButton firstAndButton;
  JRadioButton secondAndButton;
  private ButtonGroup firstOperatorGroup;
  private ButtonGroup secondOperatorGroup;
  private JButton clearButton;
  private JPanel mainPanel;
  private JButton exampleButton;
  /**
   * One exclude flag per keyword row, passed to the search as they stand.
   */
  JCheckBox firstExcludeBox;
  JCheckBox secondExcludeBox;
  JCheckBox thirdExcludeBox;
  /**
   * Keyword rows one to three; their trimmed text is what the search receives.
   */
  JTextField firstKeywordField;
  JTextField secondKeywordField;
  JTextField thirdKeywordField;
  private JPanel firstFieldPanel;
  private JPanel secondFieldPanel;
  private JPanel thirdFieldPanel;
  private JSplitPane splitPane;
  JList resultList;
  private JScrollPane resultScroll;
  private JPanel optionPanel;
  private JRadioButton firstOrButton;
  private JRadioButton secondOrButton;
  private JButton saveButton;
  private JPanel searchPanel;
  private JButton submitButton;
  /**
   * The selected text of each combo, not its index, tells the search which field the matching
   * keyword row targets.
   */
  JComboBox firstFieldCombo;
  JComboBox secondFieldCombo;
  JComboBox thirdFieldCombo;
  /**
   * Shows the welcome page after a clear, or the page of the selected entry; it is kept
   * non-editable, and hyperlink events fire only on a non-editable pane.
   */
  JEditorPane infoPane;
  private JScrollPane infoScroll;
  private JButton visualizeButton;

  /**
   * Creates every component first and only then configures and nests them, ending with pack.
   */
  public LIPIDdbFrame2()
  {
    // pack at the end sizes the window from this preferred size, so it opens at 980 by 700.
    setPreferredSize(new Dimension(980, 700));
    // Effectively final alias that the anonymous listeners below capture and hand to the static
    // handlers.
    LIPIDdbFrame2 frame = this;
    this.firstOperatorGroup = new ButtonGroup();
    frame.secondOperatorGroup = new ButtonGroup();
    frame.mainPanel = new JPanel();
    frame.searchPanel = new JPanel();
    frame.firstFieldPanel = new JPanel();
    frame.firstExcludeBox = new JCheckBox();
    frame.firstFieldCombo = new JComboBox();
    frame.firstKeywordField = new JTextField();
    frame.firstAndButton = new JRadioButton();
    frame.firstOrButton = new JRadioButton();
    frame.secondFieldPanel = new JPanel();
    frame.secondExcludeBox = new JCheckBox();
    frame.secondFieldCombo = new JComboBox();
    frame.secondKeywordField = new JTextField();
    frame.secondAndButton = new JRadioButton();
    frame.secondOrButton = new JRadioButton();
    frame.thirdFieldPanel = new JPanel();
    frame.thirdExcludeBox = new JCheckBox();
    frame.thirdFieldCombo = new JComboBox();
    frame.thirdKeywordField = new JTextField();
    frame.optionPanel = new JPanel();
    frame.exampleButton = new JButton();
    frame.clearButton = new JButton();
    frame.saveButton = new JButton();
    frame.visualizeButton = new JButton();
    frame.submitButton = new JButton();
    frame.splitPane = new JSplitPane();
    frame.resultScroll = new JScrollPane();
    frame.resultList = new JList();
    frame.infoScroll = new JScrollPane();
    frame.infoPane = new JEditorPane();

    // Closing this window releases only this frame and leaves the rest of the application running.
    frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    frame.setTitle("LipidDB - Advance Search");
    frame.setIconImage(GuiUtil.iconImage);

    // The search panel and the option panel sit side by side.
    frame.mainPanel.setLayout(new BoxLayout(frame.mainPanel, BoxLayout.LINE_AXIS));

    // The zeros select the default title justification and position; font style 1 is bold.
    frame.searchPanel.setBorder(BorderFactory.createTitledBorder(null, "Search", 0, 0, new Font("Arial", 1, 14)));
    frame.searchPanel.setMaximumSize(new Dimension(1500, 150));
    frame.searchPanel.setMinimumSize(new Dimension(400, 70));
    frame.searchPanel.setPreferredSize(new Dimension(400, 150));
    // Ten cells filled row by row in add order: first field row, its and/or pair, second field
    // row, its and/or pair, then the third field row.
    frame.searchPanel.setLayout(new GridLayout(5, 2, 2, 2));

    frame.firstFieldPanel.setLayout(new BoxLayout(frame.firstFieldPanel, BoxLayout.LINE_AXIS));

    frame.firstExcludeBox.setFont(new Font("Arial", 1, 12));
    frame.firstExcludeBox.setText("Exclude");
    // 0 is SwingConstants.CENTER.
    frame.firstExcludeBox.setHorizontalAlignment(0);
    frame.firstFieldPanel.add(frame.firstExcludeBox);

    // Entry order fixes the indexes the example handler selects; the same list is repeated for the
    // second and third combos, so a change must be made in all three.
    frame.firstFieldCombo.setModel(new DefaultComboBoxModel(new String[] { "Any Field", "LipidDB ID", "UniProt Accession", "Protein Name", "Protein Alias", "Gene Name", "Gene Alias", "Function", "Modification Type" }));
    frame.firstFieldPanel.add(frame.firstFieldCombo);

    frame.searchPanel.add(frame.firstFieldPanel);
    frame.firstKeywordField.setMinimumSize(new Dimension(80, 23));
    frame.firstKeywordField.setPreferredSize(new Dimension(200, 23));

    frame.searchPanel.add(frame.firstKeywordField);

    // The group makes and/or exclusive; with "and" selected here and by both reset handlers, one
    // button of the pair stays selected.
    frame.firstOperatorGroup.add(frame.firstAndButton);
    frame.firstAndButton.setFont(new Font("Arial", 1, 12));
    frame.firstAndButton.setSelected(true);
    frame.firstAndButton.setText("and");
    // 11 is SwingConstants.TRAILING, which pushes "and" toward its "or" partner in the next grid
    // cell.
    frame.firstAndButton.setHorizontalAlignment(11);
    frame.searchPanel.add(frame.firstAndButton);

    frame.firstOperatorGroup.add(frame.firstOrButton);
    frame.firstOrButton.setFont(new Font("Arial", 1, 12));
    frame.firstOrButton.setText("or");
    frame.searchPanel.add(frame.firstOrButton);

    frame.secondFieldPanel.setLayout(new BoxLayout(frame.secondFieldPanel, BoxLayout.LINE_AXIS));

    frame.secondExcludeBox.setFont(new Font("Arial", 1, 12));
    frame.secondExcludeBox.setText("Exclude");
    frame.secondExcludeBox.setHorizontalAlignment(0);
    frame.secondFieldPanel.add(frame.secondExcludeBox);

    frame.secondFieldCombo.setModel(new DefaultComboBoxModel(new String[] { "Any Field", "LipidDB ID", "UniProt Accession", "Protein Name", "Protein Alias", "Gene Name", "Gene Alias", "Function", "Modification Type" }));
    frame.secondFieldPanel.add(frame.secondFieldCombo);

    frame.searchPanel.add(frame.secondFieldPanel);
    frame.searchPanel.add(frame.secondKeywordField);

    frame.secondOperatorGroup.add(frame.secondAndButton);
    frame.secondAndButton.setFont(new Font("Arial", 1, 12));
    frame.secondAndButton.setSelected(true);
    frame.secondAndButton.setText("and");
    frame.secondAndButton.setHorizontalAlignment(11);
    frame.searchPanel.add(frame.secondAndButton);

    frame.secondOperatorGroup.add(frame.secondOrButton);
    frame.secondOrButton.setFont(new Font("Arial", 1, 12));
    frame.secondOrButton.setText("or");
    frame.searchPanel.add(frame.secondOrButton);

    frame.thirdFieldPanel.setLayout(new BoxLayout(frame.thirdFieldPanel, BoxLayout.LINE_AXIS));

    frame.thirdExcludeBox.setFont(new Font("Arial", 1, 12));
    frame.thirdExcludeBox.setText("Exclude");
    frame.thirdExcludeBox.setHorizontalAlignment(0);
    frame.thirdFieldPanel.add(frame.thirdExcludeBox);

    frame.thirdFieldCombo.setModel(new DefaultComboBoxModel(new String[] { "Any Field", "LipidDB ID", "UniProt Accession", "Protein Name", "Protein Alias", "Gene Name", "Gene Alias", "Function", "Modification Type" }));
    frame.thirdFieldPanel.add(frame.thirdFieldCombo);

    // The third row has no operator pair after it, so the ten grid cells are filled exactly.
    frame.searchPanel.add(frame.thirdFieldPanel);
    frame.searchPanel.add(frame.thirdKeywordField);

    frame.mainPanel.add(frame.searchPanel);

    frame.optionPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", 0, 0, new Font("Arial", 1, 14)));
    // The narrow preferred width leaves most of the row to the search panel, while the maximum
    // lets this panel widen up to 500.
    frame.optionPanel.setMaximumSize(new Dimension(500, 150));
    frame.optionPanel.setMinimumSize(new Dimension(150, 70));
    frame.optionPanel.setPreferredSize(new Dimension(150, 70));
    // The option buttons are stacked vertically.
    frame.optionPanel.setLayout(new BoxLayout(frame.optionPanel, BoxLayout.Y_AXIS));

    frame.exampleButton.setFont(new Font("Arial", 1, 12));
    frame.exampleButton.setText("Example");
    // Centred within the vertical BoxLayout; the 250 by 40 maximum lets each option button grow
    // with the panel.
    frame.exampleButton.setAlignmentX(0.5F);
    frame.exampleButton.setMaximumSize(new Dimension(250, 40));
    frame.exampleButton.setMinimumSize(new Dimension(80, 23));
    frame.exampleButton.setPreferredSize(new Dimension(100, 23));
    // Every option button follows this pattern: an anonymous listener forwards the event, together
    // with the captured frame, to a static handler.
    frame.exampleButton.addActionListener(new ActionListener()
    {
      @Override
      public final void actionPerformed(ActionEvent actionevent)
      {
        LIPIDdbFrame2.exampleButtonActionPerformed(frame, actionevent);
      }
    });
    frame.optionPanel.add(frame.exampleButton);

    frame.clearButton.setFont(new Font("Arial", 1, 12));
    frame.clearButton.setText("Clear");
    frame.clearButton.setAlignmentX(0.5F);
    frame.clearButton.setMaximumSize(new Dimension(250, 40));
    frame.clearButton.setMinimumSize(new Dimension(60, 23));
    frame.clearButton.setPreferredSize(new Dimension(80, 23));
    frame.clearButton.addActionListener(new ActionListener()
    {
      @Override
      public final void actionPerformed(ActionEvent actionevent)
      {
        LIPIDdbFrame2.clearButtonActionPerformed(frame, actionevent);
      }
    });
    frame.optionPanel.add(frame.clearButton);

    frame.saveButton.setFont(new Font("Arial", 1, 12));
    frame.saveButton.setText("Save");
    frame.saveButton.setAlignmentX(0.5F);
    frame.saveButton.setMaximumSize(new Dimension(250, 40));
    frame.saveButton.setMinimumSize(new Dimension(60, 23));
    frame.saveButton.setPreferredSize(new Dimension(80, 23));
    frame.saveButton.addActionListener(new ActionListener()
    {
      @Override
      public final void actionPerformed(ActionEvent actionevent)
      {
        LIPIDdbFrame2.saveButtonActionPerformed(frame, actionevent);
      }
    });
    frame.optionPanel.add(frame.saveButton);

    frame.visualizeButton.setFont(new Font("Arial", 1, 12));
    frame.visualizeButton.setText("Visualize");
    frame.visualizeButton.setAlignmentX(0.5F);
    frame.visualizeButton.setMaximumSize(new Dimension(250, 40));
    frame.visualizeButton.setMinimumSize(new Dimension(60, 23));
    frame.visualizeButton.setPreferredSize(new Dimension(80, 23));
    frame.visualizeButton.addActionListener(new ActionListener()
    {
      @Override
      public final void actionPerformed(ActionEvent actionevent)
      {
        LIPIDdbFrame2.visualizeButtonActionPerformed(frame, actionevent);
      }
    });
    frame.optionPanel.add(frame.visualizeButton);

    frame.submitButton.setFont(new Font("Arial", 1, 12));
    frame.submitButton.setText("Submit");
    frame.submitButton.setAlignmentX(0.5F);
    frame.submitButton.setMaximumSize(new Dimension(250, 40));
    frame.submitButton.setMinimumSize(new Dimension(60, 23));
    frame.submitButton.setPreferredSize(new Dimension(80, 23));
    frame.submitButton.addActionListener(new ActionListener()
    {
      @Override
      public final void actionPerformed(ActionEvent actionevent)
      {
        LIPIDdbFrame2.submitButtonActionPerformed(frame, actionevent);
      }
    });
    frame.optionPanel.add(frame.submitButton);

    frame.mainPanel.add(frame.optionPanel);

    // The content pane uses BorderLayout, so the form sits along the bottom edge and the split
    // pane added later takes the centre.
    frame.getContentPane().add(frame.mainPanel, "South");

    // A thin 4-pixel divider between the match list and the information pane.
    frame.splitPane.setDividerSize(4);
    // In a vertical split the "left" component is shown on top and the "right" component is shown
    // below it.
    frame.splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

    frame.resultScroll.setBorder(BorderFactory.createTitledBorder(null, "Matched List", 0, 0, new Font("Arial", 1, 14)));
    frame.resultScroll.setPreferredSize(new Dimension(130, 144));

    frame.resultList.setBackground(new Color(255, 255, 204));
    frame.resultList.setFont(new Font("Courier New", 1, 14));
    frame.resultList.setModel(this.resultsModel);

    // Fires on every selection change, including the one the submit handler makes when it selects
    // the first match.
    frame.resultList.addListSelectionListener(new ListSelectionListener()
    {
      @Override
      public final void valueChanged(ListSelectionEvent listselectionevent)
      {
        LIPIDdbFrame2.resultListValueChanged(frame, listselectionevent);
      }
    });
    frame.resultScroll.setViewportView(frame.resultList);

    frame.splitPane.setLeftComponent(frame.resultScroll);

    frame.infoScroll.setBorder(BorderFactory.createTitledBorder(null, "Information", 0, 0, new Font("Arial", 1, 14)));
    // Long lines in the information pane wrap instead of scrolling sideways.
    frame.infoScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    frame.infoScroll.setPreferredSize(new Dimension(790, 55));

    // Non-editable from the start, so that setEditable never rebuilds the views of a page that is
    // still loading.
    frame.infoPane.setEditable(false);
    frame.infoPane.addHyperlinkListener(new HyperlinkListener()
    {
      @Override
      public final void hyperlinkUpdate(HyperlinkEvent hyperlinkevent)
      {
        LIPIDdbFrame2.infoPaneHyperlinkUpdate(frame, hyperlinkevent);
      }
    });
    frame.infoScroll.setViewportView(frame.infoPane);

    frame.splitPane.setRightComponent(frame.infoScroll);

    frame.getContentPane().add(frame.splitPane, "Center");

    // Lays the frame out at its preferred size; nothing here makes it visible.
    frame.pack();
  }

  // Fills the form with a sample query.
  static void exampleButtonActionPerformed(LIPIDdbFrame2 frame, ActionEvent event)
  {
    // Indexes pick entries of the combo lists built in the constructor: 7 is Function, 8 is
    // Modification Type and 1 is LipidDB ID. It only fills the form; no search runs until Submit
    // is pressed.
    frame.firstKeywordField.setText("signal transduction");
    frame.secondKeywordField.setText("S-Palmitoylation");
    frame.thirdKeywordField.setText("9606");
    frame.firstFieldCombo.setSelectedIndex(7);
    frame.secondFieldCombo.setSelectedIndex(8);
    frame.thirdFieldCombo.setSelectedIndex(1);
    frame.firstExcludeBox.setSelected(false);
    frame.secondExcludeBox.setSelected(false);
    frame.thirdExcludeBox.setSelected(false);
    // Selecting "and" deselects "or" through the button group.
    frame.firstAndButton.setSelected(true);
    frame.secondAndButton.setSelected(true);
  }

  /**
   * Resets every control to the constructor's defaults, empties the results and reloads the
   * bundled welcome page. The page load comes last, so an IOException from it, which is only
   * logged, still leaves the form and list cleared.
   */
  static void clearButtonActionPerformed(LIPIDdbFrame2 frame, ActionEvent event)
  {
    try
    {
      frame.firstKeywordField.setText("");
      frame.secondKeywordField.setText("");
      frame.thirdKeywordField.setText("");
      frame.firstFieldCombo.setSelectedIndex(0);
      frame.secondFieldCombo.setSelectedIndex(0);
      frame.thirdFieldCombo.setSelectedIndex(0);
      frame.firstExcludeBox.setSelected(false);
      frame.secondExcludeBox.setSelected(false);
      frame.thirdExcludeBox.setSelected(false);
      frame.firstAndButton.setSelected(true);
      frame.secondAndButton.setSelected(true);
      // Any selection event this causes finds no selected value, so the selection handler leaves
      // the pane to the welcome page set next.
      frame.resultsModel.clear();
      // The leading slash makes the resource path absolute on the classpath rather than relative
      // to this class's package.
      frame.infoPane.setPage(LIPIDdbFrame2.class.getResource("/gui/welcome.html"));
      frame.infoPane.setEditable(false);
    } catch (IOException ex) {
      Logger.getLogger(LIPIDdbFrame2.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  static void saveButtonActionPerformed(LIPIDdbFrame2 frame, ActionEvent event)
  {
    // getSelectedValue returns null when nothing is selected, and then Save does nothing.
    String selectedValue = (String) frame.resultList.getSelectedValue();
    if (selectedValue != null)
    {
      // the first word of a list line identifies the entry
      String id = new StringTokenizer(selectedValue, " ").nextToken();
      // ResultExporter does all its work in the constructor: it asks for a target file, appends
      // .html when missing, asks before overwriting, and copies the entry's HTML from
      // LipidDataLoader. The object itself is not kept.
      new ResultExporter(id);
    }
  }

  static void visualizeButtonActionPerformed(LIPIDdbFrame2 frame, ActionEvent event)
  {
    String selectedValue = (String) frame.resultList.getSelectedValue();
    if (selectedValue != null)
    {
      // nextToken needs at least one non-space character in the selected line.
      String id = new StringTokenizer(selectedValue, " ").nextToken();
      // Builds a relative path from the upper-cased id: a line "ab12 text" gives "dog/AB12.xml".
      GuiUtil.show(new DOGFrame("dog/" + id.toUpperCase() + ".xml"));
    }
  }

  /**
   * Reads the whole form, runs the search and replaces the list with its matches.
   */
  static void submitButtonActionPerformed(LIPIDdbFrame2 frame, ActionEvent event)
  {
    // Trimmed, so a field of only spaces counts as empty in the check below.
    String firstKeyword = frame.firstKeywordField.getText().trim();
    String secondKeyword = frame.secondKeywordField.getText().trim();
    String thirdKeyword = frame.thirdKeywordField.getText().trim();
    String firstField = (String) frame.firstFieldCombo.getSelectedItem();
    String secondField = (String) frame.secondFieldCombo.getSelectedItem();
    String thirdField = (String) frame.thirdFieldCombo.getSelectedItem();
    boolean firstExclude = frame.firstExcludeBox.isSelected();
    boolean secondExclude = frame.secondExcludeBox.isSelected();
    boolean thirdExclude = frame.thirdExcludeBox.isSelected();
    // Only the "and" buttons are read; false means the "or" button of that pair is selected.
    boolean firstAnd = frame.firstAndButton.isSelected();
    boolean secondAnd = frame.secondAndButton.isSelected();
    // A row with an empty keyword is still passed on when another row has one; only all three
    // empty stops here, before any index is built.
    if (firstKeyword.isEmpty() && secondKeyword.isEmpty() && thirdKeyword.isEmpty())
    {
      JOptionPane.showMessageDialog(frame, "Please input the keywords.", "Warning", JOptionPane.WARNING_MESSAGE);
      return;
    }
    // A new LipidDbIndex is built for every search; it returns a raw list whose elements are cast
    // to String below.
    LinkedList list = new LipidDbIndex().advancedSearch(firstKeyword, secondKeyword, thirdKeyword, firstExclude, secondExclude, thirdExclude, firstField, secondField, thirdField, firstAnd, secondAnd);
    // The model is cleared only once matches exist, so a search with no results shows the warning
    // and keeps the previous list.
    if (list.size() > 0)
    {
      frame.resultsModel.clear();
      for (String entry : (LinkedList<String>) list)
      {
        frame.resultsModel.addElement(entry);
      }
      // Selecting the first match fires the selection listener, which loads that entry's page into
      // the information pane.
      frame.resultList.setSelectedIndex(0);
      return;
    }
    JOptionPane.showMessageDialog(frame, "Information unavailable.", "Warning", JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Loads the information page of the newly selected entry.
   */
  static void resultListValueChanged(LIPIDdbFrame2 frame, ListSelectionEvent event)
  {
    // Skips the intermediate events of a selection still being changed, such as a mouse drag, so
    // the page loads once per finished change.
    if (!event.getValueIsAdjusting())
    {
      String selectedValue = (String) frame.resultList.getSelectedValue();
      // Null when the selection is empty, for example after the model is cleared.
      if (selectedValue != null)
      {
        try
        {
          String id = new StringTokenizer(selectedValue, " ").nextToken();
          // buildHtmlUrl maps the id to the page URL; an IOException while loading it is only
          // logged, and the list and its selection stay as they are.
          frame.infoPane.setPage(LipidDataLoader.buildHtmlUrl(id));
          frame.infoPane.setEditable(false);
        } catch (IOException ex) {
          Logger.getLogger(LIPIDdbFrame2.class.getName()).log(Level.SEVERE, null, ex);
        }
      }
    }
  }

  /**
   * Only ACTIVATED events, fired on a click, open the link; the ENTERED and EXITED events from
   * hovering are ignored.
   */
  static void infoPaneHyperlinkUpdate(LIPIDdbFrame2 frame, HyperlinkEvent event)
  {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
    {
      // The link opens in an external browser instead of inside infoPane.
      BrowserUtil.openInBrowser(event.getURL().toString());
    }
  }
}
