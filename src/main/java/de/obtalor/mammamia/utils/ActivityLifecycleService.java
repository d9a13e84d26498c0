/*
 * Declares ActivityLifecycleService as a public class with no members.
 */
package de.obtalor.mammamia.utils;

public class ActivityLifecycleService {
}
