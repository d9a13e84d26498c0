/*
 * Declares the public class FolioPreviewProviderDependencyFactory, which has no members.
 */
package de.obtalor.mammamia.library.preview;

public class FolioPreviewProviderDependencyFactory {
}
