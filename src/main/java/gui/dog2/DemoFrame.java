/*
 * Shows numbered demo diagrams from the demo/ directory one at a time on a zoomable canvas, with a
 * component list on the right that mirrors the loaded proteins and their annotations. The list is
 * a flattened view: each protein row is followed by one row per annotation, in list order.
 * getProteinAt, editSelected, selectAt and deleteActionPerformed all walk the proteins in that
 * same order to turn a list index into a protein or annotation, so every change to the model is
 * followed by canvas.repaint() and refreshComponentList() to keep the two views in step. The
 * static handler methods take the frame as an argument and work directly on its package-visible
 * fields, and several of them put a clone of the selected protein into the shared static
 * PreviewPanel.protein.
 */
package gui.dog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import gui.GuiUtil;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public class DemoFrame extends JFrame {

    /**
     * Holds the proteins, the selection and the scale; its width and height are also used to turn
     * mouse positions into center-relative coordinates.
     */
    DiagramRenderer canvas = new DiagramRenderer();
    /**
     * Each element is an HTML string built by refreshComponentList; the model is always cleared
     * and rebuilt as a whole, never patched row by row.
     */
    private DefaultListModel listModel = new DefaultListModel();

    /**
     * Prefix for the window title; loadFile appends " - " and the file path.
     */
    private String title = " DOG Demo";
    /**
     * One-based number of the demo file shown; the Next and Previous handlers wrap it within
     * 1..fileCount.
     */
    int currentFile = 1;
    /**
     * Number of entries in demo/, so the cycling assumes the directory holds exactly 1.xml up to
     * N.xml.
     */
    int fileCount = 1;

    private JMenuItem domainItem;
    private JMenu addMenu;
    private JMenuItem noteItem;
    private JMenuItem proteinItem;
    private JMenuItem siteItem;
    JScrollPane canvasScroll;
    private JMenuItem canvasSizeItem;
    private JScrollPane listScroll;
    private JPanel consolePanel;
    private JMenuItem deleteItem;
    private JMenuItem popupDeleteItem;
    private JMenuItem duplicateItem;
    private JMenuItem popupDuplicateItem;
    private JMenuItem editItem;
    private JMenuItem popupEditItem;
    private JMenuItem exportImageItem;
    private JMenuItem fitWidthItem;
    private JSeparator separator;
    private JPopupMenu.Separator popupSeparator;
    /**
     * Row indexes here follow the flattened protein-then-annotations order that the index-walking
     * methods depend on.
     */
    JList componentList;
    private JPanel centerPanel;
    private JMenuItem popupMoveDownItem;
    /**
     * Enabled only when the row under a right-click is an annotation, because only annotations can
     * be reordered.
     */
    JMenu moveMenu;
    private JMenuItem popupMoveUpItem;
    private JButton nextButton;
    /**
     * Context menu shown over the canvas when at least one protein is loaded.
     */
    JPopupMenu canvasPopup;
    /**
     * Context menu shown over the component list; its actions act on the selected row.
     */
    JPopupMenu listPopup;
    private JButton previousButton;
    private JMenuItem zoomInItem;
    private JMenuItem zoomOutItem;

    public DemoFrame() {

        setPreferredSize(new Dimension(1020, 735));

        // All components are created first so that the listener wiring below can refer to any of
        // them.
        canvasPopup = new JPopupMenu();
        editItem = new JMenuItem();
        addMenu = new JMenu();
        proteinItem = new JMenuItem();
        domainItem = new JMenuItem();
        siteItem = new JMenuItem();
        noteItem = new JMenuItem();
        duplicateItem = new JMenuItem();
        deleteItem = new JMenuItem();
        popupSeparator = new JPopupMenu.Separator();
        canvasSizeItem = new JMenuItem();
        zoomInItem = new JMenuItem();
        zoomOutItem = new JMenuItem();
        fitWidthItem = new JMenuItem();
        separator = new JSeparator();
        exportImageItem = new JMenuItem();
        listPopup = new JPopupMenu();
        popupEditItem = new JMenuItem();
        popupDuplicateItem = new JMenuItem();
        moveMenu = new JMenu();
        popupMoveUpItem = new JMenuItem();
        popupMoveDownItem = new JMenuItem();
        popupDeleteItem = new JMenuItem();
        centerPanel = new JPanel();
        canvasScroll = new JScrollPane();
        consolePanel = new JPanel();
        previousButton = new JButton();
        nextButton = new JButton();
        listScroll = new JScrollPane();
        componentList = new JList();

        editItem.setText("Edit");
        editItem.addActionListener(new EditSelectedListener(this));
        canvasPopup.add(editItem);

        addMenu.setText("Add");

        proteinItem.setText("Protein");
        proteinItem.addActionListener(new AddProteinListener(this));
        addMenu.add(proteinItem);

        domainItem.setText("Domain");
        domainItem.addActionListener(new AddDomainListener(this));
        addMenu.add(domainItem);

        siteItem.setText("Site");
        siteItem.addActionListener(new AddSiteListener(this));
        addMenu.add(siteItem);

        noteItem.setText("Note");
        noteItem.addActionListener(new AddNoteListener(this));
        addMenu.add(noteItem);

        canvasPopup.add(addMenu);

        duplicateItem.setText("Duplicate");
        duplicateItem.addActionListener(new DuplicateListener(this));
        canvasPopup.add(duplicateItem);

        deleteItem.setText("Delete");
        deleteItem.addActionListener(new DeleteListener(this));
        canvasPopup.add(deleteItem);
        canvasPopup.add(popupSeparator);

        canvasSizeItem.setText("Canvas Size");
        canvasSizeItem.addActionListener(new CanvasSizeListener(this));
        canvasPopup.add(canvasSizeItem);

        // Plain arrow keys are bound to zoom, with Up zooming in and Down zooming out.
        zoomInItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        zoomInItem.setText("Zoom In");
        zoomInItem.addActionListener(new ZoomInListener(this));
        canvasPopup.add(zoomInItem);

        zoomOutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0));
        zoomOutItem.setText("Zoom Out");
        zoomOutItem.addActionListener(new ZoomOutListener(this));
        canvasPopup.add(zoomOutItem);

        fitWidthItem.setText("Fit Width");
        fitWidthItem.addActionListener(new FitWidthListener(this));
        canvasPopup.add(fitWidthItem);
        canvasPopup.add(separator);

        exportImageItem.setText("Export Image");
        exportImageItem.addActionListener(new ExportImageListener(this));
        canvasPopup.add(exportImageItem);

        popupEditItem.setText("Edit");
        popupEditItem.addActionListener(new PopupEditListener(this));
        listPopup.add(popupEditItem);

        popupDuplicateItem.setText("Duplicate");
        // Both popups share the same DuplicateListener and DeleteListener classes, so each action
        // behaves the same from either menu.
        popupDuplicateItem.addActionListener(new DuplicateListener(this));
        listPopup.add(popupDuplicateItem);

        moveMenu.setText("Move");

        popupMoveUpItem.setText("Up");
        popupMoveUpItem.addActionListener(new PopupMoveUpListener(this));
        moveMenu.add(popupMoveUpItem);

        popupMoveDownItem.setText("Down");
        popupMoveDownItem.addActionListener(new PopupMoveDownListener(this));
        moveMenu.add(popupMoveDownItem);

        listPopup.add(moveMenu);

        popupDeleteItem.setText("Delete");
        popupDeleteItem.addActionListener(new DeleteListener(this));
        listPopup.add(popupDeleteItem);

        // Closing disposes only this frame instead of ending the JVM.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle(" Demo");
        setIconImage(GuiUtil.iconImage);
        setMinimumSize(new Dimension(800, 600));

        centerPanel.setLayout(new BorderLayout());

        // The canvas sits inside the scroll pane's viewport, so a canvas larger than the visible
        // area can be scrolled.
        canvasScroll.getViewport().add(canvas);
        canvasScroll.setBackground(new Color(255, 255, 255));
        canvasScroll.setBorder(BorderFactory.createTitledBorder(null, "Canvas", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));

        // Listeners are attached to the canvas itself, so event coordinates are in canvas space,
        // not scroll-pane space.
        canvas.addMouseWheelListener(new CanvasWheelListener(this));
        canvas.addMouseListener(new CanvasMouseListener(this));

        centerPanel.add(canvasScroll, BorderLayout.CENTER);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        // A height of 69 leaves room for the titled border plus one row of 23-pixel buttons.
        consolePanel.setPreferredSize(new Dimension(100, 69));

        previousButton.setFont(new Font("Arial", 1, 12));
        previousButton.setText("Previous");
        previousButton.setMaximumSize(new Dimension(200, 23));
        previousButton.setPreferredSize(new Dimension(150, 23));
        previousButton.addActionListener(new PreviousFileListener(this));
        consolePanel.add(previousButton);

        nextButton.setFont(new Font("Arial", 1, 12));
        nextButton.setText("Next");
        nextButton.setMaximumSize(new Dimension(200, 23));
        nextButton.setPreferredSize(new Dimension(150, 23));
        nextButton.addActionListener(new NextFileListener(this));
        consolePanel.add(nextButton);

        centerPanel.add(consolePanel, BorderLayout.SOUTH);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        listScroll.setBorder(BorderFactory.createTitledBorder(null, "Component List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        listScroll.setPreferredSize(new Dimension(192, 100));

        componentList.setBackground(new Color(255, 255, 224));
        componentList.setModel(listModel);
        componentList.addMouseListener(new ComponentListMouseListener(this));
        listScroll.setViewportView(componentList);

        getContentPane().add(listScroll, BorderLayout.EAST);

        // pack() must run before the first load, because loadFile compares the canvas width with
        // the scroll pane width, which stays zero until the frame has been laid out.
        pack();

        // Open demo
        updateCanvasSizeLabel();

        // File.listFiles returns null when demo/ is not a readable directory, and the constructor
        // then throws here.
        fileCount = new File("demo/").listFiles().length;
        loadFile("demo/" + currentFile + ".xml");
    }

    /**
     * Parses one demo file and, only when it yields at least one protein, replaces the canvas
     * contents, selects the first protein and rebuilds the list.
     */
    private void loadFile(String fileName) {
        XmlDocumentParser parser = new XmlDocumentParser(fileName);
        DiagramModel model = parser.load();
        // A null model or an empty item list leaves the canvas, the list and the title as they
        // were; only the size label is refreshed.
        if (model != null && model.getItems().size() != 0) {
            setTitle(title + " - " + fileName);
            canvas.setDimensions(model.getWidth(), model.getHeight(), model.getRatio());
            canvas.setProteins(model.getItems());
            // the first protein starts selected, as in the editor
            Protein first = (Protein) model.getItems().getFirst();
            // Selecting index 0 together with its vertical position keeps the canvas selection
            // consistent with the protein put into the preview below.
            canvas.setSelectedProtein(0);
            canvas.setSelectedY(first.getVertical());
            try {
                // The preview receives the object returned by clone() rather than the canvas's own
                // instance.
                PreviewPanel.protein = (Protein) first.clone();
            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DemoFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
            canvas.repaint();

            // When the loaded canvas is wider than the scroll pane, the view jumps to a quarter of
            // its size; for example a 2000×1600 canvas is shown from (500, 400).
            if (canvas.getWidth() > canvasScroll.getWidth()) {
                canvasScroll.getViewport().setViewPosition(new Point(canvas.getWidth() / 4, canvas.getHeight() / 4));
            }

            refreshComponentList();
        }
        // Runs on every call, including a failed load, so the border title always shows the
        // current canvas size.
        updateCanvasSizeLabel();
    }

    /**
     * Rebuilds every list row from the canvas proteins: one colored row per protein, then one
     * indented ">>> " row per annotation.
     */
    final void refreshComponentList() {
        listModel.clear();
        LinkedList<Protein> proteins = canvas.getProteins();

        for (Protein protein : proteins) {

            // Set font color 1
            String rgb = null;
            Color c = protein.getColor();
            rgb = "rgb(" + c.getRed() + "," + c.getGreen() + "," + c.getBlue() + ")";

            // first and third field of the identifier
            StringTokenizer st = new StringTokenizer(protein.getDescriptor(), "#&%");
            // StringTokenizer treats each of '#', '&' and '%' as a delimiter and skips empty
            // tokens, so "A#&%B#&%C" gives A, B, C and the row shows "A;C"; a descriptor with
            // fewer than three tokens throws NoSuchElementException.
            String prot = st.nextToken();
            st.nextToken();
            prot = prot + ";" + st.nextToken();

            String proteinEntry = "<html>" + "<font color="
                           + "rgb(" + rgb + ")" + ">"
                           + ComponentType.Protein + " (" + prot + ")"
                           + "<font></html>";

            listModel.addElement(proteinEntry);

            LinkedList<Annotation> annotations = protein.getComponents();
            for (Annotation annotation : annotations) {

                // Set font color 2
                c = annotation.getColor();
                rgb = "rgb(" + c.getRed() + "," + c.getGreen() + "," + c.getBlue() + ")";

                String a = "";
                // Unlike the tokenizer above, split treats "#&%" as one three-character separator,
                // so the label must contain the whole sequence between fields.
                String[] tmp = annotation.getLabel().split("#&%");
                if (annotation.getType() == ComponentType.Protein) {
                    String id = tmp[0];
                    String organism = tmp[1];
                    a = id + ";" + organism;
                } else if (annotation.getType() == ComponentType.Domain) {
                    // A domain row shows its start and end positions followed by the third label
                    // field.
                    String desc = tmp[2];
                    a = annotation.getStart() + ";" + annotation.getEnd() + ";" + desc;
                } else if (annotation.getType() == ComponentType.Site) {
                    String pos = tmp[0];
                    String type = tmp[1];
                    a = pos + ";" + type;
                } else if (annotation.getType() == ComponentType.Note) {
                    a = tmp[0];
                } else if (annotation.getType() == ComponentType.Line) {
                    // The surrounding parentheses added below complete the text, so a line from
                    // 10,20 to 30,40 reads "Line (10,20) - (30,40)".
                    a = annotation.getStart() + "," + annotation.getEnd() + ") - (" + annotation.getInnerStart() + "," + annotation.getInnerEnd();
                }

                // The ">>> " prefix marks annotation rows; componentListMousePressed looks for it
                // to decide whether Move is enabled.
                String annotationEntry = "<html>" + "<font color="
                               + "rgb(" + rgb + ")" + ">"
                               + ">>> " + annotation.getType() + " (" + a + ")"
                               + "<font></html>";
                listModel.addElement(annotationEntry);
            }
        }
    }

    /**
     * Shows the dialog and, if it returns a result, appends that annotation to the protein
     * selected on the canvas. With no proteins on the canvas, getSelectedProtein throws.
     */
    private void addComponent(BaseDialog dialog) {
        // The target protein is taken before the modal dialog opens, so the annotation goes to the
        // protein that was selected when the action started.
        Protein selectedProtein = canvas.getSelectedProtein();

        GuiUtil.show(dialog);

        // A null result leaves the protein and the list untouched.
        if (dialog.getResult() != null) {

            Annotation newAnnotation = dialog.getResult();
            // A site's start is the midpoint of the positions listed in the first label field.
            if (newAnnotation.getType() == ComponentType.Site) {
                String text = newAnnotation.getLabel();
                StringTokenizer st = new StringTokenizer(text, "#&%");
                String positionList = st.nextToken();
                // The first field is split again on ';' to get the individual positions.
                st = new StringTokenizer(positionList, ";");

                int count = st.countTokens();

                int middle;
                // One position is used as it is; for example "42" gives a start of 42.
                if (count == 1) {
                    middle = Integer.parseInt(st.nextToken());
                } else if (count == 2) {
                    LinkedList<Integer> positions = new LinkedList<Integer>();
                    for (int i = 0; i < count; i++) {
                        int pos = Integer.parseInt(st.nextToken());
                        positions.add(pos);
                    }

                    Collections.sort(positions);

                    // Sorting makes first and last the smallest and largest; "30;10" gives (10 +
                    // 30) / 2 = 20.
                    middle = (Integer.parseInt(String.valueOf(positions.getFirst())) + Integer.parseInt(String.valueOf(positions.getLast()))) / 2;
                } else { // > 2
                    LinkedList<Integer> positions = new LinkedList<Integer>();
                    for (int i = 0; i < count; i++) {
                        int pos = Integer.parseInt(st.nextToken());
                        positions.add(pos);
                    }

                    Collections.sort(positions);

                    // Only the extremes count for three or more positions; "5;40;12" sorts to 5,
                    // 12, 40 and gives (5 + 40) / 2 = 22, using integer division.
                    middle = (Integer.parseInt(String.valueOf(positions.getFirst())) + Integer.parseInt(String.valueOf(positions.getLast()))) / 2;
                }
                newAnnotation.setStart(middle);
            } else if (newAnnotation.getType() == ComponentType.Note) {
                // A note starts halfway along the protein; an end of 500 gives a start of 250.
                newAnnotation.setStart(selectedProtein.getEnd() / 2);
            }

            // Appending puts the new annotation last, so it becomes the final row under its
            // protein after the refresh.
            selectedProtein.getComponents().add(newAnnotation);
            canvas.repaint();
            refreshComponentList();
        }
    }

    /**
     * Returns the protein that owns the component list entry at idx and marks
     * that entry as the protein's selected index (-1 when the entry is the
     * protein itself). The list holds every protein followed by its annotations.
     *
     * @param idx the index in the component list
     * @return the protein owning that entry, or the first protein if none does
     */
    private Protein getProteinAt(int idx) {

        // Walks the flattened list: with protein A holding two annotations and B one, rows are 0
        // A, 1 A[0], 2 A[1], 3 B, 4 B[0]; idx 4 returns B with selected index 0, and idx 3 returns
        // B with -1.
        int index = 0;
        LinkedList<Protein> proteins = canvas.getProteins();
        // LinkedList.getFirst throws NoSuchElementException when there are no proteins, so callers
        // need a non-empty canvas.
        Protein returnProtein = proteins.getFirst();

        for (int i = 0; i < proteins.size(); i++) {

            Protein protein = proteins.get(i);
            if (idx == index) {
                protein.setSelectedIndex(-1);
                returnProtein = protein;
                break;
            }

            // + 1 because protein always at the head of every list
            index = index + 1;

            boolean found = false;
            LinkedList<Annotation> annotations = protein.getComponents();
            for (int j = 0; j < annotations.size(); j++) {
                if (idx == index) {
                    protein.setSelectedIndex(j);

                    found = true;
                    returnProtein = protein;
                    break;
                }

                index++;
            }

            // The inner break only leaves the annotation loop, so this flag also ends the outer
            // loop once the row is found.
            if (found == true) {
                break;
            }
        }

        return returnProtein;
    }

    /**
     * Opens the matching edit dialog for the selected list row, finding it with the same
     * protein-then-annotations walk as getProteinAt.
     */
    final void editSelected() {
        int idx = componentList.getSelectedIndex();
        LinkedList<Protein> proteins = canvas.getProteins();
        int index = 0;

        for (Protein protein : proteins) {

            // Once the running index has passed the selected row, no later protein can match it.
            if (index > idx) {
                break;
            }

            if (idx == index) {

                // Dialog results are copied field by field into the existing protein, so it keeps
                // its annotation list and its place in the canvas list.
                PropertiesDialog dialog = new PropertiesDialog(this, "Edit Protein", true);
                dialog.setConfig(protein);

                GuiUtil.show(dialog);

                if (dialog.getResult() != null) {
                    protein.setVertical(dialog.getResult().getVertical());
                    protein.setHorizontal(dialog.getResult().getHorizontal());
                    protein.setLocked(dialog.getResult().getLocked());
                    protein.setDescriptor(dialog.getResult().getDescriptor());
                    protein.setColor(dialog.getResult().getColor());
                    protein.setEnd(dialog.getResult().getEnd());
                    protein.setHitBox(dialog.getResult().getHitBox());

                    canvas.repaint();
                    refreshComponentList();
                }

                break;
            }

            // + 1 because protein always at the head of every list
            index = index + 1;

            LinkedList<Annotation> annotations = protein.getComponents();
            for (int i = 0; i < annotations.size(); i++) {

                if (idx == index) {
                    Annotation annotation = annotations.get(i);
                    BaseDialog dialog = null;

                    if (annotation.getType() == ComponentType.Domain) {
                        dialog = new DomainDialog(this, " Edit Domain", true);
                    } else if (annotation.getType() == ComponentType.Site) {
                        dialog = new SiteDialog(this, " Edit Site", true);
                    } else if (annotation.getType() == ComponentType.Note) {
                        dialog = new NoteDialog(this, " Edit Note", true);
                    } else if (annotation.getType() == ComponentType.Line) {
                        dialog = new LineDialog(this, " Edit Line", true);
                    }

                    // The current annotation is preloaded into the dialog, which returns either an
                    // edited annotation or null.
                    dialog.setResult(annotation);
                    GuiUtil.show(dialog);

                    if (dialog.getResult() != null) {
                        Annotation newAnnotation = dialog.getResult();
                        // The edited annotation replaces the old one at the same position, so its
                        // list order is kept.
                        annotations.set(i, newAnnotation);
                        canvas.repaint();
                        refreshComponentList();
                    }
                } else if (index > idx) {
                    break;
                }

                index++;
            }
        }
    }

    /**
     * Selects whatever lies under a center-relative canvas point, checking proteins in list order
     * and stopping at the first one that has a hit; an annotation hit takes priority over the
     * protein's own box.
     */
    final void selectAt(int x, int y) {
        LinkedList<Protein> proteins = canvas.getProteins();
        int index = 0;

        try {

            for (int i = 0; i < proteins.size(); i++) {

                Protein protein = proteins.get(i);
                boolean hasProtein = false;

                boolean hasSubEvent = false;
                int subIndex = 0;

                if (protein.getHitBox().contains(x, y)) {
                    hasProtein = true;
                }

                LinkedList<Annotation> annotations = protein.getComponents();
                // Annotations are tested from first to last, so where hit boxes overlap the
                // earliest one in the list wins.
                for (int j = 0; j < annotations.size(); j++) {
                    Annotation annotation = annotations.get(j);

                    HitBox hitBox = annotation.getHitBox();
                    if (annotation.getType() == ComponentType.Line) {
                        // Line annotations use the widened box from getLineShape, so thin lines
                        // can still be hit.
                        hitBox = getLineShape(annotation);
                        refreshComponentList();
                    }

                    if (hitBox.contains(x, y)) {
                        subIndex = j;
                        hasSubEvent = true;
                        hasProtein = true;
                        break;
                    }
                }

                if (hasSubEvent == true) {
                    // The row index is the protein's row plus one plus the annotation index; with
                    // one earlier protein holding two annotations, annotation 1 of the second
                    // protein is row 3 + 1 + 1 = 5.
                    index = index + 1 + subIndex;
                    canvas.setSelectedProtein(i);
                    canvas.setSelectedY(protein.getVertical());
                    PreviewPanel.protein = (Protein) protein.clone();
                    componentList.setSelectedIndex(index);

                    JViewport vp = listScroll.getViewport();
                    Rectangle item = componentList.getCellBounds(index, index);
                    Rectangle vr = vp.getViewRect();
                    // scrollRectToVisible on a viewport expects a rectangle relative to the
                    // current view, so the cell bounds are shifted by the view's origin first.
                    item.setLocation(item.x - vr.x, item.y - vr.y);
                    vp.scrollRectToVisible(item);
                    break;
                } else if (hasProtein == true) {
                    canvas.setSelectedProtein(i);
                    canvas.setSelectedY(protein.getVertical());
                    PreviewPanel.protein = (Protein) protein.clone();
                    // For a protein hit the row is the protein's own row, which is the running
                    // index without any annotation offset.
                    componentList.setSelectedIndex(index);

                    JViewport vp = listScroll.getViewport();
                    Rectangle item = componentList.getCellBounds(index, index);
                    Rectangle vr = vp.getViewRect();
                    item.setLocation(item.x - vr.x, item.y - vr.y);
                    vp.scrollRectToVisible(item);
                    break;
                }

                // Skipping a protein moves past its own row and all of its annotation rows.
                index = index + 1 + annotations.size();
            }

        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // widens the hit box of nearly horizontal or vertical lines so they can be clicked
    private static HitBox getLineShape(Annotation annotation) {
        HitBox hitBox = annotation.getHitBox();
        // A new HitBox is built, so the annotation's stored box is left as it is.
        HitBox editedHitBox = new HitBox(hitBox.getMinX(), hitBox.getMinY(), hitBox.getMaxX(), hitBox.getMaxY());

        // A line less than 30 pixels tall gets 15 pixels added above and below; minY 100 and maxY
        // 110 become 85 and 125. The branches keep the widening outward when min is larger than
        // max.
        if (Math.abs(hitBox.getMinY() - hitBox.getMaxY()) < 30) {
            if (hitBox.getMinY() > hitBox.getMaxY()) {
                editedHitBox = new HitBox(hitBox.getMinX(), hitBox.getMinY() + 15, hitBox.getMaxX(), hitBox.getMaxY() - 15);
            } else {
                editedHitBox = new HitBox(hitBox.getMinX(), hitBox.getMinY() - 15, hitBox.getMaxX(), hitBox.getMaxY() + 15);
            }
        } else if (Math.abs(hitBox.getMinX() - hitBox.getMaxX()) < 30) {
            if (hitBox.getMinX() > hitBox.getMaxX()) {
                editedHitBox = new HitBox(hitBox.getMinX() + 15, hitBox.getMinY(), hitBox.getMaxX() - 15, hitBox.getMaxY());
            } else {
                editedHitBox = new HitBox(hitBox.getMinX() - 15, hitBox.getMinY(), hitBox.getMaxX() + 15, hitBox.getMaxY());
            }
        }

        return editedHitBox;
    }

    final void updateCanvasSizeLabel() {
        // The title shows width by height with a multiplication sign, for example "Canvas :
        // 1000×800"; a new border replaces the old one each time.
        String title = "Canvas : " + canvas.getWidth() + "\u00D7" + canvas.getHeight();
        canvasScroll.setBorder(BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The launcher is queued on the AWT event dispatch thread, where Swing components are
        // meant to be built.
        EventQueue.invokeLater(new DemoFrameLauncher());

    }

    /**
     * Acts only when a list row is selected, since editSelected works from that selection.
     */
    static void editItemActionPerformed(DemoFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            frame.editSelected();
        }
    }

    static void proteinItemActionPerformed(DemoFrame frame, ActionEvent event) {
        if (frame.canvas.getProteins().size() > 0) {
            PropertiesDialog dialog = new PropertiesDialog(frame, " New Protein", true);
            // The new protein is placed 100 px below the reference position of the canvas. With
            // no proteins the action does nothing.
            dialog.setVerticalPosition(frame.canvas.getTopY() - 100);
            GuiUtil.show(dialog);
            if (dialog.getResult() != null) {
                Protein protein = dialog.getResult();
                frame.canvas.getProteins().add(protein);
                // The new protein is appended, so selecting size minus one selects it.
                frame.canvas.setSelectedProtein(frame.canvas.getProteins().size() - 1);
                frame.canvas.setSelectedY(protein.getVertical());
                frame.canvas.repaint();
                frame.refreshComponentList();
            }
        }
    }

    static void domainItemActionPerformed(DemoFrame frame, ActionEvent event) {
        frame.addComponent(new DomainDialog(frame, " Add Domain", true));
    }

    static void siteItemActionPerformed(DemoFrame frame, ActionEvent event) {
        frame.addComponent(new SiteDialog(frame, " Add Site", true));
    }

    static void noteItemActionPerformed(DemoFrame frame, ActionEvent event) {
        frame.addComponent(new NoteDialog(frame, " Add Note", true));
    }

    /**
     * Steps forward and wraps past the last file; with three files, 3 moves on to 1.
     */
    static void nextButtonActionPerformed(DemoFrame frame, ActionEvent event) {
        frame.currentFile++;
        if (frame.currentFile == frame.fileCount + 1) {
            frame.currentFile = 1;
        }
        frame.loadFile("demo/" + frame.currentFile + ".xml");
    }

    /**
     * Copies the selected list row: a protein row copies the whole protein, and an annotation row
     * copies the annotation into the same protein with a position offset so the copy does not sit
     * on top of the original.
     */
    static void duplicateActionPerformed(DemoFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            try {
                Protein protein = frame.getProteinAt(frame.componentList.getSelectedIndex());
                int selected = protein.getSelectedIndex();
                if (selected == -1) {
                    Protein copy = (Protein) protein.clone();
                    // The protein copy is placed 100 units lower in vertical value than the
                    // original and appended at the end of the list.
                    copy.setVertical(protein.getVertical() - 100);
                    frame.canvas.getProteins().add(copy);
                } else {
                    LinkedList<Annotation> annotations = protein.getComponents();
                    Annotation annotation = annotations.get(selected);
                    if (annotation.getType() == ComponentType.Domain) {
                        // place the copy right after the original with the same length
                        Annotation copy = (Annotation) annotation.clone();
                        copy.setStart(annotation.getEnd() + 20);
                        // The end is chosen to keep the length; a domain from 10 to 50 is copied
                        // to 70 through 2·50 + 20 − 10 = 110, again 40 long.
                        copy.setEnd(2 * annotation.getEnd() + 20 - annotation.getStart());
                        annotations.add(copy);
                    } else if (annotation.getType() == ComponentType.Site) {
                        Annotation copy = (Annotation) annotation.clone();
                        // Sites, notes and lines are shifted by 30 along the protein; lines also
                        // shift their inner coordinates by 30 so the whole shape moves.
                        copy.setStart(annotation.getStart() + 30);
                        copy.setEnd(annotation.getEnd() + 30);
                        annotations.add(copy);
                    } else if (annotation.getType() == ComponentType.Note) {
                        Annotation copy = (Annotation) annotation.clone();
                        copy.setStart(annotation.getStart() + 30);
                        copy.setEnd(annotation.getEnd() + 30);
                        annotations.add(copy);
                    } else if (annotation.getType() == ComponentType.Line) {
                        Annotation copy = (Annotation) annotation.clone();
                        copy.setStart(annotation.getStart() + 30);
                        copy.setEnd(annotation.getEnd() + 30);
                        copy.setInnerStart(annotation.getInnerStart() + 30);
                        copy.setInnerEnd(annotation.getInnerEnd() + 30);
                        annotations.add(copy);
                    }
                }
                frame.canvas.repaint();
                frame.refreshComponentList();
            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DemoFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Finds the selected row with the flattened-list walk and removes exactly that element.
     */
    static void deleteActionPerformed(DemoFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            int idx = frame.componentList.getSelectedIndex();
            int index = 0;
            LinkedList<Protein> proteins = frame.canvas.getProteins();
            for (int i = 0; i < proteins.size(); i++) {
                Protein protein = proteins.get(i);
                if (idx == index) {
                    // Removing a protein row also removes all of its annotations, because they
                    // belong to that protein's own list.
                    proteins.remove(i);
                    frame.canvas.repaint();
                    frame.refreshComponentList();
                    return;
                }

                // + 1 because protein always at the head of every list
                index++;

                boolean found = false;
                LinkedList<Annotation> annotations = protein.getComponents();
                for (int j = 0; j < annotations.size(); j++) {
                    // Rows that don't match only advance the running index, keeping it aligned
                    // with the list rows.
                    if (idx != index) {
                        index++;
                        continue;
                    }
                    annotations.remove(j);
                    frame.canvas.repaint();
                    frame.refreshComponentList();
                    found = true;
                    break;
                }
                if (found) {
                    return;
                }
            }
        }
    }

    static void canvasSizeItemActionPerformed(DemoFrame frame, ActionEvent event) {
        // The dialog is modal, so the label below is updated only after the user closes it.
        GuiUtil.show(new CanvasSizeDialog(frame.canvas, frame, true));
        frame.updateCanvasSizeLabel();
    }

    static void zoomInItemActionPerformed(DemoFrame frame, ActionEvent event) {
        // Zoom in, then recenter on a quarter of the enlarged canvas if it no longer fits, then
        // refresh the size label.
        frame.canvas.zoomIn();
        if (frame.canvas.getWidth() > frame.canvasScroll.getWidth()) {
            frame.canvasScroll.getViewport().setViewPosition(new Point(frame.canvas.getWidth() / 4, frame.canvas.getHeight() / 4));
        }
        frame.updateCanvasSizeLabel();
    }

    static void zoomOutItemActionPerformed(DemoFrame frame, ActionEvent event) {
        // Zoom out, with the same recentering and label refresh as zoom in.
        frame.canvas.zoomOut();
        if (frame.canvas.getWidth() > frame.canvasScroll.getWidth()) {
            frame.canvasScroll.getViewport().setViewPosition(new Point(frame.canvas.getWidth() / 4, frame.canvas.getHeight() / 4));
        }
        frame.updateCanvasSizeLabel();
    }

    static void fitWidthItemActionPerformed(DemoFrame frame, ActionEvent event) {
        // step the scale until the drawing matches the visible width
        if (700.0F * frame.canvas.getScale() > frame.canvasScroll.getWidth()) {
            while (700.0F * frame.canvas.getScale() > frame.canvasScroll.getWidth()) {
                frame.canvas.decreaseScale();
            }
        } else {
            while (700.0F * frame.canvas.getScale() < frame.canvasScroll.getWidth()) {
                frame.canvas.increaseScale();
            }
        }
        // The canvas is then sized to the scroll pane minus 50 pixels each way, so scrollbars are
        // not needed at the fitted scale.
        Dimension size = new Dimension(frame.canvasScroll.getWidth() - 50, frame.canvasScroll.getHeight() - 50);
        frame.canvas.setSize(size);
        frame.canvas.setPreferredSize(size);
        frame.canvas.repaint();
        frame.updateCanvasSizeLabel();
    }

    static void exportImageItemActionPerformed(DemoFrame frame, ActionEvent event) {
        // Image export is handled entirely by the modal dialog, which receives the canvas.
        GuiUtil.show(new ExportImageDialog(frame.canvas, frame, true));
    }

    static void popupEditItemActionPerformed(DemoFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            frame.editSelected();
        }
    }

    static void popupMoveUpItemActionPerformed(DemoFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            // getProteinAt also stores the row's annotation index in the protein, which is read
            // back on the next line.
            Protein protein = frame.getProteinAt(frame.componentList.getSelectedIndex());
            int selected = protein.getSelectedIndex();
            LinkedList<Annotation> annotations = protein.getComponents();
            // Swaps the selected annotation with the one before it. A protein row (-1) or the
            // first annotation is left unchanged.
            if (selected > 0) {
                Annotation previous = annotations.get(selected - 1);
                annotations.set(selected - 1, annotations.get(selected));
                annotations.set(selected, previous);
                frame.canvas.repaint();
                frame.refreshComponentList();
            }
        }
    }

    static void popupMoveDownItemActionPerformed(DemoFrame frame, ActionEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            Protein protein = frame.getProteinAt(frame.componentList.getSelectedIndex());
            int selected = protein.getSelectedIndex();
            LinkedList<Annotation> annotations = protein.getComponents();
            // Swaps the selected annotation with the next one; a protein row (-1) or the last
            // annotation is left unchanged, so in a list of three only indexes 0 and 1 can move
            // down.
            if (selected >= 0 && selected < annotations.size() - 1) {
                Annotation next = annotations.get(selected + 1);
                annotations.set(selected + 1, annotations.get(selected));
                annotations.set(selected, next);
                frame.canvas.repaint();
                frame.refreshComponentList();
            }
        }
    }

    static void canvasMouseWheelMoved(DemoFrame frame, MouseWheelEvent event) {
        // A negative rotation, the wheel turned away from the user, zooms in; any other value
        // zooms out.
        if (event.getWheelRotation() < 0) {
            frame.canvas.zoomIn();
        } else {
            frame.canvas.zoomOut();
        }
        if (frame.canvas.getWidth() > frame.canvasScroll.getWidth()) {
            frame.canvasScroll.getViewport().setViewPosition(new Point(frame.canvas.getWidth() / 4, frame.canvas.getHeight() / 4));
        }
        frame.updateCanvasSizeLabel();
    }

    static void canvasMouseClicked(DemoFrame frame, MouseEvent event) {
        // Double-clicking with the left button edits what lies under the pointer, preferring an
        // annotation over its protein.
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2) {
            // canvas coordinates are relative to its center
            int x = event.getX() - frame.canvas.getWidth() / 2;
            int y = event.getY() - frame.canvas.getHeight() / 2;
            LinkedList<Protein> proteins = frame.canvas.getProteins();
            for (Protein protein : proteins) {
                boolean found = false;
                LinkedList<Annotation> annotations = protein.getComponents();
                // topmost annotation first
                for (int j = annotations.size() - 1; j >= 0; j--) {
                    Annotation annotation = annotations.get(j);
                    HitBox hitBox = annotation.getHitBox();
                    if (annotation.getType() == ComponentType.Line) {
                        hitBox = getLineShape(annotation);
                    }
                    if (!hitBox.contains(x, y)) {
                        continue;
                    }
                    found = true;
                    BaseDialog dialog = null;
                    if (annotation.getType() == ComponentType.Domain) {
                        dialog = new DomainDialog(frame, " Edit Domain", true);
                    } else if (annotation.getType() == ComponentType.Site) {
                        dialog = new SiteDialog(frame, " Edit Site", true);
                    } else if (annotation.getType() == ComponentType.Note) {
                        dialog = new NoteDialog(frame, " Edit Note", true);
                    } else if (annotation.getType() == ComponentType.Line) {
                        dialog = new LineDialog(frame, " Edit Line", true);
                    }
                    // Only the four annotation types above get a dialog, which is preloaded with
                    // the clicked annotation.
                    dialog.setResult(annotation);
                    GuiUtil.show(dialog);
                    if (dialog.getResult() != null) {
                        // An edited annotation replaces the old one at the same index.
                        annotations.set(j, dialog.getResult());
                        frame.canvas.repaint();
                        frame.refreshComponentList();
                    }
                    break;
                }
                // The protein dialog opens only when no annotation of this protein was hit and the
                // point is inside the protein's box.
                if (!found && protein.getHitBox().contains(x, y)) {
                    PropertiesDialog dialog = new PropertiesDialog(frame, "Edit Protein", true);
                    dialog.setConfig(protein);
                    GuiUtil.show(dialog);
                    if (dialog.getResult() != null) {
                        protein.setVertical(dialog.getResult().getVertical());
                        protein.setHorizontal(dialog.getResult().getHorizontal());
                        protein.setLocked(dialog.getResult().getLocked());
                        protein.setDescriptor(dialog.getResult().getDescriptor());
                        protein.setColor(dialog.getResult().getColor());
                        protein.setHitBox(dialog.getResult().getHitBox());
                        protein.setEnd(dialog.getResult().getEnd());
                        frame.canvas.repaint();
                        frame.refreshComponentList();
                    }
                    found = true;
                }
                // Handling stops after the first protein with a hit, so proteins later in the list
                // are not checked.
                if (found) {
                    return;
                }
            }
        }
    }

    static void canvasMousePressed(DemoFrame frame, MouseEvent event) {
        // A left press selects under the pointer; a right press also selects first, so the popup
        // acts on what was clicked.
        if (SwingUtilities.isLeftMouseButton(event)) {
            frame.selectAt(event.getX() - frame.canvas.getWidth() / 2, event.getY() - frame.canvas.getHeight() / 2);
        }
        if (SwingUtilities.isRightMouseButton(event)) {
            frame.selectAt(event.getX() - frame.canvas.getWidth() / 2, event.getY() - frame.canvas.getHeight() / 2);
            // The canvas popup is shown only when proteins exist, since its actions need a
            // selected protein.
            if (frame.canvas.getProteins().size() > 0) {
                frame.canvasPopup.show(event.getComponent(), event.getX(), event.getY());
            }
        }
    }

    static void previousButtonActionPerformed(DemoFrame frame, ActionEvent event) {
        // Steps back and wraps before the first file; with three files, 1 moves back to 3.
        frame.currentFile--;
        if (frame.currentFile == 0) {
            frame.currentFile = frame.fileCount;
        }
        String fileName = "demo/" + frame.currentFile + ".xml";
        // loadFile sets the title again when the load succeeds, so this title stays only when the
        // file yields no proteins.
        frame.setTitle(" Demo - " + fileName);
        frame.loadFile(fileName);
    }

    static void componentListMouseClicked(DemoFrame frame, MouseEvent event) {
        // A left double-click on a selected row opens the same edit dialog as the Edit menu items.
        if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2 && !frame.componentList.isSelectionEmpty()) {
            frame.editSelected();
        }
    }

    static void componentListMousePressed(DemoFrame frame, MouseEvent event) {
        if (!frame.componentList.isSelectionEmpty()) {
            try {
                // Any press on a selected row puts a clone of its protein into the preview;
                // getProteinAt also records the row's annotation index in that protein.
                PreviewPanel.protein = (Protein) frame.getProteinAt(frame.componentList.getSelectedIndex()).clone();
                if (SwingUtilities.isRightMouseButton(event)) {
                    frame.listPopup.show(event.getComponent(), event.getX(), event.getY());
                    // only annotations can be moved
                    if (String.valueOf(frame.componentList.getSelectedValue()).contains(">> ")) {
                        frame.moveMenu.setEnabled(true);
                        return;
                    }
                    frame.moveMenu.setEnabled(false);
                }
            } catch (CloneNotSupportedException ex) {
                Logger.getLogger(DemoFrame.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
