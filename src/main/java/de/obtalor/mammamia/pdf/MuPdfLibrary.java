/*
 * Holds an Android Context that is injected into a static field.
 */
package de.obtalor.mammamia.pdf;

import android.content.Context;

import javax.inject.Inject;

public class MuPdfLibrary {

	@Inject
	static Context _context;
}
