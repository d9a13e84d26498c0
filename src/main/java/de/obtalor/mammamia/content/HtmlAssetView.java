/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.content;

public class HtmlAssetView {
}
