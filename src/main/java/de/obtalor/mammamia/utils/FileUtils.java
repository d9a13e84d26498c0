package de.obtalor.mammamia.utils;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileUtils {

  @Inject
  public FileUtils() { }

  /**
   * @throws IOException when the directory is missing and can't be made
   */
  public void ensureDirExists(File dir) throws IOException {
    // A path that exists as a file fails mkdirs and throws. mkdirs also makes missing parents.
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("Can't create directory " + dir);
    }
  }

  public File createFile(File dir, String name) {
    // Only builds the path; nothing is created on disk.
    return new File(dir, name);
  }

  /**
   * @return the first line, or null for an empty file
   */
  public String readFirstLine(File file, Charset charset) throws IOException {
    return Files.readFirstLine(file, charset);
  }

  public void write(byte[] bytes, File file) throws IOException {
    // Replaces any existing content.
    Files.write(bytes, file);
  }

  public void touch(File file) throws IOException {
    // Creates an empty file if missing, else updates its modification time.
    Files.touch(file);
  }

  public boolean canWriteCompat(File file) {
    // Null gives false instead of throwing.
    return file != null && file.canWrite();
  }
}
