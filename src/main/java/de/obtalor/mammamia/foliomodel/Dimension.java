/*
 * Holds an immutable pair of int values, a width and a height.
 */
package de.obtalor.mammamia.foliomodel;

public class Dimension {

	public final int width;
	public final int height;

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
