package de.obtalor.mammamia.foliomodel;

/**
 * The size a rendition was made for: its short side and its long side.
 */
public class TargetDimension {

	public final int narrowDimension;
	public final int wideDimension;

	public TargetDimension(int narrowDimension, int wideDimension) {
		this.narrowDimension = narrowDimension;
		this.wideDimension = wideDimension;
	}
}
