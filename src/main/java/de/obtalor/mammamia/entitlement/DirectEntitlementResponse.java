/*
 * Sign-in result fields; httpResponseCode stays -1 when no response code was recorded.
 */
package de.obtalor.mammamia.entitlement;

public class DirectEntitlementResponse {

    public int httpResponseCode = -1;
    public String token = null;
    public String errorCode = null;

    public DirectEntitlementResponse() {}
}
