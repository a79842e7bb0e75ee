package gui.gpslipid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PopupMenuMouseListener extends MouseAdapter {

    private PredictionThread worker;

    PopupMenuMouseListener(PredictionThread thread) {
        worker = thread;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
            // This counts sequences with hits, not table rows.
            int numOfResults = worker.frame.results.size();
            // With 10 or fewer results, only showAllItem is offered; above that, rangeMenu
            // replaces it and gains copy at 21 and detail at 51.
            if (numOfResults <= 10) {
                worker.frame.popupMenu.remove(worker.frame.rangeMenu);
                worker.frame.popupMenu.add(worker.frame.showAllItem);
            } else if (numOfResults <= 20) {
                worker.frame.popupMenu.remove(worker.frame.showAllItem);
                // Emptying the submenu before refilling it stops repeated right clicks from
                // stacking duplicate items.
                worker.frame.rangeMenu.removeAll();
                worker.frame.rangeMenu.add(worker.frame.exportItem);
                worker.frame.rangeMenu.add(worker.frame.removeItem);
                worker.frame.popupMenu.add(worker.frame.rangeMenu);
            } else if (numOfResults <= 50) {
                worker.frame.popupMenu.remove(worker.frame.showAllItem);
                worker.frame.rangeMenu.removeAll();
                worker.frame.rangeMenu.add(worker.frame.exportItem);
                worker.frame.rangeMenu.add(worker.frame.copyItem);
                worker.frame.rangeMenu.add(worker.frame.removeItem);
                worker.frame.popupMenu.add(worker.frame.rangeMenu);
            } else {
                worker.frame.popupMenu.remove(worker.frame.showAllItem);
                worker.frame.rangeMenu.removeAll();
                worker.frame.rangeMenu.add(worker.frame.exportItem);
                worker.frame.rangeMenu.add(worker.frame.copyItem);
                worker.frame.rangeMenu.add(worker.frame.detailItem);
                worker.frame.rangeMenu.add(worker.frame.removeItem);
                worker.frame.popupMenu.add(worker.frame.rangeMenu);
            }
            worker.frame.popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

}
