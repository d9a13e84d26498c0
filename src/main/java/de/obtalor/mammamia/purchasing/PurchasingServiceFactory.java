/*
 * Declares the public class PurchasingServiceFactory with no members in its body.
 */
package de.obtalor.mammamia.purchasing;

public class PurchasingServiceFactory {
}
