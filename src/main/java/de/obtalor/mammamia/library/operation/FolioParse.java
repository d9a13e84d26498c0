/*
 * Declares the public class FolioParse, which has no fields or methods.
 */
package de.obtalor.mammamia.library.operation;

public class FolioParse {
}
