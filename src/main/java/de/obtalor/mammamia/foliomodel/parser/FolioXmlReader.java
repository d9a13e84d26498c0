/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.foliomodel.parser;

public class FolioXmlReader {
}
