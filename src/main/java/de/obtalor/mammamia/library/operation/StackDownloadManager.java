/*
 * Implements DownloadManager with a constructor that takes the application and stores nothing.
 */
package de.obtalor.mammamia.library.operation;

import de.obtalor.mammamia.MainApplication;

public class StackDownloadManager implements DownloadManager {

	public StackDownloadManager(MainApplication application) {
	}
}
