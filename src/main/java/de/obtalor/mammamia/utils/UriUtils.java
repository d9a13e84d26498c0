package de.obtalor.mammamia.utils;

public final class UriUtils {

  private UriUtils() { }

  /**
   * Joins two parts of a path with exactly one "/" between them.
   */
  public static String combinePathParts(String first, String second) {
    // Example: "a//" and "//b" give "a/b". An empty first part gives "/b".
    return first.replaceAll("/+$", "") + "/" + second.replaceAll("^/+", "");
  }
}
