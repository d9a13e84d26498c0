/*
 * Checked exception that carries, as its cause, the failure that stopped entitlement parsing.
 */
package de.obtalor.mammamia.entitlement;

public class EntitlementParserException extends Exception {

    private static final long serialVersionUID = 1L;

    public EntitlementParserException(Throwable throwable) {
        super(throwable);
    }
}
