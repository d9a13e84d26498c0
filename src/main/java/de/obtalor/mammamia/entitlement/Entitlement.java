/*
 * Value object for one entitlement, compared field by field. equals and hashCode both use all four
 * fields through null-safe Guava helpers. Two instances with the same values, including nulls, are
 * therefore equal and hash alike.
 */
package de.obtalor.mammamia.entitlement;

import com.google.common.base.Objects;

public class Entitlement {

    public String productId = null;
    public String type = null;
    public String subscriberId = null;
    public String subscriberType = null;

    @Override
    public String toString() {
        // Renders as Entitlement{productId=..., type=..., subscriberId=..., subscriberType=...},
        // with null fields shown as null.
        return Objects.toStringHelper(this).add("productId", productId).add("type", type)
                .add("subscriberId", subscriberId).add("subscriberType", subscriberType).toString();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(productId, type, subscriberId, subscriberType);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof Entitlement) {
            Entitlement e = (Entitlement) obj;

            result = Objects.equal(productId, e.productId)
                    && Objects.equal(type, e.type)
                    && Objects.equal(subscriberId, e.subscriberId)
                    && Objects.equal(subscriberType, e.subscriberType);
        }
        return result;
    }

}
