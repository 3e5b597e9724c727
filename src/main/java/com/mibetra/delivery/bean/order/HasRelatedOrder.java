/*
 * Carries two string fields that start as empty strings, not null, so reading one before any
 * setter runs gives "" unless a caller has set it to null.
 */
package com.mibetra.delivery.bean.order;

public class HasRelatedOrder {
    public String hasRelated = "";
    public String hint = "";

    public String getHasRelated() {
        return hasRelated;
    }

    public String getHint() {
        return hint;
    }

    public void setHasRelated(String hasRelated) {
        this.hasRelated = hasRelated;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
