/*
 * Routes canvas clicks and presses to DemoFrame's static handlers, passing the frame stored at
 * construction; MouseAdapter's empty defaults absorb all other mouse events.
 */
package gui.dog2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CanvasMouseListener extends MouseAdapter {
    private DemoFrame frame;

    CanvasMouseListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        DemoFrame.canvasMouseClicked(this.frame, event);
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        DemoFrame.canvasMousePressed(this.frame, event);
    }
}
