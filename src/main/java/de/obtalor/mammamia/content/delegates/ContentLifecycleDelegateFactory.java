/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.content.delegates;

public class ContentLifecycleDelegateFactory {
}
