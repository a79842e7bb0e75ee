/*
 * Builds and runs the main editor window: a canvas of proteins and their annotations (domains,
 * sites, notes, lines), a component list that mirrors them, a row of console buttons, a menu bar
 * and two popup menus. The frame edits the protein list held by the canvas. After each change to
 * proteins or annotations it repaints the canvas and rebuilds the list through refreshList, so
 * list rows always run protein, its annotations, next protein. findComponent, editSelected,
 * deleteActionPerformed and the list mouse handler map a row index back to a protein or annotation
 * by counting in that same order. Projects load from and save to XML through XmlDocumentParser and
 * DiagramModel, by file chooser, by drag and drop, or from a command-line path. The static handler
 * methods at the end take the frame and an event and carry out each menu, button and mouse action.
 */
package gui.dog2;

import com.install4j.api.launcher.ApplicationLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import gui.ProductsDialog;
import gui.AcknowledgementDialog;
import gui.CitationDialog;
import gui.ContactDialog;
import gui.ExtensionFileFilter;
import gui.GuiUtil;

/**
 *
 * The entry of the DOG software.
 *
 * <p>All the GUI components and actions are initialized here.</p>
 *
 */
public class DOGFrame extends JFrame implements DropTargetListener {

    /**
     * Prefix of every window title; loadProject, newProtein and saveProjectAs append " - " and a
     * project name or path to it.
     */
    private String title = " DOG 2.0";
    /**
     * Path of the file the project was loaded from or last saved to. Empty means no file yet, and
     * then saveProject falls through to saveProjectAs; newProtein resets it to empty.
     */
    private String projectPath = "";

    /**
     * Holds the protein list that every action here reads and changes. It is package-private so
     * the static handlers can reach it through the frame.
     */
    DiagramRenderer canvas = new DiagramRenderer();
    /**
     * Backing model of componentList. Only refreshList fills it; the new-project paths also clear
     * it. Each element is an HTML string, one per protein and one per annotation.
     */
    DefaultListModel listModel = new DefaultListModel();
    private JMenuItem aboutItem;
    private JMenuItem acknowledgementItem;
    private JMenuItem addDomainMenuItem;
    private JMenuItem addLineMenuItem;
    private JMenu addMenu;
    private JMenuItem addNoteMenuItem;
    private JMenuItem addProteinMenuItem;
    private JMenuItem addSiteMenuItem;
    private JMenuItem batchExportItem;
    private JMenuItem editCanvasSizeItem;
    /**
     * Scroll pane around the canvas. Zoom, load and fit-width read its width to decide whether to
     * move the view, and updateCanvasBorder retitles it.
     */
    JScrollPane canvasScrollPane;
    private JMenuItem popupCanvasSizeItem;
    private JMenuItem citationItem;
    private JScrollPane componentListScrollPane;
    private JPanel consolePanel;
    private JMenuItem contactItem;
    private JMenuItem popupDeleteItem;
    private JMenuItem treeDeleteItem;
    private JMenuItem demoItem;
    private JButton domainButton;
    private JMenuItem editAddDomainItem;
    private JMenuItem popupDuplicateItem;
    private JMenuItem treeDuplicateItem;
    private JMenuItem popupEditItem;
    private JMenu editMenu;
    private JMenuItem treeEditItem;
    private JMenuItem exitItem;
    private JMenuItem popupExportImageItem;
    private JMenuItem exportImageItem;
    private JMenu fileMenu;
    private JMenuItem popupFitWidthItem;
    private JMenuItem imageFormatItem;
    private JMenu helpMenu;
    private JSeparator popupSeparator;
    private JPopupMenu.Separator popupTopSeparator;
    private JPopupMenu.Separator editMenuSeparator;
    private JButton lineButton;
    private JMenuItem editAddLineItem;
    /**
     * List whose selected index is the row the edit, duplicate, delete and move actions work on.
     * Row order is fixed by refreshList.
     */
    JList componentList;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JMenuItem moveDownItem;
    /**
     * Move submenu of the list popup. componentListMousePressed enables it only when an annotation
     * row is selected.
     */
    JMenu moveMenu;
    private JMenuItem moveUpItem;
    private JMenuItem newProjectItem;
    private JButton noteButton;
    private JMenuItem editAddNoteItem;
    private JMenuItem openProjectItem;
    /**
     * Popup shown on right-click over the canvas, and only when at least one protein exists.
     */
    JPopupMenu popupMenu;
    /**
     * Popup shown on right-click in the component list, with edit, duplicate, move and delete.
     */
    JPopupMenu treePopupMenu;
    private JButton proteinButton;
    private JMenuItem editAddProteinItem;
    private JMenuItem saveAsItem;
    private JMenuItem saveItem;
    private JMenuItem popupSaveProjectItem;
    private JButton siteButton;
    private JMenuItem editAddSiteItem;
    private JMenu toolsMenu;
    private JMenuItem checkUpdateItem;
    private JMenuItem zoomInItem;
    private JMenuItem zoomOutItem;

    /**
     * Default constructor.
     */
    public DOGFrame() {
        // The preferred size has to be set before initComponents, because pack() at its end sizes
        // the window from it.
        setPreferredSize(new Dimension(980, 700));
        initComponents();
        // Called only after initComponents, since canvasScrollPane is created there; calling it
        // earlier would hit a null field. Replaces the plain "Canvas" title with one that shows
        // the current size.
        updateCanvasBorder();
        // Registers this frame as its own drop listener, so files dropped anywhere on the window
        // reach drop().
        new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }

