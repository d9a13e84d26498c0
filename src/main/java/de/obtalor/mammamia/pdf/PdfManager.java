/*
 * Declares the public class PdfManager, which has an empty body.
 */
package de.obtalor.mammamia.pdf;

public class PdfManager {
}
