package de.obtalor.mammamia.utils;

import com.google.common.base.Charsets;
import com.google.common.base.Objects;

import de.obtalor.mammamia.MainApplication;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Hold information about a possible location of an external storage, e.g. a usb stick.
 * 
 */
public class StorageLocation {

  /**
   * unique identifier for the volume. Can be used to reconstruct the path to the storage.
   */
  private String _volumeId = null;

  /**
   * Cached capacity. It stays null until first computed, or it is preset for unavailable volumes.
   */
  private Long _totalBytes = null;

  /**
   * the file point to the location of the storage.
   */
  private final File _file;

  /**
   * true if the storage represented by this instance is a non visible, internal
   * android storage.
   */
  private final boolean _isInternal;

  @Inject FileUtils _fileUtils;
  @Inject StorageUtils _storageUtils;

  /**
   * Creates a new storage location in a given file. Try to check whether there
   * already is a volume id at this location, if not create a new one.
   * @param file
   *          the path to use as the base directory of the storage.
   * @throws IOException
   *          if the volume id file or the .nomedia file cannot be written.
   */
  StorageLocation(File file) throws IOException {
    // Injection must happen first, because the constructor itself uses _fileUtils.
    MainApplication.getApplication().getApplicationGraph().inject(this);

    if (file == null) {
      throw new NullPointerException("file must not be null");
    }
    _file = file;
    // A location is internal only if it is exactly the app's external files dir. Internal
    // locations get the fixed id "internal" and no marker files.
    _isInternal = _file.equals(MainApplication.getAppContext().getExternalFilesDir(null));

    _fileUtils.ensureDirExists(_file);

    if (!_isInternal) {
      File volumeFile = _fileUtils.createFile(_file, ".volumeid");

      boolean generateNewVolumeId = false;

      // check if there is already a volume id on the storage
      if (volumeFile.exists()) {
        try {
          String volumeIdFromFile = _fileUtils.readFirstLine(volumeFile, Charsets.UTF_8);
          // An empty id file counts the same as a missing one, and a fresh UUID replaces it.
          if (volumeIdFromFile == null) {
            // the volumeid file is empty, we need to generate a new volume id.
            generateNewVolumeId = true;
          } else {
            _volumeId = volumeIdFromFile;
          }
        } catch (IOException e) {
          DpsLog.e(DpsLogCategory.UTILS, "Can't read volume id file");
          // the volumeid file could not be read, try to write a new one.
          generateNewVolumeId = true;
        }
      } else {
        generateNewVolumeId = true;
      }

      // generate a new volume ID
      if (generateNewVolumeId) {
        String volumeId = UUID.randomUUID().toString();
        try {
          _fileUtils.write(volumeId.getBytes(Charsets.UTF_8), volumeFile);
          _volumeId = volumeId;
        } catch (IOException e) {
          // the volumeid file could not be written - an
          // unusable location is the result.
          DpsLog.e(DpsLogCategory.UTILS, "Can't write .volumeid file");
          // The exception is rethrown, so a location without a persisted id is never constructed.
          throw e;
        }
      }

      // create the no media file.
      File noMediaFile = _fileUtils.createFile(_file, ".nomedia");
      if (!noMediaFile.exists()) {
        try {
          _fileUtils.touch(noMediaFile);
        } catch (IOException e) {
          DpsLog.e(DpsLogCategory.UTILS, "Can't write .nomedia file");
          // do error handling since calling methods
          // must know that the storage is not
          // usable.
          throw e;
        }
      }
    } else {
      _volumeId = "internal";
    }
  }

  /**
   * Creates a {@link StorageLocation}. This is a storage which is currently not available. While access to
   * certain functions of the object may not be possible, they may deliver the last known values of the
   * storage.
   */
  StorageLocation(String volumeId, long totalBytes) {
    // This constructor is for unavailable volumes: _file is null, so file-based getters return 0
    // or null.
    MainApplication.getApplication().getApplicationGraph().inject(this);
    _volumeId = volumeId;
    _totalBytes = totalBytes;
    _isInternal = false;
    _file = null;
  }

  /**
   * @return whether a given StorageLocation is assumed to be writable or not.
   */
  public boolean canWrite() {
    return _fileUtils.canWriteCompat(_file);
  }

  /**
   * @return unique identifier for the volume. Can be used as a replacement for
   *         the file location, which can change.
   */
  public String getVolumeId() {
    return _volumeId;
  }

  /**
   * @return the overall capacity in bytes of the storage.
   *         This call may be an expensive blocking call so make sure you are not calling it
   *         from the UI thread.
   */
  public long getTotalBytes() {
    if (_totalBytes == null) {
      // The value is computed once and cached. Unavailable volumes report 0 unless totalBytes was
      // supplied.
      _totalBytes = (_file == null ? 0l : _file.getTotalSpace());
    }
    return _totalBytes;
  }

  /**
   * @return the free 'normal' space in bytes on the storage. This call may be an expensive blocking
   *         call so make sure you are not calling it from the UI thread.
   */
  public long getFreeBytes() {
    // This is not cached, because free space changes over time.
    return _file == null ? 0l : _file.getUsableSpace();
  }

  /**
   * @return the root of this storage
   */
  public File getFile() {
    return _file;
  }

  /**
   * @return whether this storage location is an internal storage or not.
   */
  public boolean isInternal() {
    return _isInternal;
  }

  @Override
  public int hashCode() {
    // The file and the volume id together form identity. An unavailable volume (null file) never
    // equals a mounted one with the same id.
    return Objects.hashCode(_file, _volumeId);
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (obj instanceof StorageLocation) {
      StorageLocation other = (StorageLocation) obj;
      result = Objects.equal(this._file, other._file)
          && Objects.equal(this._volumeId, other._volumeId);
    }
    return result;
  }

  @Override
  public String toString() {
    return Objects.toStringHelper(this)
        .add("file", _file)
        .add("volumedId", _volumeId)
        .toString();
  }
}
