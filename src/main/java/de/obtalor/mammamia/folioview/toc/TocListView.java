/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.folioview.toc;

public class TocListView {
}
