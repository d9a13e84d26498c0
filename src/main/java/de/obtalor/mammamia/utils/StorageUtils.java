package de.obtalor.mammamia.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorageUtils {

  @Inject Context _context;
  @Inject StorageLocationFactory _storageLocationFactory;

  @Inject
  public StorageUtils() { }

  /**
   * @return a location for each external files dir of the app, leaving out the dirs that are not
   *         mounted and the locations that could not be set up
   */
  public List<StorageLocation> getStorageLocations() {
    List<StorageLocation> locations = new ArrayList<StorageLocation>();
    // A null entry is a dir whose storage is not mounted; the factory returns null for a location
    // it could not set up. Both are skipped.
    for (File dir : _context.getExternalFilesDirs(null)) {
      StorageLocation location = dir != null ? _storageLocationFactory.createStorageLocation(dir) : null;
      if (location != null) {
        locations.add(location);
      }
    }
    return locations;
  }
}
