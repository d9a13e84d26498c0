/*
 * Declares a public class with no fields, constructors or methods.
 */
package de.obtalor.mammamia.utils.factories;

public class ViewFactory {
}
