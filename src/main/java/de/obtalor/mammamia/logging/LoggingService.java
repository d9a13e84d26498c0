/*
 * Declares LoggingService as a public class with no members in its body.
 */
package de.obtalor.mammamia.logging;

public class LoggingService {
}
