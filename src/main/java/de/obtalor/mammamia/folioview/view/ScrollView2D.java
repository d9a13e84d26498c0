/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.folioview.view;

public class ScrollView2D {
}
