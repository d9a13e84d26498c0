/*
 * Declares HttpUrlConnectionFactory as a public class with no fields or methods.
 */
package de.obtalor.mammamia.net;

public class HttpUrlConnectionFactory {
}
