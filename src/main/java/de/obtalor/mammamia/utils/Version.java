/*
 * Stores a version as an int array, built from two or three numbers or parsed from a dotted
 * string. compareTo pads the shorter array with zeros, so 1.2 and 1.2.0 compare equal even though
 * toString prints them differently.
 */
package de.obtalor.mammamia.utils;

/**
 * A dotted version number such as 32.5.6, compared numerically part by part; a missing part
 * counts as 0.
 */
public class Version implements Comparable<Version> {

  private final int[] _parts;

  public Version(int major, int minor) {
    _parts = new int[] { major, minor };
  }

  public Version(int major, int minor, int revision) {
    _parts = new int[] { major, minor, revision };
  }

  private Version(int[] parts) {
    _parts = parts;
  }

  /**
   * Parses "1.2.3"; a part that is not a number throws NumberFormatException.
   */
  public static Version fromString(String version) {
    // The dot is escaped because split takes a regex, and surrounding spaces are trimmed first, so
    // " 32.5.6 " gives three parts.
    String[] strings = version.trim().split("\\.");
    int[] parts = new int[strings.length];
    for (int i = 0; i < strings.length; i++) {
      parts[i] = Integer.parseInt(strings[i]);
    }
    return new Version(parts);
  }

  @Override
  public int compareTo(Version other) {
    // The loop runs to the longer length and part() supplies 0 past the end. Comparing 1.2 with
    // 1.2.1 reaches index 2, compares 0 with 1, and returns a negative result.
    int length = Math.max(_parts.length, other._parts.length);
    for (int i = 0; i < length; i++) {
      int result = Integer.compare(part(i), other.part(i));
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  private int part(int index) {
    return index < _parts.length ? _parts[index] : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < _parts.length; i++) {
      builder.append(i > 0 ? "." : "").append(_parts[i]);
    }
    return builder.toString();
  }
}
