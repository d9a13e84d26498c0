package de.obtalor.mammamia.purchasing;

import android.app.Activity;

import de.obtalor.mammamia.MainApplication;

/**
 * An activity that becomes the application's current activity when it resumes.
 */
public class PurchasingActivity extends Activity {

	@Override
	protected void onResume() {
		// super.onResume must run first, as Activity requires.
		super.onResume();
		MainApplication.setCurrentActivity(this);
	}
}
