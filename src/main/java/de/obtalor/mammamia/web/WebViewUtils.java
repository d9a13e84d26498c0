/*
 * Declares a public class with no fields, constructors or methods.
 */
package de.obtalor.mammamia.web;

public class WebViewUtils {
}
