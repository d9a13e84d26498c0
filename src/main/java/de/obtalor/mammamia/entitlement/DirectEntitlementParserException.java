/*
 * Checked exception that wraps the I/O, XML or number-format failure that stopped sign-in parsing.
 */
package de.obtalor.mammamia.entitlement;

public class DirectEntitlementParserException extends Exception {

    private static final long serialVersionUID = 1L;

    public DirectEntitlementParserException(Throwable throwable) {
        super(throwable);
    }
}
