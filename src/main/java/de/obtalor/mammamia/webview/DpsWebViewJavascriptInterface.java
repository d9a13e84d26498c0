/*
 * Declares a public class with no fields, constructors or methods.
 */
package de.obtalor.mammamia.webview;

public class DpsWebViewJavascriptInterface {
}
