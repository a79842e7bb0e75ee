package gui.dog2;

import java.awt.Color;

/** Annotation for a diagram element with a position range, label, color and hit box.
 *    @see HitBox
 */
final class Annotation implements java.lang.Cloneable {

	/** Type of the annotation; element type to which the annotation corresponds. */
	private ComponentType type;

	/** Stores the start position of the annotation. */
	private int start;

	/** Stores the end position of the annotation. */
	private int end;

	/** Stores the inner start position of the annotation. */
	private int innerStart;
	
	/** Stores the inner end position of the annotation. */
	private int innerEnd;

	/** Label for the annotation. */
	private String label;

	/** Color for the annotation. */
	private Color color;

	/** Hit box of the annotation on the canvas. */
	private HitBox hitBox;

	/** Visibility flag of the annotation. */
	private boolean visible;
	
	/** Creates an annotation.
	 *  @param type entry type for the annotation
	 *  @param start start position of the annotation
	 *  @param end end position of the annotation
	 *  @param label label of the annotation
	 *  @param color color of the annotation
	 */
	public Annotation( ComponentType type, int start, int end, String label, Color color ) {
		// This constructor leaves innerStart and innerEnd at 0, hit box null and visible false.
		this.type = type;
		this.start = start;
		this.end = end;
		this.label = label;
		this.color = color;
	}
	
	/** Creates an annotation that has additional inner borders.
	 *  @param type entry type for the annotation
	 *  @param start start position of the annotation
	 *  @param end end position of the annotation
	 *  @param innerStart inner start position of the annotation
	 *  @param innerEnd inner end position of the annotation
	 *  @param label label of the annotation
	 *  @param color color of the annotation
	 */
	public Annotation( ComponentType type, int start, int end, int innerStart, int innerEnd,
	                   String label, Color color ) {
		// The hit box stays null and visible stays false until they are set.
		this.type = type;
		this.start = start;
		this.end = end;
		this.innerStart = innerStart;
		this.innerEnd = innerEnd;
		this.label = label;
		this.color = color;		
	}
	
	/** Creates a copy of the annotation.
	 *  @return a cloned version of the annotation
	 */
	public final Object clone() throws java.lang.CloneNotSupportedException {
		// Object.clone makes a shallow copy, so the copy shares its type, label, color and hit box
		// objects with the original. Implementing Cloneable keeps CloneNotSupportedException from
		// being thrown here.
		return super.clone();
	}
	
	/** Getter method for reading the start position of the annotation.
	 * 	@return start position of the annotation
	 */
	public final int getStart(){ return start; }
	
	/** Setter method for setting the start position of the annotation.
	 *	@param start new start position for the annotation
	 */
	public final void setStart(int start) { this.start = start; }

	/** Getter method for reading the end position of the annotation.
	 * 	@return end position of the annotation
	 */
	public final int getEnd(){ return end; }
	
	/** Setter method for setting the end position of the annotation.
	 *	@param end new end position for the annotation
	 */
	public final void setEnd(int end) { this.end = end; }

	/** Getter method for reading the inner start position of the annotation.
	 * 	@return inner start position of the annotation
	 */
	public final int getInnerStart(){ return innerStart; }
	
	/** Setter method for setting the inner start position of the annotation.
	 *	@param innerStart new inner start position for the annotation
	 */
	public final void setInnerStart(int innerStart) { this.innerStart = innerStart; }

	/** Getter method for reading the inner end position of the annotation.
	 * 	@return inner end position of the annotation
	 */
	public final int getInnerEnd(){ return innerEnd; }
	
	/** Setter method for setting the inner end position of the annotation.
	 *	@param innerEnd new inner end position for the annotation
	 */
	public final void setInnerEnd(int innerEnd) { this.innerEnd = innerEnd; }
	
	/** Getter method for reading the type of the annotation.
	 * 	@return type of the annotation
	 */
	final ComponentType getType(){ return type; }

	/** Getter method for reading the label of the annotation.
	 * 	@return label of the annotation
	 */
	final String getLabel(){ return label; }
	
	/** Getter method for reading the color of the annotation.
	 * 	@return color of the annotation
	 */
	final Color getColor() { return color; }
	
	/**
	 * Returns null until setHitBox is called, since neither constructor sets a hit box.
	 */
	final HitBox getHitBox() { return hitBox; }
	
	final void setHitBox( HitBox hitBox ) { this.hitBox = hitBox; }

	/** Getter method for checking visibility of the annotation.
	 * 	@return whether the annotation is visible
	 */
	final boolean isVisible() { return visible; }
	
	/**
	 * Both constructors leave this false, so a new annotation is hidden until set visible.
	 */
	final void setVisible( boolean visible ) { this.visible = visible; }

	/** Returns a string representation of the annotation (type, name, color, hit box).
	 *  @return a string representation of the annotation
	 */
	public final String toString() {
		// Tab-separated, with the color as r,g,b, e.g. pure red gives 255,0,0. A null color throws
		// NullPointerException, while a null hit box prints "null".
		return type + "\t" + label + "\t" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "\t" + hitBox;
	}
}
