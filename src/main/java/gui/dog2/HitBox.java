/*
 * Axis-aligned rectangle for hit-testing integer points. contains accepts the corners in either
 * order and counts the edges as inside. The no-argument form leaves every bound at zero, so only
 * the point (0,0) hits.
 */
package gui.dog2;

import java.text.DecimalFormat;

final class HitBox {

	private double minX;
	private double maxX;
	private double minY;
	private double maxY;
	private DecimalFormat formatter=new DecimalFormat("######.#");

	HitBox(){

	}

	HitBox(double minX, double minY, double maxX, double maxY){
		this.minX=minX;
		this.maxX=maxX;
		this.minY=minY;
		this.maxY=maxY;
	}

	final boolean contains(int x, int y){
		boolean con=false;
		// Either ordering of the bounds passes, so a box built as (10,0,0,5) still contains (5,2).
		if((x>=minX && x<=maxX)||(x>=maxX && x<=minX)){
			if((y>=minY && y<=maxY)||(y>=maxY && y<=minY)){
				con=true;
			}
		}
		return con;
	}

	final double getMinX(){
		return minX;
	}

	final double getMaxX(){
		return maxX;
	}

	final double getMinY(){
		return minY;
	}

	final double getMaxY(){
		return maxY;
	}

	/**
	 * "######.#" keeps at most one decimal, e.g. 3.25 prints as "3.2" under DecimalFormat's
	 * default half-even rounding. The minimum and maximum corners are separated by a tab.
	 */
	public final String toString(){
		return formatter.format(minX)+","+formatter.format(minY)+"\t"+formatter.format(maxX)+","+formatter.format(maxY);
	}

}
