/*
 * Declares a class whose only member is a static Context field marked for injection.
 */
package de.obtalor.mammamia.library.operation;

import android.content.Context;

import javax.inject.Inject;

public class BaseFolioDownload {

	@Inject
	static Context _context;
}