    /**
     * Constructor of an extra window with a project loaded.
     *
     * @param path XML file path.
     */
    public DOGFrame(String path) {
        // The default constructor builds the whole window first, so loading below can use the
        // canvas, list and scroll pane.
        this();
        projectPath = path;

        // Parses the XML at the given path. A null model or one with no proteins makes loadProject
        // return false, and then the frame stays empty apart from projectPath.
        XmlDocumentParser parser = new XmlDocumentParser(path);
        DiagramModel model = parser.load();

        // The path doubles as the title suffix. This sets the canvas dimensions and proteins,
        // scrolls the view and fills the list.
        loadProject(model, path);
        updateCanvasBorder();
        // As after Open Project, the first protein is selected, so the Add dialogs have one.
        if (canvas.getProteins().size() > 0) {
            try {
                canvas.setSelectedProtein(0);
                Protein firstProtein = (Protein) canvas.getProteins().getFirst();
                PreviewPanel.protein = (Protein) firstProtein.clone();
                canvas.setSelectedY(firstProtein.getVertical());
                componentList.setSelectedIndex(0);
            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Shows the model in this frame under the given name. A null model, or one with no proteins,
     * leaves the frame as it was and gives false.
     */
    private boolean loadProject(DiagramModel model, String name) {

        // Both checks come before any change to the title or canvas, so a rejected file leaves the
        // current project fully in place.
        if (model == null) {
            return false;
        }

        LinkedList list = model.getItems();
        if (list.size() == 0) {
            return false;
        }

        setTitle(title + " - " + name);

        // Dimensions and ratio are applied before the proteins are set, so the repaint below draws
        // them at the loaded size.
        canvas.setDimensions(model.getWidth(),
                model.getHeight(),
                model.getRatio());

        canvas.setProteins(model.getItems());
        canvas.repaint();

        // When the canvas is wider than its scroll pane, the view jumps to a quarter of the canvas
        // size. For a 2000×1400 canvas the view starts at (500, 350).
        if (canvas.getWidth() > canvasScrollPane.getWidth()) {
            Point p = new Point(canvas.getWidth() / 4, canvas.getHeight() / 4);
            canvasScrollPane.getViewport().setViewPosition(p);
        }

        // Rebuilds the list rows from the proteins just set, so row indexes match the new project.
        refreshList();
        return true;
    }

    /**
     * Refreshes the component list.
     */
    final void refreshList() {

        // The list is rebuilt from nothing each time, so its row order always matches the protein
        // list at the moment of the call.
        listModel.clear();
        LinkedList list = canvas.getProteins();

        // One row per protein, followed by one row per annotation of that protein. This is the
        // layout the row-counting methods depend on.
        for (Object o : list) {
            Protein p = (Protein) o;

            Color c = p.getColor();
            String crgb = "rgb(" + c.getRed() + "," + c.getGreen()
                    + "," + c.getBlue() + ")";

            // StringTokenizer splits at any single '#', '&' or '%' character. The first token is
            // the name and the second is skipped, so a descriptor with tokens name, x, info shows
            // as "name;info". Fewer than three tokens throw NoSuchElementException.
            StringTokenizer st = new StringTokenizer(p.getDescriptor(), "#&%");
            String name = st.nextToken();
            st.nextToken();
            String info = name + ";" + st.nextToken();

            // The row is HTML, so JList renders it in the protein's color, with the component type
            // and the info in parentheses.
            String text = "<html><font color=rgb(" + crgb + ")>"
                    + ComponentType.Protein
                    + " (" + info + ")<font></html>";
            listModel.addElement(text);

            // Annotation rows begin with ">>> ". componentListMousePressed looks for that marker
            // to tell annotation rows from protein rows.
            LinkedList annotationList = p.getComponents();
            for (Object object : annotationList) {
                Annotation a = (Annotation) object;

                Color ac = a.getColor();
                String acrgb = "rgb(" + ac.getRed() + "," + ac.getGreen()
                        + "," + ac.getBlue() + ")";

                String details = "";
                // String.split takes "#&%" as one regular expression, so labels are cut only at
                // the whole three-character sequence, unlike the tokenizer above. Which field is
                // shown depends on the annotation type.
                String[] strings = a.getLabel().split("#&%");

                if (a.getType() == ComponentType.Protein) {
                    String id = strings[0];
                    String site = strings[1];
                    details = id + ";" + site;
                } else if (a.getType() == ComponentType.Domain) {
                    // Domains show start, end and the third label field. For start 40, end 120 and
                    // a third field of "Kinase" the row reads "Domain (40;120;Kinase)".
                    String domain = strings[2];
                    details = a.getStart() + ";" + a.getEnd() + ";" + domain;
                } else if (a.getType() == ComponentType.Site) {
                    String positions = strings[0];
                    String site = strings[1];
                    details = positions + ";" + site;
                } else if (a.getType() == ComponentType.Note) {
                    details = strings[0];
                } else if (a.getType() == ComponentType.Line) {
                    // The parentheses around details complete the two point pairs. Start 10, end
                    // 20, inner start 30 and inner end 40 give "Line (10,20) - (30,40)".
                    details = a.getStart() + "," + a.getEnd()
                            + ") - (" + a.getInnerStart() + "," + a.getInnerEnd();
                }

                String annotationText = "<html><font color=rgb(" + acrgb + ")>"
                        + ">>> " + a.getType()
                        + " (" + details + ")"
                        + "<font></html>";
                listModel.addElement(annotationText);
            }
        }
    }

    /**
     * Adds a component to the selected protein.
     *
     * @param dialog Dialog that creates the component
     */
    private void addComponent(BaseDialog dialog) {

        // The protein is read before the dialog opens, and the new annotation goes to it. Callers
        // first make sure at least one protein exists.
        Protein p = canvas.getSelectedProtein();

        // A null result means the dialog was cancelled, and then nothing changes.
        GuiUtil.show(dialog);
        if (dialog.getResult() != null) {

            Annotation a = dialog.getResult();

            // Sites get their start derived from the positions typed in the label's first field, a
            // ';'-separated list.
            if (a.getType() == ComponentType.Site) {
                String info = a.getLabel();

                // The tokenizer cuts at any of '#', '&' or '%', so the first token is the text
                // before the first such character.
                StringTokenizer stz = new StringTokenizer(info, "#&%");
                String site = stz.nextToken();

                StringTokenizer st = new StringTokenizer(site, ";");
                int num = st.countTokens();

                // A single position is used as the start directly: "15" gives start 15.
                if (num == 1) {
                    int s = Integer.parseInt(st.nextToken());
                    a.setStart(s);
                } else if (num == 2) {
                    // Two positions are sorted and their integer midpoint becomes the start:
                    // "30;10" sorts to [10, 30], giving start 20.
                    LinkedList list = new LinkedList();
                    for (int i = 0; i < num; i++) {
                        int s = Integer.parseInt(st.nextToken());
                        list.add(s);
                    }
                    Collections.sort(list);

                    int s1 = Integer.parseInt(String.valueOf(list.getFirst()));
                    int s2 = Integer.parseInt(String.valueOf(list.getLast()));
                    // Integer division rounds down, so 10 and 25 give 17.
                    int middle = (s1 + s2) / 2;

                    a.setStart(middle);
                } else {
                    // Three or more positions use only the smallest and largest: "10;40;20" sorts
                    // to [10, 20, 40], giving (10 + 40) / 2 = 25.
                    LinkedList list = new LinkedList();
                    for (int i = 0; i < num; i++) {
                        int s = Integer.parseInt(st.nextToken());
                        list.add(s);
                    }
                    Collections.sort(list);

                    int s1 = Integer.parseInt(String.valueOf(list.getFirst()));
                    int s2 = Integer.parseInt(String.valueOf(list.getLast()));
                    int middle = (s1 + s2) / 2;

                    a.setStart(middle);
                }

            } else if (a.getType() == ComponentType.Note) {
                // Notes start at half the protein's end, so a protein ending at 500 gets a note at
                // 250.
                a.setStart(p.getEnd() / 2);
            }

            // The annotation goes to the end of the protein's list, so its row appears last under
            // that protein after refreshList.
            p.getComponents().add(a);

            canvas.repaint();
            refreshList();
        }
    }

    /**
     * Finds a component based on it's row index in the list .
     *
     * @param row Row index
     * @return Protein object containing the component
     */
    private Protein findComponent(int row) {

        // n walks the rows in refreshList order: the protein row, then one row per annotation. For
        // protein A with two annotations and B with one, rows 0–4 are A, A.0, A.1, B, B.0.
        int n = 0;
        Protein selectedProtein = null;

        LinkedList proteinList = canvas.getProteins();
        // Precondition: at least one protein. getFirst throws NoSuchElementException on an empty
        // list.
        Protein firstProtein = (Protein) proteinList.getFirst();

        selected:
        for (int i = 0; i < proteinList.size(); i++) {
            Protein p = (Protein) proteinList.get(i);

            // Side effect: the found protein's selected index is set to -1 for its own row or to
            // the annotation's index. Duplicate and move read this afterwards through
            // getSelectedIndex.
            if (row == n) {
                p.setSelectedIndex(-1);//A protein has been selected
                selectedProtein = p;
                break selected;
            } else {
                boolean con = false;

                // Tracing row 4 in the A/B example: A's row 0 and annotation rows 1 and 2 do not
                // match, so n reaches 3. B's row 3 does not match, and B's annotation 0 matches at
                // n = 4, so B is returned with index 0.
                n++;
                LinkedList annotations = p.getComponents();
                find:
                for (int j = 0; j < annotations.size(); j++) {

                    if (row == n) {
                        p.setSelectedIndex(j);//An annotation of the protein has been selected
                        con = true;
                        selectedProtein = p;
                        break find;
                    }
                    n++;
                }
                // The flag carries the inner match out, because the labeled break of the inner
                // loop only leaves that loop.
                if (con) {
                    break selected;
                }
            }
        }

        // A row past the last one falls back to the first protein, without changing that protein's
        // selected index.
        if (selectedProtein == null) {
            selectedProtein = firstProtein;
        }

        return selectedProtein;
    }

    /**
     * Edits or replaces the selected component in the list.
     */
    final void editSelected() {

        // The walk uses the same row counting as findComponent but opens the right dialog instead
        // of only marking the selection.
        int row = componentList.getSelectedIndex();
        LinkedList proteinList = canvas.getProteins();
        int n = 0;

        select:
        for (Object object : proteinList) {
            Protein p = (Protein) object;

            // Once the count has passed the selected row there is nothing left to find, so the
            // walk stops.
            if (n > row) {
                break select;
            } else if (row == n) {
                n++;
                // The protein's fields are copied from the dialog's result into the existing
                // object, so the list keeps the same Protein instance and its annotations.
                PropertiesDialog dialog = new PropertiesDialog(this,
                        "Edit Protein",
                        true);
                dialog.setConfig(p);

                GuiUtil.show(dialog);
                if (dialog.getResult() != null) {
                    p.setVertical(dialog.getResult().getVertical());
                    p.setHorizontal(dialog.getResult().getHorizontal());
                    p.setLocked(dialog.getResult().getLocked());
                    p.setDescriptor(dialog.getResult().getDescriptor());
                    p.setColor(dialog.getResult().getColor());
                    p.setEnd(dialog.getResult().getEnd());
                    p.setHitBox(dialog.getResult().getHitBox());

                    canvas.repaint();
                    refreshList();
                }
                break select;
            } else {

                // n already stands past the protein row here, so the first annotation is compared
                // against the row right after it.
                n++;
                LinkedList annotations = p.getComponents();

                find:
                for (int j = 0; j < annotations.size(); j++) {
                    Annotation a = (Annotation) annotations.get(j);

                    if (row == n) {
                        n++;

                        // Each annotation type gets its own dialog, loaded with the annotation
                        // through setResult.
                        BaseDialog dialog = null;

                        if (a.getType() == ComponentType.Domain) {
                            dialog = new DomainDialog(this, " Edit Domain", true);
                        } else if (a.getType() == ComponentType.Site) {
                            dialog = new SiteDialog(this, " Edit Site", true);
                        } else if (a.getType() == ComponentType.Note) {
                            dialog = new NoteDialog(this, " Edit Note", true);
                        } else if (a.getType() == ComponentType.Line) {
                            dialog = new LineDialog(this, " Edit Line", true);
                        }

                        dialog.setResult(a);

                        GuiUtil.show(dialog);
                        // Unlike proteins, an edited annotation replaces the old object at the
                        // same index, so its place in the list and on the canvas does not change.
                        if (dialog.getResult() != null) {
                            a = dialog.getResult();
                            p.getComponents().set(j, a);
                            canvas.repaint();
                            refreshList();
                        }
                        break select;
                    } else if (n > row) {
                        break select;
                    }
                    n++;
                }
            }
        }
    }

    /**
     * Selects a component at the given location.
     *
     * @param x Horizontal coordinate
     * @param y Vertical coordinate
     */
    private void selectAt(int x, int y) {

        // row counts list rows up to the hit, in the refreshList layout, so the clicked item can
        // be selected in componentList.
        int row = 0;
        LinkedList list = canvas.getProteins();

        try {
            roll:
            for (int i = 0; i < list.size(); i++) {

                Protein p = (Protein) list.get(i);
                boolean contain = false;
                boolean annotationHit = false;

                // A hit on the protein's own box is only remembered here. A hit on one of its
                // annotations below wins over it.
                if (p.getHitBox().contains(x, y)) {
                    contain = true;
                }

                int position = 0;
                LinkedList annotations = p.getComponents();

                roll2:
                for (int j = 0; j < annotations.size(); j++) {
                    Annotation annotation = (Annotation) annotations.get(j);
                    HitBox box = annotation.getHitBox();
                    HitBox expandedBox = null;

                    // Line hit boxes are widened by expandLine before testing, so thin lines can
                    // still be clicked.
                    if (annotation.getType() == ComponentType.Line) {
                        expandedBox = expandLine(annotation);
                        refreshList();
                    }

                    // Other types, or a line whose widened box is null, are tested with their own
                    // hit box.
                    if (expandedBox == null) {
                        expandedBox = box;
                    }

                    // The first annotation in list order whose box holds the point is taken.
                    if (expandedBox.contains(x, y)) {
                        position = j;
                        annotationHit = true;
                        contain = true;
                        break roll2;
                    }
                }

                // For an annotation hit, the row is the protein's row plus one plus the
                // annotation's index. With A holding two annotations, a hit on B's annotation 0
                // gives 3 + 1 + 0 = 4.
                if (annotationHit) {
                    row = row + 1 + position;
                    //Describe the selected protein in the canvas
                    canvas.setSelectedProtein(i);
                    canvas.setSelectedY(p.getVertical());
                    // PreviewPanel.protein receives a clone of the selected protein, not the protein
                    // itself.
                    PreviewPanel.protein = (Protein) p.clone();
                    //Select the corresponding row in the list
                    componentList.setSelectedIndex(row);
                    // getCellBounds is in list coordinates, while the viewport's
                    // scrollRectToVisible takes view-relative ones. Subtracting the view origin
                    // converts one to the other before scrolling the row into view.
                    JViewport viewport = componentListScrollPane.getViewport();
                    Rectangle rect = componentList.getCellBounds(row, row);
                    Rectangle view = viewport.getViewRect();
                    rect.setLocation(rect.x - view.x, rect.y - view.y);
                    viewport.scrollRectToVisible(rect);
                    break roll;
                } else if (contain) {
                    // A protein hit selects the protein's own row, row - 1 after this increment.
                    // For B above that is row 3.
                    row = row + 1;
                    //Describe the selected protein in the canvas
                    canvas.setSelectedProtein(i);
                    canvas.setSelectedY(p.getVertical());
                    PreviewPanel.protein = (Protein) p.clone();
                    //Select the corresponding row in the list
                    componentList.setSelectedIndex(row - 1);
                    JViewport viewport = componentListScrollPane.getViewport();
                    Rectangle rect = componentList.getCellBounds(row - 1, row - 1);
                    Rectangle view = viewport.getViewRect();
                    rect.setLocation(rect.x - view.x, rect.y - view.y);
                    viewport.scrollRectToVisible(rect);
                    break roll;
                }

                // Nothing hit in this protein, so its own row and all its annotation rows are
                // skipped before the next protein.
                row = row + 1 + annotations.size();
            }
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Expands a hit box of a line to prevent it becoming unclickable.
     *
     * @param a Annotation of a line
     * @return Expanded hit box
     */
    private static HitBox expandLine(Annotation a) {

        // The widened box starts as an unchanged copy. A line is widened across only one axis, the
        // first of the two tests below that holds.
        HitBox box = a.getHitBox();
        HitBox newBox = new HitBox(box.getMinX(), box.getMinY(), box.getMaxX(), box.getMaxY());

        // A line less than 30 units tall gets 15 more on each side vertically. Box y 100..110
        // becomes 85..125.
        if (Math.abs(box.getMinY() - box.getMaxY()) < 30) {
            // The y values may be stored in reverse. With minY 110 and maxY 100 the box becomes
            // 125..85, so it still grows outward.
            if (box.getMinY() > box.getMaxY()) {
                newBox = new HitBox(box.getMinX(),
                        box.getMinY() + 15,
                        box.getMaxX(),
                        box.getMaxY() - 15);
            } else {
                newBox = new HitBox(box.getMinX(),
                        box.getMinY() - 15,
                        box.getMaxX(),
                        box.getMaxY() + 15);
            }
        } else if (Math.abs(box.getMinX() - box.getMaxX()) < 30) {
            // Otherwise, a line less than 30 units wide gets 15 more on each side horizontally,
            // again keeping the stored order of the x values.
            if (box.getMinX() > box.getMaxX()) {
                newBox = new HitBox(box.getMinX() + 15,
                        box.getMinY(),
                        box.getMaxX() - 15,
                        box.getMaxY());
            } else {
                newBox = new HitBox(box.getMinX() - 15,
                        box.getMinY(),
                        box.getMaxX() + 15,
                        box.getMaxY());
            }
        }

        // Lines at least 30 units in both directions come back as a plain copy of their box.
        return newBox;
    }

    /**
     * Double checks when a user wants to close the window.
     */
    final void confirmExit() {

        GuiUtil.beforeExit();
        // An empty project closes at once. Otherwise Yes saves then closes, No closes without
        // saving, and Cancel or closing the dialog keeps the window open.
        if (canvas.getProteins().size() > 0) {

            int n = JOptionPane.showConfirmDialog(this,
                    "Do you want to save the current project?",
                    "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            if (n == JOptionPane.YES_OPTION) {
                saveProject();
                dispose();
            } else if (n == JOptionPane.NO_OPTION) {
                dispose();
            }
        } else {
            dispose();
        }
    }

    /**
     * New Protein.
     */
    final void newProtein() {
        // Starts a fresh project from one protein. Callers clear the canvas and list first when
        // they start a new project.
        PropertiesDialog dialog = new PropertiesDialog(this,
                " New Protein",
                true);
        GuiUtil.show(dialog);

        if (dialog.getResult() != null) {

            // Clearing the path makes the next Save ask for a file through saveProjectAs.
            projectPath = "";
            setTitle(title + " - New Project");

            Protein p = dialog.getResult();
            canvas.getProteins().add(p);
            // Index 0 matches the first protein. The new-project callers leave the list empty
            // before this call, so the new protein is the only one.
            canvas.setSelectedProtein(0);
            canvas.setSelectedY(p.getVertical());
            canvas.repaint();

            refreshList();
            updateCanvasBorder();
        }
    }

    /**
     * Opens a project.
     */
    final void openProject() {
        // The chooser opens where the last project was opened or saved, and offers only the XML
        // filter.
        JFileChooser fc = new JFileChooser(GuiUtil.lastPath);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExtensionFileFilter("XML",
                "DOG Project (*.XML)"));

        int result = fc.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                String path = fc.getSelectedFile().getPath();
                XmlDocumentParser parser = new XmlDocumentParser(path);
                DiagramModel model = parser.load();

                // After loading, the first protein is selected on the canvas, in the list and in
                // PreviewPanel.protein. A rejected file leaves the project and its path as they were.
                if (loadProject(model, path)) {
                    projectPath = path;
                    canvas.setSelectedProtein(0);
                    Protein firstProtein = (Protein) canvas.getProteins().getFirst();
                    PreviewPanel.protein = (Protein) firstProtein.clone();
                    canvas.setSelectedY(firstProtein.getVertical());
                    componentList.setSelectedIndex(0);

                    GuiUtil.lastPath = projectPath;
                    updateCanvasBorder();
                }

            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Starts a new project.
     */
    final void startProject(DiagramModel model, boolean previewMode) {

        // Shows a model built elsewhere under the name "New Project", and selects its first
        // protein on the canvas, in PreviewPanel.protein and in the list. The model must hold at
        // least one protein, or getFirst throws.
        try {
            // Preview mode is set before loading, so the first repaint inside loadProject already
            // uses it.
            canvas.setPreviewMode(previewMode);
            loadProject(model, "New Project");
            updateCanvasBorder();
            // The view is reset after loading, so a zoom or scroll left from an earlier project
            // does not carry over.
            canvas.resetView();
            canvas.setSelectedProtein(0);

            Protein firstProtein = (Protein) canvas.getProteins().getFirst();
            PreviewPanel.protein = (Protein) firstProtein.clone();
            canvas.setSelectedY(firstProtein.getVertical());
            componentList.setSelectedIndex(0);
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Updates a GUI component part of the window to set the new canvas size.
     */
    final void updateCanvasBorder() {
        // The title shows the canvas's current pixel size with a multiplication sign, such as
        // "Canvas : 800×600". It is called after every size or zoom change.
        String borderTitle = "Canvas : "
                + canvas.getWidth()
                + "\u00D7"
                + canvas.getHeight();

        canvasScrollPane.setBorder(BorderFactory.createTitledBorder(null,
                borderTitle,
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 14)));
    }

    /**
     * Saves the project to a new file.
     */
    final void saveProjectAs() {
        // The chooser starts from the last used path and offers only the XML filter.
        JFileChooser fc = new JFileChooser(GuiUtil.lastPath);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExtensionFileFilter("XML",
                "DOG Project (*.XML)"));

        int result = fc.showSaveDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            // The chosen path becomes the project path at once, before the overwrite question and
            // before any save succeeds.
            projectPath = fc.getSelectedFile().getPath();
            // The check ignores case, so "a.XML" keeps its name while "a" becomes "a.xml".
            if (!projectPath.toLowerCase().endsWith(".xml")) {
                projectPath = projectPath + ".xml";
            }

            File f = new File(projectPath);

            // answer stays 0 for a new file. 0 is both OK_OPTION and YES_OPTION, so a new file
            // or a Yes to overwrite both go on to save, and No stops here.
            int answer = 0;
            // A new file is created empty first, so canWrite below can be checked on a real file.
            // A creation error is only logged.
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException ex) {
                    Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                answer = JOptionPane.showConfirmDialog(this,
                        "Project file already exists.Would you like to overwrite it?",
                        "Warning",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null);
            }

            // Cancelling the overwrite dialog or closing it gives a value other than 0, so nothing
            // is written.
            if (answer == JOptionPane.OK_OPTION) {
                // canWrite is false for a file that cannot be written. The message given then asks
                // the user to close the file in other software.
                if (f.canWrite()) {

                    // The saved model holds the canvas width, height and scale and the live
                    // protein list.
                    DiagramModel model = new DiagramModel(canvas.getWidth(),
                            canvas.getHeight(),
                            canvas.getScale(),
                            canvas.getProteins());
                    XmlDocumentParser parser = new XmlDocumentParser(projectPath);
                    // On a failed write only an error is shown; the title and the last path are
                    // left unchanged.
                    if (!parser.save(model)) {
                        JOptionPane.showMessageDialog(this, projectPath + " could not be saved.", "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    // Title and last path are updated only after a successful write.
                    setTitle(title + " - " + projectPath);
                    GuiUtil.lastPath = projectPath;

                    JOptionPane.showMessageDialog(this,
                            "Project saved to  " + projectPath + "  successfully .");
                } else {
                    JOptionPane.showMessageDialog(this,
                            projectPath + " is currently being used by other software,"
                            + "please close it and try again.",
                            "Warning",
                            JOptionPane.WARNING_MESSAGE);
                }
            }
        }
    }

    /**
     * Saves the project.
     */
    final void saveProject() {

        try {
            // An empty project is never written.
            LinkedList list = canvas.getProteins();
            if (list.size() <= 0) {
                return;
            }

            // With a known path the project is written there without asking. Without one, Save
            // behaves as Save As.
            if (!projectPath.equals("")) {
                DiagramModel model = new DiagramModel(canvas.getWidth(),
                        canvas.getHeight(),
                        canvas.getScale(),
                        canvas.getProteins());
                XmlDocumentParser parser = new XmlDocumentParser(projectPath);
                if (!parser.save(model)) {
                    JOptionPane.showMessageDialog(this, projectPath + " could not be saved.", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                GuiUtil.lastPath = projectPath;

                JOptionPane.showMessageDialog(null, "Project saved successfully .");
            } else {
                saveProjectAs();
            }
        } catch (HeadlessException ex) {
        }
    }

    /*
     * Builds the popup menus, the canvas, the console buttons,
     * the component list and the menu bar.
     */
    private void initComponents() {

        // Creates every widget before configuring any, so listeners and menus can refer to each
        // other in any order below.
        popupMenu = new JPopupMenu();
        popupEditItem = new JMenuItem();
        addMenu = new JMenu();
        addProteinMenuItem = new JMenuItem();
        addDomainMenuItem = new JMenuItem();
        addSiteMenuItem = new JMenuItem();
        addNoteMenuItem = new JMenuItem();
        addLineMenuItem = new JMenuItem();
        popupDuplicateItem = new JMenuItem();
        popupDeleteItem = new JMenuItem();
        popupTopSeparator = new JPopupMenu.Separator();
        popupCanvasSizeItem = new JMenuItem();
        zoomInItem = new JMenuItem();
        zoomOutItem = new JMenuItem();
        popupFitWidthItem = new JMenuItem();
        popupSeparator = new JSeparator();
        popupSaveProjectItem = new JMenuItem();
        popupExportImageItem = new JMenuItem();
        treePopupMenu = new JPopupMenu();
        treeEditItem = new JMenuItem();
        treeDuplicateItem = new JMenuItem();
        moveMenu = new JMenu();
        moveUpItem = new JMenuItem();
        moveDownItem = new JMenuItem();
        treeDeleteItem = new JMenuItem();
        mainPanel = new JPanel();
        canvasScrollPane = new JScrollPane();
        consolePanel = new JPanel();
        proteinButton = new JButton();
        domainButton = new JButton();
        siteButton = new JButton();
        noteButton = new JButton();
        lineButton = new JButton();
        componentListScrollPane = new JScrollPane();
        componentList = new JList();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        newProjectItem = new JMenuItem();
        openProjectItem = new JMenuItem();
        saveItem = new JMenuItem();
        saveAsItem = new JMenuItem();
        exportImageItem = new JMenuItem();
        exitItem = new JMenuItem();
        editMenu = new JMenu();
        editAddProteinItem = new JMenuItem();
        editAddDomainItem = new JMenuItem();
        editAddSiteItem = new JMenuItem();
        editAddNoteItem = new JMenuItem();
        editAddLineItem = new JMenuItem();
        editMenuSeparator = new JPopupMenu.Separator();
        editCanvasSizeItem = new JMenuItem();
        toolsMenu = new JMenu();
        demoItem = new JMenuItem();
        batchExportItem = new JMenuItem();
        imageFormatItem = new JMenuItem();
        helpMenu = new JMenu();
        acknowledgementItem = new JMenuItem();
        citationItem = new JMenuItem();
        contactItem = new JMenuItem();
        checkUpdateItem = new JMenuItem();
        aboutItem = new JMenuItem();

        // The canvas popup's Edit works on the list selection. Canvas presses run selectAt before
        // the popup opens, so a right-click first selects the item under the cursor.
        popupEditItem.setText("Edit");
        popupEditItem.addActionListener(new DOGFramePopupEditListener(this));
        popupMenu.add(popupEditItem);

        addMenu.setText("Add");

        addProteinMenuItem.setText("Protein");
        addProteinMenuItem.addActionListener(new DOGFrameNewProteinListener(this));
        addMenu.add(addProteinMenuItem);

        addDomainMenuItem.setText("Domain");
        addDomainMenuItem.addActionListener(new DOGFrameAddDomainListener(this));
        addMenu.add(addDomainMenuItem);

        addSiteMenuItem.setText("Site");
        addSiteMenuItem.addActionListener(new DOGFrameAddSiteListener(this));
        addMenu.add(addSiteMenuItem);

        addNoteMenuItem.setText("Note");
        addNoteMenuItem.addActionListener(new DOGFrameAddNoteListener(this));
        addMenu.add(addNoteMenuItem);

        addLineMenuItem.setText("Line");
        addLineMenuItem.addActionListener(new DOGFrameAddLineListener(this));
        addMenu.add(addLineMenuItem);

        popupMenu.add(addMenu);

        popupDuplicateItem.setText("Duplicate");
        popupDuplicateItem.addActionListener(new DOGFrameDuplicateListener(this));
        popupMenu.add(popupDuplicateItem);

        popupDeleteItem.setText("Delete");
        popupDeleteItem.addActionListener(new DOGFrameDeleteListener(this));
        popupMenu.add(popupDeleteItem);
        popupMenu.add(popupTopSeparator);

        popupCanvasSizeItem.setText("Canvas Size");
        popupCanvasSizeItem.addActionListener(new DOGFrameCanvasSizeListener(this));
        popupMenu.add(popupCanvasSizeItem);

        // Zoom uses the plain Up and Down arrow keys, with no modifier.
        zoomInItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        zoomInItem.setText("Zoom In");
        zoomInItem.addActionListener(new DOGFrameZoomInListener(this));
        popupMenu.add(zoomInItem);

        zoomOutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        zoomOutItem.setText("Zoom Out");
        zoomOutItem.addActionListener(new DOGFrameZoomOutListener(this));
        popupMenu.add(zoomOutItem);

        popupFitWidthItem.setText("Fit Width");
        popupFitWidthItem.addActionListener(new DOGFrameFitWidthListener(this));
        popupMenu.add(popupFitWidthItem);
        popupMenu.add(popupSeparator);

        popupSaveProjectItem.setText("Save Project");
        popupSaveProjectItem.addActionListener(new DOGFrameSaveListener(this));
        popupMenu.add(popupSaveProjectItem);

        popupExportImageItem.setText("Export Image");
        popupExportImageItem.addActionListener(new DOGFrameExportImageListener(this));
        popupMenu.add(popupExportImageItem);

        treeEditItem.setText("Edit");
        treeEditItem.addActionListener(new DOGFrameEditListener(this));
        treePopupMenu.add(treeEditItem);

        treeDuplicateItem.setText("Duplicate");
        treeDuplicateItem.addActionListener(new DOGFrameDuplicateListener(this));
        treePopupMenu.add(treeDuplicateItem);

        moveMenu.setText("Move");

        moveUpItem.setText("Up");
        moveUpItem.addActionListener(new DOGFrameMoveUpListener(this));
        moveMenu.add(moveUpItem);

        moveDownItem.setText("Down");
        moveDownItem.addActionListener(new DOGFrameMoveDownListener(this));
        moveMenu.add(moveDownItem);

        treePopupMenu.add(moveMenu);

        treeDeleteItem.setText("Delete");
        treeDeleteItem.addActionListener(new DOGFrameDeleteListener(this));
        treePopupMenu.add(treeDeleteItem);

        // Closing the window does nothing by itself; the frame closes only through a dispose call
        // such as those in confirmExit.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle(" DOG 2.0 - Visualization of Protein Domain Structures");
        setIconImage(GuiUtil.iconImage);
        setMinimumSize(new Dimension(800, 600));
        addWindowListener(new DOGFrameWindowClosingListener(this));

        mainPanel.setLayout(new BorderLayout());

        // The canvas is the view of the scroll pane, so it scrolls when its size is larger than
        // the visible area.
        canvasScrollPane.getViewport().add(canvas);

        canvasScrollPane.setBackground(new Color(255, 255, 255));
        canvasScrollPane.setBorder(BorderFactory.createTitledBorder(null,
                "Canvas",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 14)));

        // Wheel and mouse listeners sit on the canvas, so event coordinates are canvas pixels. The
        // handlers shift them to center-relative values before testing hit boxes.
        canvas.addMouseWheelListener(new DOGFrameCanvasWheelListener(this));
        canvas.addMouseListener(new DOGFrameCanvasMouseListener(this));

        mainPanel.add(canvasScrollPane, BorderLayout.CENTER);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null,
                "Console",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 14)));
        // The console is 71 pixels tall, enough for one row of 23-pixel buttons inside its titled
        // border.
        consolePanel.setPreferredSize(new Dimension(100, 71));

        proteinButton.setFont(new Font("Arial", Font.BOLD, 12));
        proteinButton.setText("Protein");
        proteinButton.setMaximumSize(new Dimension(200, 23));
        proteinButton.setPreferredSize(new Dimension(130, 23));
        proteinButton.addActionListener(new DOGFrameNewProteinListener(this));
        consolePanel.add(proteinButton);

        domainButton.setFont(new Font("Arial", Font.BOLD, 12));
        domainButton.setText("Domain");
        domainButton.setMaximumSize(new Dimension(200, 23));
        domainButton.setPreferredSize(new Dimension(130, 23));
        domainButton.addActionListener(new DOGFrameAddDomainListener(this));
        consolePanel.add(domainButton);

        siteButton.setFont(new Font("Arial", Font.BOLD, 12));
        siteButton.setText("Site");
        siteButton.setMaximumSize(new Dimension(200, 23));
        siteButton.setPreferredSize(new Dimension(130, 23));
        siteButton.addActionListener(new DOGFrameAddSiteListener(this));
        consolePanel.add(siteButton);

        noteButton.setFont(new Font("Arial", Font.BOLD, 12));
        noteButton.setText("Note");
        noteButton.setMaximumSize(new Dimension(200, 23));
        noteButton.setPreferredSize(new Dimension(130, 23));
        noteButton.addActionListener(new DOGFrameAddNoteListener(this));
        consolePanel.add(noteButton);

        lineButton.setFont(new Font("Arial", Font.BOLD, 12));
        lineButton.setText("Line");
        lineButton.setMaximumSize(new Dimension(200, 23));
        lineButton.setPreferredSize(new Dimension(130, 23));
        lineButton.addActionListener(new DOGFrameAddLineListener(this));
        consolePanel.add(lineButton);

        mainPanel.add(consolePanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        componentListScrollPane.setBorder(BorderFactory.createTitledBorder(null,
                "Component List",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 14)));
        // The list pane is 194 pixels wide on the EAST side, and the canvas takes the rest of the
        // window in the centre.
        componentListScrollPane.setPreferredSize(new Dimension(194, 100));

        componentList.setBackground(new Color(255, 255, 224));
        // The list shows listModel, so refreshList changes reach the screen without resetting the
        // model.
        componentList.setModel(listModel);
        componentList.addMouseListener(new DOGFrameComponentListMouseListener(this));
        componentListScrollPane.setViewportView(componentList);

        getContentPane().add(componentListScrollPane, BorderLayout.EAST);

        fileMenu.setText("File");

        // File menu shortcuts use Ctrl with N, O, S, Shift+S and E, and Alt+F4 for Exit.
        newProjectItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        newProjectItem.setText("New Project");
        newProjectItem.addActionListener(new DOGFrameNewProjectListener(this));
        fileMenu.add(newProjectItem);

        openProjectItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        openProjectItem.setText("Open Project");
        openProjectItem.addActionListener(new DOGFrameOpenListener(this));
        fileMenu.add(openProjectItem);

        saveItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        saveItem.setText("Save");
        saveItem.addActionListener(new DOGFrameSaveListener(this));
        fileMenu.add(saveItem);

        saveAsItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_S, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
        saveAsItem.setText("Save As...");
        saveAsItem.addActionListener(new DOGFrameSaveAsListener(this));
        fileMenu.add(saveAsItem);

        exportImageItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        exportImageItem.setText("Export Image");
        exportImageItem.addActionListener(new DOGFrameExportImageListener(this));
        fileMenu.add(exportImageItem);

        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK));
        exitItem.setText("Exit");
        exitItem.addActionListener(new DOGFrameExitListener(this));
        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        editMenu.setText("Edit");

        editAddProteinItem.setText("Add Protein");
        editAddProteinItem.addActionListener(new DOGFrameNewProteinListener(this));
        editMenu.add(editAddProteinItem);

        editAddDomainItem.setText("Add Domain");
        editAddDomainItem.addActionListener(new DOGFrameAddDomainListener(this));
        editMenu.add(editAddDomainItem);

        editAddSiteItem.setText("Add Site");
        editAddSiteItem.addActionListener(new DOGFrameAddSiteListener(this));
        editMenu.add(editAddSiteItem);

        editAddNoteItem.setText("Add Note");
        editAddNoteItem.addActionListener(new DOGFrameAddNoteListener(this));
        editMenu.add(editAddNoteItem);

        // setLabel is the older JMenuItem call for the text and gives the same result as setText.
        editAddLineItem.setLabel("Add Line");
        editAddLineItem.addActionListener(new DOGFrameAddLineListener(this));
        editMenu.add(editAddLineItem);
        editMenu.add(editMenuSeparator);

        editCanvasSizeItem.setText("Canvas Size");
        editCanvasSizeItem.addActionListener(new DOGFrameCanvasSizeListener(this));
        editMenu.add(editCanvasSizeItem);

        menuBar.add(editMenu);

        toolsMenu.setText("Tools");

        demoItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        demoItem.setText("Demo");
        demoItem.addActionListener(new DOGFrameLoadDemoListener(this));
        toolsMenu.add(demoItem);

        batchExportItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_B, ActionEvent.CTRL_MASK));
        batchExportItem.setText("Batch Export Images");
        batchExportItem.addActionListener(new DOGFrameBatchExportListener(this));
        toolsMenu.add(batchExportItem);

