package de.obtalor.mammamia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stored values keyed by a resource id; the key is the id's entry name.
 */
@Singleton
public class PreferencesService {

  @Inject SharedPreferencesFactory _sharedPreferencesFactory;
  @Inject Context _context;

  @Inject
  public PreferencesService() { }

  /**
   * @return the stored value, or null when it was never set
   */
  public Boolean getBoolean(int id) {
    String key = getKey(id);
    SharedPreferences preferences = getPreferences();
    // contains is checked first because getBoolean alone cannot tell a stored false from a key
    // that was never set.
    return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
  }

  public void setBoolean(int id, boolean value) {
    // apply writes to disk in the background, but the new value can be read back at once.
    getPreferences().edit().putBoolean(getKey(id), value).apply();
  }

  /**
   * @return the stored value, or null when it was never set
   */
  public String getString(int id) {
    return getPreferences().getString(getKey(id), null);
  }

  public void setString(int id, String value) {
    getPreferences().edit().putString(getKey(id), value).apply();
  }

  private SharedPreferences getPreferences() {
    return _sharedPreferencesFactory.getDefaultSharedPreferencesFromPreferenceManager();
  }

  /**
   * The key is the resource entry name, so renaming the id in resources changes the key and
   * orphans any stored value.
   */
  private String getKey(int id) {
    return _context.getResources().getResourceEntryName(id);
  }
}
