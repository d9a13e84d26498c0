package de.obtalor.mammamia.persistence;

import de.obtalor.mammamia.MainApplication;
import de.obtalor.mammamia.R;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpgradeHelper {

	@Inject
	ApplicationOpenHelper _applicationOpenHelper;
	@Inject
	PreferencesService _preferencesService;

	@Inject
	public UpgradeHelper() {
	}

	/**
	 * Opens the database, which creates or upgrades its tables, and stores the viewer version when
	 * it differs from the one stored.
	 */
	public void upgradeViewer() {
		// Opening the database runs onCreate or onUpgrade. If that throws, the version below is
		// not stored.
		_applicationOpenHelper.getWritableDatabase();
		String storedVersion = _preferencesService.getString(R.id.VIEWER_VERSION);
		String currentVersion = MainApplication.VIEWER_VERSION.toString();
		// currentVersion is the receiver, so a null stored version counts as different instead of
		// throwing.
		if (!currentVersion.equals(storedVersion)) {
			DpsLog.d(DpsLogCategory.PERSISTENCE, "Upgrading viewer from %s to %s", storedVersion, currentVersion);
			_preferencesService.setString(R.id.VIEWER_VERSION, currentVersion);
		}
	}
}
