/*
 * Lists the two orientations that DeviceUtils reports for the current display configuration.
 */
package de.obtalor.mammamia.model;

public enum Orientation {
	PORTRAIT,
	LANDSCAPE
}
