package de.obtalor.mammamia.utils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Wraps StorageLocation creation so that I/O failures become null returns.
 */
@Singleton
public class StorageLocationFactory {

  @Inject
  public StorageLocationFactory() {}

  /**
   * Creates a {@link StorageLocation} for the given directory.
   * 
   * @return the storage location, or null if it could not be set up.
   */
  StorageLocation createStorageLocation(File storagePath) {
    // Returns null when the volume id or .nomedia file cannot be written. Callers must check for
    // null.
    StorageLocation storageLocation = null;
    try {
      // A null path throws NullPointerException, which is not caught here.
      storageLocation = new StorageLocation(storagePath);
    } catch (IOException e) {
      // assume the storage is a non writable storage at this point.
      // the calling function must handle the lack of a writable storage
      // because no existing volume id could be read and we could also not
      // write a new one.
    }

    return storageLocation;
  }

  /**
   * Creates a {@link StorageLocation} for a storage which is currently not available.
   */
  StorageLocation createStorageLocation(String volumeId, long totalBytes) {
    return new StorageLocation(volumeId, totalBytes);
  }
}
