package gui.dog2;

import java.awt.Color;
import java.util.Iterator;
import java.util.LinkedList;

/*
* Protein.java
*
* A protein row of a diagram: its position, descriptor, color
* and the annotations drawn on it.
*/
final class Protein implements Cloneable {

    private int vertical;
    private int horizontal;
    private boolean locked;
    private int end;    //ending num field of protein
    private String descriptor;
    private Color color;
    private LinkedList components;  //domains, sites, notes and lines
    /**
     * The selected index, hit box and selected flag are not saved by XmlDocumentParser, so they
     * take their defaults after a load.
     */
    private int selectedIndex;
    private HitBox hitBox;
    private boolean selected;

    /**
     * The components list is stored by reference, not copied.
     */
    public Protein(int vertical, int horizontal, boolean locked, int end, String descriptor, Color color, LinkedList components) {
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.locked = locked;
        this.end = end;
        this.descriptor = descriptor;
        this.color = color;
        this.components = components;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies every field, so color, descriptor and hit box stay shared with the
        // original. Only the components list is rebuilt, and each annotation is cloned into it.
        Protein prot = (Protein)super.clone();    //shallow clone
    
        //deep clone
        LinkedList comps = new LinkedList();
        Iterator compIter = components.iterator();
        while (compIter.hasNext()) {
            Annotation anno = (Annotation)compIter.next();
            comps.add(anno.clone());
        }
    
        //now set the clone copy to be a deep clone, so that no two
        //proteins share the same components list.
        prot.setComponents(comps);
        return prot;
    }

    public final int getHorizontal() {
        return horizontal;
    }

    public final void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }
    
    public final boolean getLocked() {
        return this.locked;
    }
    
    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getEnd() {
        return end;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final Color getColor() {
        return color;
    }

    public final void setColor(Color color) {
        this.color = color;
    }

    /**
     * Returns the live list, so changes to it change this protein.
     */
    public final LinkedList getComponents() {
        return components;
    }

    public final void setComponents(LinkedList components) {
        this.components = components;
    }

    public final String getDescriptor() {
        return descriptor;
    }

    public final void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public final int getVertical() {
        return vertical;
    }

    public final void setVertical(int vertical) {
        this.vertical = vertical;
    }

    public final HitBox getHitBox() {
        return hitBox;
    }

    public final void setHitBox(HitBox hitBox) {
        this.hitBox = hitBox;
    }
    
    public final boolean getSelected() {
        return this.selected;
    }
    
    public final void setSelected(boolean value) {
        this.selected = value;
    }
}
