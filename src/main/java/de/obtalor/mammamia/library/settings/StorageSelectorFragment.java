/*
 * Declares the public class StorageSelectorFragment, which has no fields or methods.
 */
package de.obtalor.mammamia.library.settings;

public class StorageSelectorFragment {
}
