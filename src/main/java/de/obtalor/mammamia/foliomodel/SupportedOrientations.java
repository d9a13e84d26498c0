/*
 * Lists three orientation choices: both, portrait only, or landscape only.
 */
package de.obtalor.mammamia.foliomodel;

public enum SupportedOrientations {
	BOTH,
	PORTRAIT_ONLY,
	LANDSCAPE_ONLY
}