        imageFormatItem.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_F, ActionEvent.CTRL_MASK));
        imageFormatItem.setText("Image Format");
        imageFormatItem.addActionListener(new DOGFrameImageFormatListener(this));
        toolsMenu.add(imageFormatItem);

        menuBar.add(toolsMenu);

        helpMenu.setText("Help");

        acknowledgementItem.setText("Acknowledgement");
        acknowledgementItem.addActionListener(new DOGFrameAcknowledgementsListener(this));
        helpMenu.add(acknowledgementItem);

        citationItem.setText("Citation");
        citationItem.addActionListener(new DOGFrameCitationListener(this));
        helpMenu.add(citationItem);

        contactItem.setText("Contact Us");
        contactItem.addActionListener(new DOGFrameContactListener(this));
        helpMenu.add(contactItem);

        checkUpdateItem.setText("Check for update");
        checkUpdateItem.addActionListener(new DOGFrameCheckUpdateListener(this));
        helpMenu.add(checkUpdateItem);

        aboutItem.setText("About");
        aboutItem.addActionListener(new DOGFrameAboutListener(this));
        helpMenu.add(aboutItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // pack() sizes the frame from the preferred size set in the constructor and lays out the
        // components added above.
        pack();
    }

    /**
     * Drag enter, exit, over and action-change need no response; only drop() acts.
     */
    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {

        boolean proceed = false;

        // Dropping onto a non-empty project asks to save first. Cancel, or closing the dialog,
        // ends the drop without loading anything.
        if (canvas.getProteins().size() > 0) {

            final int n = JOptionPane.showConfirmDialog(null,
                    "Do you want to save the current project?",
                    "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);

            if (n == JOptionPane.YES_OPTION) {
                saveProject();
                proceed = true;
            } else if (n == JOptionPane.NO_OPTION) {
                proceed = true;
            } else {
                proceed = false;
            }
        } else {
            proceed = true;
        }
        if (proceed) {

            try {
                Transferable tr = dtde.getTransferable();
                // Only lists of files are accepted. The drop must be accepted before
                // getTransferData is called.
                if (dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    List fileList = (List) tr.getTransferData(
                            DataFlavor.javaFileListFlavor);
                    // Each dropped file is loaded in turn, replacing the one before, so with
                    // several valid files the last one stays open.
                    for (Iterator it = fileList.iterator(); it.hasNext();) {
                        String path = ((File) it.next()).getAbsolutePath();

                        XmlDocumentParser parser = new XmlDocumentParser(path);
                        DiagramModel model = parser.load();
                        // a rejected file leaves the project and its path as they were
                        if (!loadProject(model, path)) {
                            continue;
                        }
                        // projectPath changes only for a file loadProject accepted.
                        projectPath = path;

                        updateCanvasBorder();
                        canvas.setSelectedProtein(0);
                        Protein firstProtein = (Protein) canvas.getProteins().getFirst();

                        try {
                            PreviewPanel.protein = (Protein) firstProtein.clone();
                        } catch (CloneNotSupportedException ex) {
                            Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE,
                                    null,
                                    ex);
                        }
                        canvas.setSelectedY(firstProtein.getVertical());
                        componentList.setSelectedIndex(0);
                    }
                    // The drop is reported as complete even when no file could be loaded.
                    dtde.dropComplete(true);
                    return;
                }
                // Drops that are not a file list are refused.
                dtde.rejectDrop();

            } catch (IOException io) {
                io.printStackTrace();
            } catch (UnsupportedFlavorException ufe) {
                ufe.printStackTrace();
            }
        }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    /**
     * With an argument, the first one is taken as a project path and opened in a new frame.
     * Otherwise DOGFrameLauncher is queued to run on the event dispatch thread.
     */
    public static void main(String args[]) {

        if (args.length > 0) {

            DOGFrame f = new DOGFrame(args[0]);
            GuiUtil.show(f);

        } else {

            EventQueue.invokeLater(new DOGFrameLauncher());
        }
    }

    /**
     * Edit from the canvas popup does nothing when no list row is selected.
     */
    static void popupEditActionPerformed(DOGFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            frame.editSelected();
        }
    }

    /**
     * With proteins present, a new protein is appended to the list and becomes the selected one at
     * the last index.
     */
    static void addProteinActionPerformed(DOGFrame frame, ActionEvent event) {
        // The dialog's vertical position is preset from the canvas's top reference, so the new
        // protein is placed apart from the existing ones.
        if (frame.canvas.getProteins().size() > 0) {
            PropertiesDialog dialog = new PropertiesDialog(frame, " New Protein", true);
            // New proteins are placed 100 below the reference position of the canvas
            dialog.setVerticalPosition(frame.canvas.getTopY() - 100);
            GuiUtil.show(dialog);
            if (dialog.getResult() != null) {
                Protein p = dialog.getResult();
                frame.canvas.getProteins().add(p);
                frame.canvas.setSelectedProtein(frame.canvas.getProteins().size() - 1);
                frame.canvas.setSelectedY(p.getVertical());
                frame.refreshList();
                frame.canvas.repaint();
            }
            return;
        }
        // With no proteins, this starts a new project: canvas and list are cleared, and newProtein
        // asks for the first protein and clears projectPath.
        frame.canvas.setProteins(new LinkedList());
        frame.canvas.repaint();
        frame.listModel.clear();
        frame.newProtein();
    }

    /**
     * Each add handler needs a protein to attach to. With none, OK opens the new-protein dialog
     * and the annotation itself is not added.
     */
    static void addDomainActionPerformed(DOGFrame frame, ActionEvent event) {
        if (frame.canvas.getProteins().size() == 0) {
            int n = JOptionPane.showConfirmDialog(null,
                    "Please new a protein first.",
                    "Warning",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
            if (n == JOptionPane.OK_OPTION) {
                frame.newProtein();
            }
            return;
        }
        // The domain is added to the canvas's currently selected protein.
        frame.addComponent(new DomainDialog(frame, " Add Domain", true));
    }

    /**
     * The site's start is derived from its positions in addComponent.
     */
    static void addSiteActionPerformed(DOGFrame frame, ActionEvent event) {
        if (frame.canvas.getProteins().size() == 0) {
            int n = JOptionPane.showConfirmDialog(null,
                    "Please new a protein first.",
                    "Warning",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
            if (n == JOptionPane.OK_OPTION) {
                frame.newProtein();
            }
            return;
        }
        frame.addComponent(new SiteDialog(frame, " Add Site", true));
    }

    /**
     * The note is placed at half the protein's end in addComponent.
     */
    static void addNoteActionPerformed(DOGFrame frame, ActionEvent event) {
        if (frame.canvas.getProteins().size() == 0) {
            int n = JOptionPane.showConfirmDialog(null,
                    "Please new a protein first.",
                    "Warning",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
            if (n == JOptionPane.OK_OPTION) {
                frame.newProtein();
            }
            return;
        }
        frame.addComponent(new NoteDialog(frame, " Add Note", true));
    }

    /**
     * A line is added with the positions from its dialog unchanged.
     */
    static void addLineActionPerformed(DOGFrame frame, ActionEvent event) {
        if (frame.canvas.getProteins().size() == 0) {
            int n = JOptionPane.showConfirmDialog(null,
                    "Please new a protein first.",
                    "Warning",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
            if (n == JOptionPane.OK_OPTION) {
                frame.newProtein();
            }
            return;
        }
        frame.addComponent(new LineDialog(frame, " Add Line", true));
    }

    /**
     * Duplicates the selected row. findComponent returns its protein and records through
     * getSelectedIndex which row of it was selected.
     */
    static void duplicateActionPerformed(DOGFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            try {
                // A protein copy goes 100 lower; annotation copies are shifted along the protein.
                // Every copy is appended to the end of its list.
                Protein p = frame.findComponent(frame.componentList.getSelectedIndex());
                int index = p.getSelectedIndex();
                // -1 means a protein row is selected. The whole protein is copied 100 below the
                // original and appended at the end of the list.
                if (index == -1) {
                    Protein copy = (Protein) p.clone();
                    copy.setVertical(p.getVertical() - 100);
                    frame.canvas.getProteins().add(copy);
                } else {
                    LinkedList annotations = p.getComponents();
                    Annotation a = (Annotation) annotations.get(index);
                    if (a.getType() == ComponentType.Domain) {
                        // The copy starts right after the original domain and keeps its length
                        Annotation copy = (Annotation) a.clone();
                        // Copy starts 20 after the original's end and keeps the length: start 50,
                        // end 120 gives a copy from 140 to 210, both 70 long.
                        copy.setStart(a.getEnd() + 20);
                        copy.setEnd(2 * a.getEnd() + 20 - a.getStart());
                        annotations.add(copy);
                    } else if (a.getType() == ComponentType.Site) {
                        Annotation copy = (Annotation) a.clone();
                        // Sites and notes move 30 along: start 15, end 15 becomes 45, 45.
                        copy.setStart(a.getStart() + 30);
                        copy.setEnd(a.getEnd() + 30);
                        annotations.add(copy);
                    } else if (a.getType() == ComponentType.Note) {
                        Annotation copy = (Annotation) a.clone();
                        copy.setStart(a.getStart() + 30);
                        copy.setEnd(a.getEnd() + 30);
                        annotations.add(copy);
                    } else if (a.getType() == ComponentType.Line) {
                        Annotation copy = (Annotation) a.clone();
                        copy.setStart(a.getStart() + 30);
                        copy.setEnd(a.getEnd() + 30);
                        copy.setInnerStart(a.getInnerStart() + 30);
                        copy.setInnerEnd(a.getInnerEnd() + 30);
                        annotations.add(copy);
                    }
                }
                frame.canvas.repaint();
                frame.refreshList();
            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Deletes the selected row, counting rows as refreshList lays them out. Removing a protein row
     * removes its annotations with it.
     */
    static void deleteActionPerformed(DOGFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            int row = frame.componentList.getSelectedIndex();
            int n = 0;
            LinkedList list = frame.canvas.getProteins();
            // n is the row of the current protein. Its annotation rows follow it, before the next
            // protein.
            for (int i = 0; i < list.size(); i++) {
                Protein p = (Protein) list.get(i);
                if (row == n) {
                    // Deleting stops at the first match and rebuilds the list, so indexes from
                    // before the call are out of date afterwards.
                    list.remove(i);
                    frame.canvas.repaint();
                    frame.refreshList();
                    return;
                }
                n++;
                boolean removed = false;
                LinkedList annotations = p.getComponents();
                // The walk of annotation rows is the same as in findComponent: for protein A with
                // two annotations, row 2 removes A's annotation 1.
                for (int j = 0; j < annotations.size(); j++) {
                    if (row != n) {
                        n++;
                        continue;
                    }
                    annotations.remove(j);
                    frame.canvas.repaint();
                    frame.refreshList();
                    removed = true;
                    break;
                }
                if (removed) {
                    return;
                }
            }
        }
    }

    /**
     * The dialog is modal, so by the time updateCanvasBorder runs it shows the size chosen in it.
     */
    static void canvasSizeActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new CanvasSizeDialog(frame.canvas, frame, true));
        frame.updateCanvasBorder();
    }

    /**
     * Zoom in and out, and the mouse wheel, recentre the view on a quarter of the canvas size when
     * it outgrows the scroll pane, then retitle the border.
     */
    static void zoomInActionPerformed(DOGFrame frame, ActionEvent event) {
        frame.canvas.zoomIn();
        if (frame.canvas.getWidth() > frame.canvasScrollPane.getWidth()) {
            frame.canvasScrollPane.getViewport().setViewPosition(
                    new Point(frame.canvas.getWidth() / 4, frame.canvas.getHeight() / 4));
        }
        frame.updateCanvasBorder();
    }

    static void zoomOutActionPerformed(DOGFrame frame, ActionEvent event) {
        frame.canvas.zoomOut();
        if (frame.canvas.getWidth() > frame.canvasScrollPane.getWidth()) {
            frame.canvasScrollPane.getViewport().setViewPosition(
                    new Point(frame.canvas.getWidth() / 4, frame.canvas.getHeight() / 4));
        }
        frame.updateCanvasBorder();
    }

    /**
     * Fit width steps the scale toward the visible width. The loop ends when 700 × scale first
     * lies on the other side of it.
     */
    static void fitWidthActionPerformed(DOGFrame frame, ActionEvent event) {
        // Adjusts the scale step by step until 700 scaled units match the visible width
        if (700.0F * frame.canvas.getScale() > frame.canvasScrollPane.getWidth()) {
            // Shrinking stops once 700 × scale is at most the width. A pane 600 wide at scale 1.0
            // shrinks until 700 × scale ≤ 600.
            while (700.0F * frame.canvas.getScale() > frame.canvasScrollPane.getWidth()) {
                frame.canvas.decreaseScale();
            }
        } else {
            while (700.0F * frame.canvas.getScale() < frame.canvasScrollPane.getWidth()) {
                frame.canvas.increaseScale();
            }
        }
        // The canvas is then sized 50 pixels smaller than the pane in both directions, so it fits
        // without scrollbars.
        Dimension dimension = new Dimension(frame.canvasScrollPane.getWidth() - 50,
                frame.canvasScrollPane.getHeight() - 50);
        frame.canvas.setSize(dimension);
        frame.canvas.setPreferredSize(dimension);
        frame.canvas.repaint();
        frame.updateCanvasBorder();
    }

    /**
     * Save, from the menu and the popup, writes to projectPath when there is one and otherwise
     * asks for a file.
     */
    static void saveProjectActionPerformed(DOGFrame frame, ActionEvent event) {
        frame.saveProject();
    }

    /**
     * The export dialog gets the canvas, so it can draw the current diagram.
     */
    static void exportImageActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new ExportImageDialog(frame.canvas, frame, true));
    }

    /**
     * Edit from the list popup has the same effect as a double-click on a row.
     */
    static void listEditActionPerformed(DOGFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            frame.editSelected();
        }
    }

    /**
     * Protein rows have index -1 from findComponent, so they never move.
     */
    static void moveUpActionPerformed(DOGFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            Protein p = frame.findComponent(frame.componentList.getSelectedIndex());
            int index = p.getSelectedIndex();
            LinkedList annotations = p.getComponents();
            // Only annotations move, and the first one has nothing above it. It swaps with the
            // one before it, one row higher in the list.
            if (index > 0) {
                Annotation previous = (Annotation) annotations.get(index - 1);
                annotations.set(index - 1, annotations.get(index));
                annotations.set(index, previous);
                frame.canvas.repaint();
                frame.refreshList();
            }
        }
    }

    /**
     * Moving down swaps the annotation with the next one. Protein rows (-1) and the last
     * annotation stay where they are.
     */
    static void moveDownActionPerformed(DOGFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            Protein p = frame.findComponent(frame.componentList.getSelectedIndex());
            int index = p.getSelectedIndex();
            LinkedList annotations = p.getComponents();
            // index < size - 1 ensures a next annotation exists. With three annotations, only
            // indexes 0 and 1 can move down.
            if (index >= 0 && index < annotations.size() - 1) {
                Annotation next = (Annotation) annotations.get(index + 1);
                annotations.set(index + 1, annotations.get(index));
                annotations.set(index, next);
                frame.canvas.repaint();
                frame.refreshList();
            }
        }
    }

    /**
     * Closing the window always goes through confirmExit, since the default close operation does
     * nothing.
     */
    static void formWindowClosing(DOGFrame frame, WindowEvent event) {
        GuiUtil.beforeExit();
        frame.confirmExit();
    }

    /**
     * Scrolling the wheel away from the user (negative rotation) zooms in; any other rotation,
     * zero included, zooms out.
     */
    static void canvasMouseWheelMoved(DOGFrame frame, MouseWheelEvent event) {
        if (event.getWheelRotation() < 0) {
            frame.canvas.zoomIn();
        } else {
            frame.canvas.zoomOut();
        }
        if (frame.canvas.getWidth() > frame.canvasScrollPane.getWidth()) {
            frame.canvasScrollPane.getViewport().setViewPosition(
                    new Point(frame.canvas.getWidth() / 4, frame.canvas.getHeight() / 4));
        }
        frame.updateCanvasBorder();
    }

    /**
     * Only a left double-click opens an edit dialog, for the first item hit in the loop below.
     */
    static void canvasMouseClicked(DOGFrame frame, MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2) {
            // Canvas coordinates are relative to the center of the canvas
            int x = event.getX() - frame.canvas.getWidth() / 2;
            int y = event.getY() - frame.canvas.getHeight() / 2;
            LinkedList list = frame.canvas.getProteins();
            for (Object object : list) {
                Protein p = (Protein) object;
                boolean found = false;
                LinkedList annotations = p.getComponents();
                // Annotations are searched from last to first, so where boxes overlap, the one
                // added later is edited.
                for (int j = annotations.size() - 1; j >= 0; j--) {
                    Annotation a = (Annotation) annotations.get(j);
                    HitBox box = a.getHitBox();
                    if (a.getType() == ComponentType.Line) {
                        box = expandLine(a);
                    }
                    if (!box.contains(x, y)) {
                        continue;
                    }
                    found = true;
                    BaseDialog dialog = null;
                    if (a.getType() == ComponentType.Domain) {
                        dialog = new DomainDialog(frame, " Edit Domain", true);
                    } else if (a.getType() == ComponentType.Site) {
                        dialog = new SiteDialog(frame, " Edit Site", true);
                    } else if (a.getType() == ComponentType.Note) {
                        dialog = new NoteDialog(frame, " Edit Note", true);
                    } else if (a.getType() == ComponentType.Line) {
                        dialog = new LineDialog(frame, " Edit Line", true);
                    }
                    dialog.setResult(a);
                    GuiUtil.show(dialog);
                    if (dialog.getResult() != null) {
                        annotations.set(j, dialog.getResult());
                        frame.canvas.repaint();
                        frame.refreshList();
                    }
                    break;
                }
                // A protein is edited only when none of its annotations was hit and its own box
                // holds the point.
                if (!found && p.getHitBox().contains(x, y)) {
                    PropertiesDialog dialog = new PropertiesDialog(frame, "Edit Protein", true);
                    dialog.setConfig(p);
                    GuiUtil.show(dialog);
                    if (dialog.getResult() != null) {
                        p.setVertical(dialog.getResult().getVertical());
                        p.setHorizontal(dialog.getResult().getHorizontal());
                        p.setLocked(dialog.getResult().getLocked());
                        p.setDescriptor(dialog.getResult().getDescriptor());
                        p.setColor(dialog.getResult().getColor());
                        p.setHitBox(dialog.getResult().getHitBox());
                        p.setEnd(dialog.getResult().getEnd());
                        frame.refreshList();
                        frame.canvas.repaint();
                    }
                    found = true;
                }
                if (found) {
                    break;
                }
            }
            // A final repaint runs even when nothing was hit.
            frame.canvas.repaint();
        }
    }

    /**
     * Left and right presses both select the item under the cursor in center-relative coordinates,
     * the same system the hit boxes use.
     */
    static void canvasMousePressed(DOGFrame frame, MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event)) {
            frame.selectAt(event.getX() - frame.canvas.getWidth() / 2,
                    event.getY() - frame.canvas.getHeight() / 2);
        }
        if (SwingUtilities.isRightMouseButton(event)) {
            frame.selectAt(event.getX() - frame.canvas.getWidth() / 2,
                    event.getY() - frame.canvas.getHeight() / 2);
            // The popup appears only when a protein exists, so its actions always have a protein
            // to work on.
            if (frame.canvas.getProteins().size() > 0) {
                frame.popupMenu.show(event.getComponent(), event.getX(), event.getY());
            }
        }
    }

    /**
     * Release repeats the selection for any button, so the selection matches where the mouse was
     * let go.
     */
    static void canvasMouseReleased(DOGFrame frame, MouseEvent event) {
        frame.selectAt(event.getX() - frame.canvas.getWidth() / 2,
                event.getY() - frame.canvas.getHeight() / 2);
    }

    /**
     * A left double-click edits the selected row through the same path as the Edit items.
     */
    static void componentListMouseClicked(DOGFrame frame, MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2
                && !frame.componentList.isSelectionEmpty()) {
            frame.editSelected();
        }
    }

    /**
     * List presses select on the canvas the protein holding the row, and put a clone of it in
     * PreviewPanel.protein.
     */
    static void componentListMousePressed(DOGFrame frame, MouseEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            int row = frame.componentList.getSelectedIndex();
            int n = 0;
            LinkedList list = frame.canvas.getProteins();
            // With A holding two annotations and B one, row 4 gives n = 3 after A and n = 5 after
            // B, so B, index 1, is selected.
            for (int i = 0; i < list.size(); i++) {
                Protein p = (Protein) list.get(i);
                // n counts the rows up to and including this protein's annotations
                n = n + 1 + p.getComponents().size();
                if (n > row) {
                    frame.canvas.setSelectedProtein(i);
                    frame.canvas.setSelectedY(p.getVertical());
                    break;
                }
            }
            try {
                // PreviewPanel.protein gets a clone of the protein that holds the selected row.
                PreviewPanel.protein = (Protein) frame.findComponent(frame.componentList.getSelectedIndex()).clone();
                if (SwingUtilities.isRightMouseButton(event)) {
                    frame.treePopupMenu.show(event.getComponent(), event.getX(), event.getY());
                    // Only annotations can be moved
                    if (String.valueOf(frame.componentList.getSelectedValue()).contains(">> ")) {
                        frame.moveMenu.setEnabled(true);
                        return;
                    }
                    frame.moveMenu.setEnabled(false);
                }
            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Before a new project, a non-empty one is offered for saving. Cancel, or closing the dialog,
     * keeps everything as it was.
     */
    static void newProjectActionPerformed(DOGFrame frame, ActionEvent event) {
        boolean proceed;
        if (frame.canvas.getProteins().size() > 0) {
            int n = JOptionPane.showConfirmDialog(null,
                    "Do you want to save the current project?",
                    "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
            if (n == JOptionPane.YES_OPTION) {
                frame.saveProject();
                proceed = true;
            } else if (n == JOptionPane.NO_OPTION) {
                proceed = true;
            } else {
                proceed = false;
            }
        } else {
            proceed = true;
        }
        if (proceed) {
            // Clears the canvas and list, then newProtein asks for the first protein. If that
            // dialog is cancelled, the project stays empty.
            frame.canvas.setProteins(new LinkedList());
            frame.canvas.repaint();
            frame.listModel.clear();
            frame.newProtein();
        }
    }

    /**
     * Yes saves then opens, No opens without saving, and Cancel or closing does nothing. An empty
     * project opens at once.
     */
    static void openProjectActionPerformed(DOGFrame frame, ActionEvent event) {
        if (frame.canvas.getProteins().size() > 0) {
            int n = JOptionPane.showConfirmDialog(null,
                    "Do you want to save the current project?",
                    "Warning",
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
            if (n != JOptionPane.YES_OPTION) {
                if (n == JOptionPane.NO_OPTION) {
                    frame.openProject();
                }
                return;
            }
            frame.saveProject();
            frame.openProject();
        } else {
            frame.openProject();
        }
    }

    /**
     * Save As always asks for a file, even when the project already has a path.
     */
    static void saveAsActionPerformed(DOGFrame frame, ActionEvent event) {
        frame.saveProjectAs();
    }

    /**
     * Exit from the menu follows the same confirm-and-close path as the window's close button.
     */
    static void exitActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.beforeExit();
        frame.confirmExit();
    }

    /**
     * Opens the demo in its own frame.
     */
    static void demoActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new DemoFrame());
    }

    static void batchExportActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new BatchOutputJDialog(frame, true));
    }

    static void imageFormatActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new ImageConvertDialog(frame, true));
    }

    static void acknowledgementActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new AcknowledgementDialog(frame, true));
    }

    static void citationActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new CitationDialog(frame, true, "/gui/dog2/citation.html", 520, 200));
    }

    static void contactActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new ContactDialog(frame, true, "/gui/gpslipid/contact.html", 480, 320));
    }

    /**
     * Asks the launcher library to start a separate application by its id. If that throws
     * IOException, the stack trace is printed and an error dialog is shown.
     */
    static void checkUpdateActionPerformed(DOGFrame frame, ActionEvent event) {
        try {
            ApplicationLauncher.launchApplication("265", null, false, null);
        } catch (IOException ex) {
            ex.printStackTrace();
            JOptionPane.showConfirmDialog(frame,
                    "Could not launch installer application.",
                    "Error",
                    JOptionPane.YES_NO_OPTION);
        }
    }

    /**
     * The About dialog gets the value 2 as its last argument.
     */
    static void aboutActionPerformed(DOGFrame frame, ActionEvent event) {
        GuiUtil.show(new ProductsDialog(frame, true, 2));
    }
}
