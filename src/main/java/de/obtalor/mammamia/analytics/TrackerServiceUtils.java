/*
 * Asks the user in a dialog whether usage may be reported. The answer is written as a boolean
 * preference through the injected PreferencesService, and AnalyticsApi later reads that same id
 * back. One shared instance is created by injection.
 */
package de.obtalor.mammamia.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import de.obtalor.mammamia.R;
import de.obtalor.mammamia.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackerServiceUtils {

	@Inject
	PreferencesService _preferencesService;

	@Inject
	public TrackerServiceUtils() {
	}

	/**
	 * Asks whether usage may be reported; Yes and No are stored under USAGE_REPORTING_OPT_IN.
	 */
	public void showEnableUsageTrackerPrompt(Activity activity) {
		// setCancelable(false) stops back presses and outside taps from closing the dialog, so the
		// user leaves it through Yes or No.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.usage_reporting_title)
				.setMessage(R.string.usage_reporting_message)
				.setCancelable(false)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						_preferencesService.setBoolean(R.id.USAGE_REPORTING_OPT_IN, true);
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						_preferencesService.setBoolean(R.id.USAGE_REPORTING_OPT_IN, false);
					}
				})
				.show();
	}
}
