/*
 * Answers questions about the device from the injected application Context: manifest meta-data,
 * package name and version, the secure Android id, display size and the orientation of the current
 * configuration. The display getters order the sides by length rather than by the current
 * rotation, so each returns the same size however the device is held.
 */
package de.obtalor.mammamia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.foliomodel.Dimension;
import de.obtalor.mammamia.model.Orientation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceUtils {

  @Inject Context _context;

  @Inject
  public DeviceUtils() { }

  /**
   * Locks the activity to the orientation that the manifest's application meta-data
   * "orientationLock" names ("portrait" or "landscape"); without it the orientation stays free.
   */
  public void setOrientationFromManifestLock(Activity activity) {
    try {
      // GET_META_DATA is needed for metaData to be filled; without it, or when the manifest
      // declares no meta-data, the bundle is null.
      Bundle metaData = _context.getPackageManager()
          .getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      String lock = metaData != null ? metaData.getString("orientationLock") : null;
      // Putting the literal first lets a null lock fall through; any value other than the two
      // names leaves the requested orientation unchanged.
      if ("portrait".equals(lock)) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else if ("landscape".equals(lock)) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    } catch (PackageManager.NameNotFoundException e) {
      // A lookup failure is only logged, and the activity keeps its current requested orientation.
      DpsLog.e(DpsLogCategory.UTILS, e);
    }
  }

  public String getApplicationId() {
    return _context.getPackageName();
  }

  /**
   * @return the manifest's versionName
   */
  public String getMarketingVersion() {
    try {
      // Flag 0 suffices because only versionName is read; null is returned when the package lookup
      // fails.
      return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      DpsLog.e(DpsLogCategory.UTILS, e);
      return null;
    }
  }

  public String getDeviceId() {
    return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * @return the display with its short side as the width
   */
  public Dimension getPortraitDisplaySpace() {
    DisplayMetrics metrics = _context.getResources().getDisplayMetrics();
    // Example: a 1080x1920 or a 1920x1080 display both give width 1080 and height 1920.
    return new Dimension(Math.min(metrics.widthPixels, metrics.heightPixels),
        Math.max(metrics.widthPixels, metrics.heightPixels));
  }

  /**
   * @return the display with its long side as the width
   */
  public Dimension getLandscapeDisplaySpace() {
    Dimension portrait = getPortraitDisplaySpace();
    // Swaps the portrait sides, so the example above gives width 1920 and height 1080.
    return new Dimension(portrait.height, portrait.width);
  }

  public Orientation getDefaultOrientation() {
    // Any value other than landscape, including undefined, maps to PORTRAIT.
    return _context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
  }
}
