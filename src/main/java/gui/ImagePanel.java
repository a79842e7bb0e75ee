/*
 * Panel that paints one image at its top-left corner, with a fixed preferred size of 550 by 414.
 * The image is loaded from a classpath resource resolved against ProductsDialog and is not scaled
 * to the panel size.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

final class ImagePanel extends JPanel {
    private BorderLayout layout = new BorderLayout();
    private Image image;

    ImagePanel(String resource) {
        super();
        try {
            this.setLayout(layout);
            image = Toolkit.getDefaultToolkit().getImage(ProductsDialog.class.getResource(resource));
            this.setPreferredSize(new Dimension(550, 414));
            repaint();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        image.getWidth(this);
        image.getHeight(this);
        graphics.drawImage(image, 0, 0, null);
    }
}
