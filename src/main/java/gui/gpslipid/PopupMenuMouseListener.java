/*
 * On a right mouse press, rebuilds the frame's table popup menu to fit how many results the frame
 * holds, then shows it at the click point. The frame is read through the prediction thread that
 * installed this listener, so the count comes from the result list that thread filled. The menu
 * items are shared frame fields, moved between the popup and the submenu on each press.
 */
package gui.gpslipid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PopupMenuMouseListener extends MouseAdapter {

    /**
     * Held only to reach its frame; worker.frame is read again on each press.
     */
    private PredictionThread worker;

    PopupMenuMouseListener(PredictionThread thread) {
        worker = thread;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Other buttons leave the menu untouched and unshown.
        if (SwingUtilities.isRightMouseButton(e)) {
            // This counts SearchResult entries, one per sequence with at least one hit, not table
            // rows; for example, 3 sequences with 40 hits in total give 3, so only the single
            // visualize item is offered.
            int numOfResults = worker.frame.results.size();
            // With 10 or fewer results, only visualizePopupItem is offered; above that,
            // visualizeMenu replaces it and gains display20Item at 21 and display50Item at 51.
            if (numOfResults <= 10) {
                // Removing a component that is not in the popup has no effect, so each branch
                // removes the other choice without checking.
                worker.frame.tablePopupMenu.remove(worker.frame.visualizeMenu);
                worker.frame.tablePopupMenu.add(worker.frame.visualizePopupItem);
            } else if (numOfResults <= 20) {
                worker.frame.tablePopupMenu.remove(worker.frame.visualizePopupItem);
                // Clearing first drops items from an earlier, larger count; for example,
                // display50Item stays out once results fall from 60 to 30.
                worker.frame.visualizeMenu.removeAll();
                worker.frame.visualizeMenu.add(worker.frame.display10Item);
                worker.frame.visualizeMenu.add(worker.frame.outputFolderItem);
                worker.frame.tablePopupMenu.add(worker.frame.visualizeMenu);
            } else if (numOfResults <= 50) {
                worker.frame.tablePopupMenu.remove(worker.frame.visualizePopupItem);
                worker.frame.visualizeMenu.removeAll();
                worker.frame.visualizeMenu.add(worker.frame.display10Item);
                worker.frame.visualizeMenu.add(worker.frame.display20Item);
                worker.frame.visualizeMenu.add(worker.frame.outputFolderItem);
                worker.frame.tablePopupMenu.add(worker.frame.visualizeMenu);
            } else {
                worker.frame.tablePopupMenu.remove(worker.frame.visualizePopupItem);
                worker.frame.visualizeMenu.removeAll();
                worker.frame.visualizeMenu.add(worker.frame.display10Item);
                worker.frame.visualizeMenu.add(worker.frame.display20Item);
                worker.frame.visualizeMenu.add(worker.frame.display50Item);
                worker.frame.visualizeMenu.add(worker.frame.outputFolderItem);
                worker.frame.tablePopupMenu.add(worker.frame.visualizeMenu);
            }
            // Coordinates are those of the clicked table, so the menu opens at the pointer.
            worker.frame.tablePopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

}
