/*
 * Declares a class whose only member is a static Context field marked for injection.
 */
package de.obtalor.mammamia.folioview.controller;

import android.content.Context;

import javax.inject.Inject;

public class FolioViewUtils {

	@Inject
	static Context _context;
}
