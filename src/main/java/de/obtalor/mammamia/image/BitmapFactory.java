/*
 * Declares a class whose only member is a static Context field marked for injection.
 */
package de.obtalor.mammamia.image;

import android.content.Context;

import javax.inject.Inject;

public class BitmapFactory {

	@Inject
	static Context _context;
}
