/*
 * Hosts the HTML library layout and, each time it resumes, may ask the user to opt into usage
 * tracking. The prompt appears only when the settings enable the opt-in dialog and no answer is
 * stored yet. The three services are injected from the application's object graph in the
 * constructor, so that graph must exist before this fragment is built.
 */
package de.obtalor.mammamia;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.obtalor.mammamia.analytics.TrackerServiceUtils;
import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.utils.PreferencesService;

import javax.inject.Inject;

public class HtmlLibraryFragment extends Fragment {
    @Inject
    TrackerServiceUtils _trackerServiceUtils;
    @Inject
    PreferencesService _preferencesService;
    @Inject
    SettingsService _settingsService;

    public HtmlLibraryFragment() {
        MainApplication.getApplication().getApplicationGraph().inject(this);
        // A retained fragment is not destroyed on configuration changes, so the constructor and
        // its injection do not run again then.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null means the setting is absent, and the condition below treats that as false.
        final Boolean showOptInDialog = _settingsService.getBoolean("Analytics/ShowOptInDialog");
        // only prompt when the user has not answered the opt-in yet
        if (showOptInDialog != null && showOptInDialog
                && _preferencesService.getBoolean(R.id.USAGE_REPORTING_OPT_IN) == null) {
            _trackerServiceUtils.showEnableUsageTrackerPrompt(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.html_library_fragment, container, false);
    }
}
