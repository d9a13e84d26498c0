package de.obtalor.mammamia.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.obtalor.mammamia.MainApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility class for accessing {@link SharedPreferences}.
 */
@Singleton
public class SharedPreferencesFactory {

  @Inject
  public SharedPreferencesFactory() {}

  /**
   * Retrieves a {@link SharedPreferences} instance for preferences identified by {@code prefName}.
   * 
   * @param prefName The desired preferences identifier.
   * @param mode The preference mode.
   * @return The shared preference.
   */
  public SharedPreferences getSharedPreferences(String prefName, int mode) {
    // Depends on the static application context, so it must not be called before the application
    // has started.
    return MainApplication.getAppContext().getSharedPreferences(prefName, mode);
  }

  /**
   * Retrieves preference with the help of a {@link PreferenceManager}.
   * 
   * @return {@link SharedPreferences}
   */
  public SharedPreferences getDefaultSharedPreferencesFromPreferenceManager() {
    // Returns the app-wide default preferences file, which is separate from the named files above.
    return PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
  }
}
