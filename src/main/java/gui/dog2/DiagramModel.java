package gui.dog2;

import java.util.LinkedList;

/**
 * Stores the given list itself, not a copy, so later changes by the caller show through
 * getItems().
 */
public final class DiagramModel {
    private int index;
    private int position;
    private float ratio;
    private LinkedList items;

    public DiagramModel(int psub, int pos, float flScale, LinkedList label) {
        index = psub;
        position = pos;
        ratio = flScale;
        items = label;
    }

    public final float getRatio() {
        return ratio;
	}

    final int getPosition() {
		return position;
	}

    final LinkedList getItems() {
		return items;
	}

    final int getIndex() {
		return index;
	}

}
