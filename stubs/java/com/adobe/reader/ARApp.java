/*
 * Stand-in for the outside reader library's application class, which this project does not
 * have. It holds only the static Context that the application graph injects into it.
 */
package com.adobe.reader;

import android.content.Context;

import javax.inject.Inject;

public class ARApp {

	@Inject
	static Context _context;
}
