/*
 * Holds a diagram's width, height, ratio and item list, all set once by the constructor; the list
 * is kept by reference, so later changes to it show through getItems.
 */
package gui.dog2;

import java.util.LinkedList;

public final class DiagramModel {
    private int width;
    private int height;
    private float ratio;
    private LinkedList items;

    public DiagramModel(int width, int height, float ratio, LinkedList items) {
        this.width = width;
        this.height = height;
        this.ratio = ratio;
        this.items = items;
    }

    public final float getRatio() {
        return ratio;
	}

    final int getHeight() {
		return height;
	}

    final LinkedList getItems() {
		return items;
	}

    final int getWidth() {
		return width;
	}

}
