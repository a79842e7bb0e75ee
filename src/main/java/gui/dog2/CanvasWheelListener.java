package gui.dog2;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Passes every wheel event to DemoFrame.canvasMouseWheelMoved with the frame it was built for.
 */
final class CanvasWheelListener implements MouseWheelListener {
    private DemoFrame frame;

    CanvasWheelListener(DemoFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void mouseWheelMoved(MouseWheelEvent event) {
        DemoFrame.canvasMouseWheelMoved(this.frame, event);
    }
}
