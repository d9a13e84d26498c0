/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.jsapi;

public class FolioDataApi {
}
