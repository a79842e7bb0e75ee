/*
 * Routes clicks and presses on the component list to DemoFrame's static handlers with the stored
 * frame; every other mouse event falls to MouseAdapter's empty methods.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ComponentListMouseListener extends MouseAdapter {
    private DemoFrame frame;

    ComponentListMouseListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        DemoFrame.componentListMouseClicked(this.frame, event);
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        DemoFrame.componentListMousePressed(this.frame, event);
    }
}
