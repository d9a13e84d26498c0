/*
 * Offers static helpers only, and the private constructor blocks instances. Each message is
 * formatted under Locale.US, so numbers print with a dot as the decimal separator whatever the
 * device locale.
 */
package de.obtalor.mammamia.debug.log;

import android.util.Log;

import java.util.Locale;

/**
 * Writes formatted entries to android.util.Log, with the category as the tag.
 */
public final class DpsLog {

	private DpsLog() {
	}

	public static void v(DpsLogCategory category, String format, Object... args) {
		Log.v(category.name(), String.format(Locale.US, format, args));
	}

	public static void d(DpsLogCategory category, String format, Object... args) {
		Log.d(category.name(), String.format(Locale.US, format, args));
	}

	public static void w(DpsLogCategory category, String format, Object... args) {
		Log.w(category.name(), String.format(Locale.US, format, args));
	}

	public static void e(DpsLogCategory category, String format, Object... args) {
		Log.e(category.name(), String.format(Locale.US, format, args));
	}

	public static void e(DpsLogCategory category, Throwable throwable) {
		// getMessage may be null. String.valueOf turns it into the text "null", so Log.e always
		// gets a message, and the stack trace travels with the throwable.
		Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
	}
}
