/*
 * Tells whether the HTML library start page is bundled in the APK assets by trying to open it. The
 * stream is closed at once, and any IOException counts as the page being absent.
 */
package de.obtalor.mammamia.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AssetUtils {

  /** The start page of the HTML library within the assets. */
  public static final String HTML_LIBRARY_START_PAGE = "library/index.html";

  @Inject Context _context;

  @Inject
  public AssetUtils() { }

  public boolean isHtmlLibraryAvailable() {
    try (InputStream stream = _context.getAssets().open(HTML_LIBRARY_START_PAGE)) {
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
