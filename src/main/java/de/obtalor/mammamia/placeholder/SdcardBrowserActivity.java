/*
 * Declares SdcardBrowserActivity as a plain public class with an empty body.
 */
package de.obtalor.mammamia.placeholder;

public class SdcardBrowserActivity {
}
