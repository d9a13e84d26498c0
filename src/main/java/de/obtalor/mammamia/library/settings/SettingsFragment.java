/*
 * Declares SettingsFragment as a plain public class with an empty body.
 */
package de.obtalor.mammamia.library.settings;

public class SettingsFragment {
}
