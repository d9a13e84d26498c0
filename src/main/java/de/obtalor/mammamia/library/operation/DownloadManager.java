/*
 * Declares an empty public interface with no methods.
 */
package de.obtalor.mammamia.library.operation;

public interface DownloadManager {
}
