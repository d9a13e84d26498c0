/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.content.overlays.web;

public class WebOverlayView {
}
